package app.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Soft keyboard helpers for the view that takes the text input.
 */
object KeyboardUtils {

    private fun inputMethodManager(view: View): InputMethodManager? =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    /** Focuses [view] and opens the keyboard for it. */
    @JvmStatic
    fun showKeyboard(view: View?) {
        if (view == null) return
        view.requestFocus()
        inputMethodManager(view)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(view: View?) {
        if (view == null) return
        inputMethodManager(view)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun closeKeyboard(view: View?) = hideKeyboard(view)

    @JvmStatic
    fun showSoftInput(view: View?) = showKeyboard(view)

    @JvmStatic
    fun hideSoftInput(view: View?) = hideKeyboard(view)

    /** Opens the keyboard when it is closed, and closes it when open. */
    @JvmStatic
    fun toggleKeyboard(view: View?) {
        if (view == null) return
        view.requestFocus()
        inputMethodManager(view)?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }
}
