/*
 * Helpers that read strings, colors and dimensions from a Context's resources. Every alias
 * forwards to string, color, dimenFloat or dimenInt. The @JvmName and top-level forms give Java
 * callers static methods with names that do not clash.
 */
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
    // Gives whole pixels as an offset, so any fractional part of the dimension is dropped.
    return resources.getDimensionPixelOffset(idRes)
}

fun getAppString(idRes: Int): String {
    // Gives an empty string when the router has no app context.
    return Router.getAppContext()?.resources?.getString(idRes) ?: ""
}

fun Context.getString4(id: Int): String = string(id)

@JvmName("string4Of")
fun getString4(context: Context, id: Int): String = context.string(id)

fun Context.getDimenInt(idRes: Int): Int = dimenInt(idRes)

@JvmName("dimenIntOf")
fun getDimenInt(context: Context, idRes: Int): Int = context.dimenInt(idRes)

fun Context.getDimenFloat(idRes: Int): Float = dimenFloat(idRes)

@JvmName("dimenFloatOf")
fun getDimenFloat(context: Context, idRes: Int): Float = context.dimenFloat(idRes)

fun getColor(context: Context, idRes: Int): Int = context.color(idRes)

fun Context.getColorCompat(idRes: Int): Int = color(idRes)

fun Context.getResString(id: Int): String = string(id)

@JvmName("resStringOf")
fun getResString(context: Context, id: Int): String = context.string(id)
