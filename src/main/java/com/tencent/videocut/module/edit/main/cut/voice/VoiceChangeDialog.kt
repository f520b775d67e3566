/*
 * Shows a loading dialog while a voice-change task runs on the current timeline item, then writes
 * the outcome back to the shared edit store. In onCreate the player is paused, and the task starts
 * through the view model only when the item's resource is a voice change; in every other case the
 * dialog dismisses at once. The task's callback posts its result to the main thread. There,
 * success dispatches the new model and failure shows a toast, and either way the dialog closes.
 * The loading dialog's button reverts the item through cancelVoiceChange, cancels the task and
 * dismisses. Each dismissal dispatches a close action naming this class.
 */
package com.tencent.videocut.module.edit.main.cut.voice

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.clip.convert.cancelVoiceChange
import app.clip.convert.isVoiceChange
import app.edit.action2.ChangePlayerStatusAction
import app.edit.action3.ApplyVoiceChangeAction
import app.edit.action3.CloseDialogDetailAction
import app.edit.action3.TimelineItem
import app.edit.action3.VoiceChangeAction
import app.edit.core.StringResources
import app.edit.effect.TimbreProcessor
import app.edit.sticker.mapping.ResourceLookup
import app.edit.viewmodel.ReducerViewModelFactory
import app.thread.MainThreadDispatcher
import app.ui.ToastUtils
import app.ui.dialog.LoadingDialog
import app.util.ClickThrottleListener
import com.tencent.videocut.base.edit.utils.OperateResult
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.module.edit.main.EditViewModel
import lib.shared.base.core.android.ui.fragment.BaseDialogFragment

class VoiceChangeDialog : BaseDialogFragment() {

    private val editViewModel: EditViewModel by activityViewModels()

    /**
     * Built on the activity-scoped EditViewModel's store, so actions dispatched here change the
     * same state the editor reads.
     */
    private val voiceViewModel: VoiceChangeDialogViewModel by viewModels {
        ReducerViewModelFactory(editViewModel.store)
    }

    /**
     * Looked up again on each read, so the button handler and the result runnable act on whatever
     * item is current at that moment.
     */
    private val currentResource: TimelineItem<*>?
        get() = ResourceLookup.getTimeline(voiceViewModel)

    private var loadingDialog: LoadingDialog? = null

    // Dispatches the voice change action that fits the timeline item's type
    private fun applyChange(resource: TimelineItem<*>, adaptResource: ResourceModel) {
        // Any type other than 1 or 7 falls through, and nothing is dispatched.
        when (resource.type) {
            1 ->
                voiceViewModel.dispatch(
                    VoiceChangeAction(
                        adaptResource.uuid,
                        adaptResource
                    )
                )

            7 ->
                voiceViewModel.dispatch(
                    ApplyVoiceChangeAction(
                        adaptResource.uuid,
                        adaptResource
                    )
                )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val resource = currentResource
        if (resource != null) {
            // The player is paused before the lookup, so it stays paused even when the lookup
            // fails and the dialog dismisses.
            voiceViewModel.dispatch(ChangePlayerStatusAction(false))
            val adaptResource = getResourceModel(resource)
            if (adaptResource != null) {
                // A resource that is not a voice change never starts a task, and the dialog just
                // closes.
                if (adaptResource.isVoiceChange()) startVoiceChange(resource, adaptResource)
                else dismiss()
            } else dismiss()
        } else dismiss()
    }

    private fun getResourceModel(resource: TimelineItem<*>): ResourceModel? {
        return ResourceLookup.findResource(voiceViewModel, resource)
    }

    private fun startVoiceChange(resource: TimelineItem<*>, adaptResource: ResourceModel) {
        val callback = VoiceChangeCallback(resource)
        voiceViewModel.startVoiceTask(adaptResource, callback)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val loadingDialog = LoadingDialog(context)
        loadingDialog.createDialog()
        loadingDialog.setButtonClickListener(ClickThrottleListener {
            val resource = currentResource
            if (resource != null) {
                val adaptResource = getResourceModel(resource)
                if (adaptResource != null) {
                    // The model returned by cancelVoiceChange goes through the same type-based
                    // dispatch as a successful result.
                    applyChange(resource, adaptResource.cancelVoiceChange())
                }
            }
            // The task is cancelled only after the revert is dispatched, and before the dialog is
            // dismissed.
            voiceViewModel.cancelTask()
            dismiss()
        })
        loadingDialog.setMessage(requireContext().getString(StringResources.generating_voice))
        loadingDialog.isReady()
        this.loadingDialog = loadingDialog
        // The `!!` throws if createDialog left the dialog null. Because touches outside are
        // ignored, the dialog closes only through the button, the task result or dismissal from
        // onCreate.
        return loadingDialog.dialog!!.apply {
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        voiceViewModel.dispatch(CloseDialogDetailAction(VoiceChangeDialog::class.java))
    }

    private inner class VoiceChangeCallback(private val resource: TimelineItem<*>) :
        TimbreProcessor() {

        override fun onResult(
            result: OperateResult,
            oldModel: ResourceModel,
            newModel: ResourceModel,
            errMsg: String
        ) {
            // oldModel and errMsg are dropped. The runnable reads the fragment's context and
            // dispatches on the main thread.
            MainThreadDispatcher.postToMainThread(ResultRunnable(result, newModel))
        }

        /**
         * Progress is ignored, so the loading message stays fixed until a result arrives.
         */
        override fun onProgress(progress: Int) {
        }

        private inner class ResultRunnable(
            private val result: OperateResult,
            private val adaptResource: ResourceModel
        ) : Runnable {
            override fun run() {
                if (result == OperateResult.SUCCESS) {
                    applyChange(resource, adaptResource)
                } else {
                    context?.let {
                        ToastUtils.showToastResWithDuration(it.applicationContext, StringResources.voice_error, 0)
                    }
                }
                // dismissAllowingStateLoss is used because the posted runnable can run after the
                // fragment has saved its state, and a plain dismiss would throw in that case.
                dismissAllowingStateLoss()
            }
        }
    }
}
