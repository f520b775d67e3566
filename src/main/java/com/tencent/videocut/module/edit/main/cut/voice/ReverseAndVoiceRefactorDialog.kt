/*
 * Runs a reverse and/or voice-change job on the timeline's selected resource behind a progress
 * dialog, then writes the result back into the shared edit store. onCreate turns the arguments
 * into an effect-mode bit mask, then either resets an image resource, dismisses, or starts the job
 * through the view model. onCreateDialog supplies the loading dialog, whose cancel button resets
 * the resource and cancels the task. ProcessCallback receives task events and posts the outcome to
 * the main thread, where success moves the reversed file to its lasting path and dispatches an
 * update. Every dismissal dispatches CloseDialogDetailAction.
 */
package com.tencent.videocut.module.edit.main.cut.voice

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.config2.GlobalContext
import app.clip.convert.getBeforeReverseInfo
import app.clip.convert.resetReverseAndVoiceChange
import app.kit.edit.module.core.R
import app.edit.sticker.mapping.ResourceLookup
import app.reverse.ReverseVideoPathHelper
import app.reverse.task.BaseReverseVideoTask
import app.reverse.task.ReverseVideoCacheManager
import app.edit.action3.CloseDialogDetailAction
import app.edit.action3.SelectItem
import app.edit.action3.UpdatePipAndAmendRecordAction
import app.edit.action3.UpdateVideoAndAmendRecordAction
import app.edit.viewmodel.ReducerViewModelFactory
import app.util.ClickThrottleListener
import app.thread.MainThreadDispatcher
import lib.shared.base.core.android.ui.fragment.BaseDialogFragment
import app.ui.dialog.LoadingDialog2
import app.ui.ToastUtils
import com.tencent.videocut.base.edit.utils.OperateResult
import com.tencent.videocut.base.edit.utils.ProcessPhase
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.module.edit.main.EditViewModel
import java.io.File

class ReverseAndVoiceRefactorDialog : BaseDialogFragment() {

    private val editViewModel by activityViewModels<EditViewModel>()

    /**
     * Built on the activity-scoped EditViewModel's store, so its reads and dispatches act on the
     * same edit state as the rest of the editor.
     */
    private val refactorViewModel by viewModels<ReverseAndVoiceRefactorViewModel> {
        ReducerViewModelFactory(editViewModel.store)
    }

    private var loadingDialog: LoadingDialog2? = null

    private fun getSelectedUnit(): SelectItem<*>? {
        // May be null, and getResourceModel then returns null too, which every caller checks
        // before acting.
        return ResourceLookup.getTimeline(refactorViewModel)
    }

