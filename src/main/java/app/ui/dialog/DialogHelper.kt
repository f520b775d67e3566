package app.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper

/**
 * Shows and dismisses a dialog only while the Activity it belongs to is alive, so a late call
 * after the Activity finished does nothing instead of throwing.
 */
object DialogHelper {

    /** Shows [dialog] unless it is showing already; returns whether it is showing now. */
    fun isReady(dialog: Dialog?): Boolean {
        if (dialog == null || !hostAlive(dialog)) {
            return false
        }
        if (!dialog.isShowing) {
            dialog.show()
        }
        return dialog.isShowing
    }

    /** Dismisses [dialog] if it is showing; returns whether it was dismissed. */
    fun isAlive(dialog: Dialog?): Boolean {
        if (dialog == null || !dialog.isShowing || !hostAlive(dialog)) {
            return false
        }
        dialog.dismiss()
        return true
    }

    private fun hostAlive(dialog: Dialog): Boolean {
        var context = dialog.context
        while (context is ContextWrapper && context !is Activity) {
            context = context.baseContext
        }
        return context !is Activity || !(context.isFinishing || context.isDestroyed)
    }
}
