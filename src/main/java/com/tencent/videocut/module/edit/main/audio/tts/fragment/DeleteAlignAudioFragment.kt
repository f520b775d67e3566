/*
 * Shows a two-button confirmation for deleting the item currently selected in the activity-scoped
 * EditViewModel. On confirm, it dispatches a delete action for that item. The message is chosen
 * from the selection's kind when the dialog is built. The selection is read again when the
 * positive button is pressed, so the action follows whatever is selected at that moment. Every
 * dismissal records a flag through Once.
 */
package com.tencent.videocut.module.edit.main.audio.tts.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.tencent.libui.dialog.DialogType
import com.tencent.videocut.lib.once.Once
import com.tencent.videocut.module.edit.main.EditViewModel
import lib.shared.app.module.edit.R
import app.edit.action3.DeleteAudioAction
import lib.shared.app.module.edit.store.action.DeleteTextAction
import lib.shared.base.core.android.ui.fragment.BaseDialogFragment
import lib.shared.ui.dialog.DialogFactory

class DeleteAlignAudioFragment : BaseDialogFragment() {
    private val viewModel by activityViewModels<EditViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The text message is the default, and only kind 6 switches it, so a null selection or any
        // other kind keeps it.
        var resId = R.string.delete_text_for_text_to_video
        val media = viewModel.select { it.selection.item }
        // 选中项类型为 6（配音音频）时提示删除音频
        if (media != null && media.kind == 6) {
            resId = R.string.delete_audio_for_text_to_video
        }
        val dialog = DialogFactory.create(requireContext(), DialogType.TwoHorizontalBtn).apply {
            setTitle(R.string.delete_text_title)
            setMessage(resId)
            setPositiveButton(R.string.delete_confirm) { dialogInterface, _ ->
                handleDeleteSelectItem()
                dialogInterface.dismiss()
            }
            setNegativeButton(R.string.cancel)
        }.build()
        dialog.show()
        return dialog
    }

    private fun handleDeleteSelectItem() {
        // A null selection, or an item of any kind other than 4 or 6, ends here with no action
        // dispatched.
        viewModel.select{
            it.selection.item
        }?.let {
            // 6：配音音频，4：文本
            if (it.kind == 6) {
                viewModel.dispatch(DeleteAudioAction(it.id))
            }

            if (it.kind == 4) {
                viewModel.dispatch(DeleteTextAction(it.id))
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, whether by confirm or cancel, so the flag is set once the
        // dialog has been closed in any way.
        Once.put(1, "has_show_text_to_video_delete", true)
    }
}
