package app.clip.convert

import android.content.Context
import androidx.core.content.ContextCompat
import com.tencent.tav.router.core.Router

fun Context.string(id: Int): String {
    return resources.getString(id)
}

fun Context.color(idRes: Int): Int {
    return ContextCompat.getColor(this, idRes)
}

fun Context.dimenFloat(idRes: Int): Float {
    return resources.getDimension(idRes)
}

fun Context.dimenInt(idRes: Int): Int {
    // Returns the dimension as whole pixels, dropping the fraction.
    return resources.getDimensionPixelOffset(idRes)
}

fun getAppString(idRes: Int): String {
    // Gives an empty string when no app context is available.
    return Router.getAppContext()?.resources?.getString(idRes) ?: ""
}
