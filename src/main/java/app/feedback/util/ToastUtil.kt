/*
 * Shows toasts with guards for a null context or empty text; every helper ends in the text
 * overload.
 */
package app.feedback.util

import android.content.Context
import android.widget.Toast

/**
 * Shows short toasts. A null context or empty text shows nothing.
 */
object ToastUtil {

    /**
     * JvmOverloads gives Java callers a two-argument form that uses LENGTH_SHORT.
     */
    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context?, text: String?, duration: Int = Toast.LENGTH_SHORT) {
        if (context == null || text.isNullOrEmpty()) return
        Toast.makeText(context, text, duration).show()
    }

    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context?, resId: Int, duration: Int = Toast.LENGTH_SHORT) {
        if (context == null) return
        // The resource string goes through the text overload, so an empty resource string shows
        // nothing.
        showToast(context, context.getString(resId), duration)
    }

    /**
     * This and the helpers below always use LENGTH_SHORT.
     */
    @JvmStatic
    fun show(context: Context?, text: String?) = showToast(context, text)

    @JvmStatic
    fun show(context: Context?, resId: Int) = showToast(context, resId)

    @JvmStatic
    fun showToastText(context: Context?, text: String?) = showToast(context, text)

    @JvmStatic
    fun showSuccessToast(context: Context?, resId: Int) = showToast(context, resId)
}
