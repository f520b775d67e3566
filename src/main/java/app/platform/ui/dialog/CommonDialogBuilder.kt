package app.platform.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.tencent.vcut.R

/**
 * Builds the app's plain message dialog: a title, a text and one button that closes it. With a
 * content view of its own, the view's `button1` is the positive button: its listener runs and the
 * dialog stays open until the listener closes it.
 */
class CommonDialogBuilder(context: Context) : AlertDialog.Builder(context) {
    private var contentView: View? = null
    private var positiveListener: DialogInterface.OnClickListener? = null

    fun setContent(content: CharSequence): CommonDialogBuilder = apply { setMessage(content) }

    fun setPositiveButton(text: CharSequence): CommonDialogBuilder = apply { setPositiveButton(text, null) }

    fun setPositiveButton(textId: Int): CommonDialogBuilder = apply { setPositiveButton(textId, null) }

    fun setContentView(view: View): CommonDialogBuilder = apply {
        contentView = view
        setView(view)
    }

    fun setPositiveListener(listener: DialogInterface.OnClickListener): CommonDialogBuilder = apply {
        positiveListener = listener
    }

    override fun create(): AlertDialog {
        val dialog = super.create()
        contentView?.findViewById<View>(R.id.button1)?.setOnClickListener {
            positiveListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
        }
        return dialog
    }
}