    private fun getResourceModel(): ResourceModel? {
        return getSelectedUnit()?.let { resolveResourceModel(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val targetRes = getResourceModel()
        val needReverse = arguments?.getBoolean(NEED_REVERSE, false) ?: false
        val voiceChanger = arguments?.getString(VOICE_CHANGE_MATERIAL_ID) ?: ""
        // Bit mask of requested effects: 1 for reverse, 2 for voice change; for example, reverse
        // plus a material id gives 3, and a blank id alone gives 0.
        var type = 0
        if (needReverse) {
            type = type or 1
        }
        if (voiceChanger.isNotBlank()) {
            type = type or 2
        }
        // A zero mask or no selected resource closes the dialog at once without starting a task.
        if (type != 0 && targetRes != null) {
            // Images are never processed; any reverse or voice attributes are reset, and the reset
            // is only dispatched when it changed the model and orgRes exists.
            if (targetRes.type == MediaType.IMAGE) {
                val resetModel = targetRes.resetReverseAndVoiceChange()
                if (resetModel != targetRes && targetRes.orgRes != null) {
                    // 只有重置属性，不影响缓存的处理
                    dispatchUpdateAction(resetModel)
                }
                dismiss()
                return
            }
            // The task receives a copy carrying the requested material id and mask; targetRes
            // itself is left unchanged.
            startVoiceChange(requireContext(), targetRes.copy(voiceMaterialId = voiceChanger, effectMode = type))
        } else {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // loadingDialog is assigned here, so onProgress updates only once this has run.
        loadingDialog = LoadingDialog2(requireContext()).apply {
            createDialog()
            setCancelClickListener(ClickThrottleListener {
                // The selection is re-read at click time so the reset applies to the current
                // resource before the task is cancelled and the dialog closes.
                val targetRes = getResourceModel()
                if (targetRes != null && targetRes.orgRes != null) {
                    // 只有重置属性，不影响缓存的处理
                    dispatchUpdateAction(targetRes.resetReverseAndVoiceChange())
                }
                refactorViewModel.cancelTask()
                dismiss()
            })
            setDescription(GlobalContext.getContext().getString(R.string.generating))
            show()
        }
        // The non-null assertion requires createDialog above to have produced the inner dialog.
        return loadingDialog?.dialog!!.apply {
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every closing path: cancel, image reset, empty request, success and failure.
        refactorViewModel.dispatch(CloseDialogDetailAction(ReverseAndVoiceRefactorDialog::class.java))
    }

    /**
     * 1.把暂存的倒放视频文件转移到正式目录下
     * 2.更新反转属性，更新目标的缓存
     */
    private fun reverseAndSave(context: Context, resourceModel: ResourceModel) {
        // Mutable so the copy with the moved reverse path replaces the task's model before
        // dispatch.
        var targetRes = resourceModel
        val reverseRes = targetRes.reverseRes
        // 包含反转属性
        if (reverseRes != null) {
            val tmpPath = reverseRes.path
            val tmpFile = File(tmpPath)
            val beforeReverseInfo = targetRes.getBeforeReverseInfo()
            // The lasting path and the cache key below are both built from the same pre-reverse
            // triple, so a later lookup with that triple finds dstPath.
            val dstPath = ReverseVideoPathHelper.buildReversePath(
                context,
                ReverseVideoPathHelper.buildReverseKey(beforeReverseInfo.first,
                    beforeReverseInfo.second,
                    beforeReverseInfo.third)
            )
            tmpFile.renameTo(File(dstPath))
            targetRes = targetRes.copy(reverseRes = reverseRes.copy(path = dstPath))
            ReverseVideoCacheManager.putCachedReversePath(
                ReverseVideoCacheManager.buildCacheKey(
                    beforeReverseInfo.first,
                    beforeReverseInfo.second,
                    beforeReverseInfo.third
                ),
                dstPath
            )
        }
        dispatchUpdateAction(targetRes)
        // Called from a posted runnable, when the fragment state may already be saved.
        dismissAllowingStateLoss()
    }

    /**
     * 开始变声和反转
     */
    private fun startVoiceChange(context: Context, targetRes: ResourceModel) {
        refactorViewModel.startTask(targetRes, ProcessCallback(context, targetRes))
    }

    /**
     * 确定处理目标
     */
    private fun resolveResourceModel(selectedItem: SelectItem<*>): ResourceModel? {
        return ResourceLookup.findResource(refactorViewModel, selectedItem)
    }

    private inner class ProcessCallback(
        private val context: Context,
        private val model: ResourceModel
    ) : BaseReverseVideoTask() {
        override fun onPhase(phase: ProcessPhase) {
            super.onPhase(phase)
            // The reverse cache for the original model is cleared on every phase change.
            ReverseVideoPathHelper.clearReverseCache(context, model)
        }

        override fun onProgress(progress: Int) {
            // Progress arrives as Int and is passed to the dialog as Float.
            loadingDialog?.setProgress(progress.toFloat())
        }

        override fun onResult(
            result: OperateResult,
            oldModel: ResourceModel,
            newModel: ResourceModel,
            errMsg: String
        ) {
            // Only result and newModel are carried to the main thread.
            val dstRunnable = ResultRunnable(result, newModel)
            // 切换到主线程
            MainThreadDispatcher.postToMainThread(dstRunnable)
        }

        private inner class ResultRunnable(
            private val result: OperateResult,
            private val newModel: ResourceModel
        ) : Runnable {
            override fun run() {
                if (result == OperateResult.SUCCESS) {
                    // newModel holds the reverseRes written by the task, which reverseAndSave
                    // moves and records.
                    reverseAndSave(context, newModel)
                } else {
                    // On failure the cache for the original model is cleared, the dialog is
                    // closed, and a toast is shown with duration 0.
                    ReverseVideoPathHelper.clearReverseCache(context, model)
                    dismissAllowingStateLoss()
                    ToastUtils.instance.showToastResWithDuration(
                        context,
                        R.string.generate_failure,
                        0
                    )
                }
            }
        }
    }

    private fun dispatchUpdateAction(targetRes: ResourceModel) {
        // Type 7 dispatches the pip update and type 1 the video update; any other type, or no
        // selection, dispatches nothing.
        val selectedType = refactorViewModel.select { it.timeLineState.selectedItem?.type }
        val action = when (selectedType) {
            7 -> {
                UpdatePipAndAmendRecordAction(targetRes.uuid, targetRes)
            }
            1 -> {
                UpdateVideoAndAmendRecordAction(targetRes.uuid, targetRes)
            }
            else -> null
        }
        action?.let { refactorViewModel.dispatch(it) }
    }

    companion object {
        /**
         * Argument keys read in onCreate.
         */
        const val NEED_REVERSE = "NEED_REVERSE"
        const val VOICE_CHANGE_MATERIAL_ID = "VOICE_CHANGE_MATERIAL_ID"
    }
}
