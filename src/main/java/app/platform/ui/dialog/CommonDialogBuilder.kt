package app.platform.ui.dialog

import android.app.AlertDialog
import android.content.Context

/**
 * Builds the app's plain message dialog: a title, a text and one button that closes it.
 */
class CommonDialogBuilder(context: Context) : AlertDialog.Builder(context) {
    fun setContent(content: CharSequence): CommonDialogBuilder = apply { setMessage(content) }

    fun setPositiveButton(text: CharSequence): CommonDialogBuilder = apply { setPositiveButton(text, null) }

    fun setPositiveButton(textId: Int): CommonDialogBuilder = apply { setPositiveButton(textId, null) }
}
