package lib.shared.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import com.tencent.libui.dialog.DialogType

/**
 * Builds an alert dialog of a [DialogType]: a title, a message and its buttons. A button set
 * without a listener just closes the dialog.
 */
object DialogFactory {

    fun create(context: Context, type: DialogType): Builder = Builder(context, type)

    class Builder(context: Context, private val type: DialogType) {
        private val builder = AlertDialog.Builder(context)

        fun setCancelable(cancelable: Boolean) = apply { builder.setCancelable(cancelable) }

        fun setTitle(@StringRes resId: Int) = apply { builder.setTitle(resId) }

        fun setMessage(@StringRes resId: Int) = apply { builder.setMessage(resId) }

        fun setMessage(message: CharSequence) = apply { builder.setMessage(message) }

        fun setPositiveButton(@StringRes resId: Int, listener: DialogInterface.OnClickListener? = null) = apply {
            builder.setPositiveButton(resId, listener)
        }

        /** Only a two-button dialog shows the negative button. */
        fun setNegativeButton(@StringRes resId: Int, listener: DialogInterface.OnClickListener? = null) = apply {
            if (type == DialogType.TwoHorizontalBtn) builder.setNegativeButton(resId, listener)
        }

        fun build(): Dialog = builder.create()
    }
}
