/*
 * Shows one short toast of white 14dp text near the top center of the screen, keeping a reference
 * so each new message cancels the previous one.
 */
package app.edit.filter.tab

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import app.config2.AppContextHolder
import app.util.DensityUtils

class ToastHelper {
    private var toast: Toast? = null

    companion object

    fun show(text: String) {
        // Dismissing first ensures that only one toast is held at a time.
        dismiss()
        toast = createToast().also {
            setToastText(it, text)
            it.show()
        }
    }

    fun createToast(): Toast {
        val context = AppContextHolder.getAppContext()
        return Toast(context).apply {
            duration = Toast.LENGTH_SHORT
            setGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP, 0, getYOffset())
            view = TextView(context).apply {
                setTextColor(Color.WHITE)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                gravity = Gravity.CENTER
            }
        }
    }

    // Toast距离顶部的偏移量
    fun getYOffset(): Int = DensityUtils.DpConverter.dpToPx(56f)

    fun setToastText(toast: Toast?, text: String) {
        (toast?.view as? TextView)?.text = text
    }

    fun dismiss() {
        // The text is cleared before cancelling, and then the reference is dropped.
        setToastText(toast, "")
        toast?.cancel()
        toast = null
    }
}
