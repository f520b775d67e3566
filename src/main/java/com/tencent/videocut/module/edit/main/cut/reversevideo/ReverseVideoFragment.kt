/*
 * Shows a loading dialog while the resource selected on the edit timeline is reversed. onCreate
 * pauses the player and looks up the resource through ResourceLookup. It then hands the resource
 * to the view model's reverse task together with a ReverseCallback, which feeds progress into the
 * dialog and posts the result to the main thread. On success, doReverse moves the output file to a
 * path keyed by the source path and range, records it in ReverseVideoCacheManager and dispatches a
 * reverse action chosen by the selected item's type. On failure, the cache is cleared and an error
 * toast is shown.
 */
package com.tencent.videocut.module.edit.main.cut.reversevideo

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.config2.AppContextHolder
import app.edit.action2.ChangePlayerStatusAction
import app.clip.convert.getBeforeReverseInfo
import app.edit.core.StringResources
import app.reverse.ReverseVideoPathHelper
import app.reverse.task.BaseReverseVideoTask
import app.reverse.task.ReverseVideoCacheManager
import app.edit.sticker.mapping.ResourceLookup
import app.edit.action3.CancelReversePipAction
import app.edit.action3.CancelReverseVideoAction
import app.edit.action3.CloseDialogDetailAction
import app.edit.action3.ReversePipAction
import app.edit.action3.ReverseVideoAction
import app.edit.viewmodel.ReducerViewModelFactory
import app.edit.core2.Action
import app.thread.MainThreadDispatcher
import video.report.api.ClickTracker
import lib.shared.base.core.android.ui.fragment.BaseDialogFragment
import app.ui.dialog.LoadingDialog2
import app.ui.ToastUtils
import com.tencent.videocut.base.edit.utils.OperateResult
import com.tencent.videocut.base.edit.utils.ProcessPhase
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.module.edit.main.EditViewModel
import java.io.File

class ReverseVideoFragment : BaseDialogFragment() {
    /**
     * Taken from the hosting activity so that reverseViewModel can be built over the editor's
     * store.
     */
    private val editViewModel by activityViewModels<EditViewModel>()

    /**
     * ReducerViewModelFactory wraps editViewModel's store, so every dispatch and select here reads
     * and changes the editor's shared state.
     */
    private val reverseViewModel by viewModels<ReverseVideoViewModel> {
        ReducerViewModelFactory(editViewModel.store)
    }

    /**
     * Assigned in onCreateDialog and read by ReverseCallback.onProgress; while it is null,
     * progress updates are dropped.
     */
    private var loadingDialog: LoadingDialog2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each missing input dismisses the fragment without starting a task: no context, no
        // timeline id, or no resource for that id.
        val context = context
        if (context == null) {
            dismiss()
            return
        }
        val timelineId = ResourceLookup.getTimeline(reverseViewModel)
        if (timelineId == null) {
            dismiss()
            return
        }
        // Dispatched before the resource lookup, so the player status changes even when no
        // resource is found and the fragment dismisses.
        reverseViewModel.dispatch(ChangePlayerStatusAction(false))
        val targetRes = ResourceLookup.findResource(reverseViewModel, timelineId)
        if (targetRes == null) {
            dismiss()
            return
        }
        startReverse(context, targetRes)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        loadingDialog = LoadingDialog2(requireContext()).apply {
            createDialog()
            setCancelClickListener(CancelClickListener(this, this@ReverseVideoFragment))
            setDescription(AppContextHolder.appContext.getString(StringResources.reversing_video))
            this.isReady()
        }

        // Touches outside the dialog are ignored, so a stray tap cannot close it mid-reverse.
        return loadingDialog?.dialog!!.apply {
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs on every dismissal, including the success and failure paths, so the editor always
        // learns this dialog closed.
        reverseViewModel.dispatch(CloseDialogDetailAction(ReverseVideoFragment::class.java))
    }

    private class CancelClickListener(
        private val dialog: LoadingDialog2,
        private val fragment: ReverseVideoFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Cancels and forgets the running task before the click is reported to ClickTracker.
            fragment.reverseViewModel.clearReverseTask()
            dialog.isAlive()
            ClickTracker.getInstance().onViewClicked(v)
        }
    }

    private inner class ReverseCallback(
        private val context: Context,
        private val model: ResourceModel
    ) : BaseReverseVideoTask() {
        override fun onPhase(phase: ProcessPhase) {
            super.onPhase(phase)

            ReverseVideoPathHelper.clearReverseCache(context, model)
        }

        override fun onProgress(progress: Int) {
            loadingDialog?.setProgress(progress.toFloat())
        }

        override fun onResult(result: OperateResult, oldModel: ResourceModel, newModel: ResourceModel, errMsg: String) {
            // Handling the result dismisses the dialog and shows toasts, so it is posted to the
            // main thread instead of running inside the callback.
            MainThreadDispatcher.postToMainThread(ReverseResultTask(result, newModel))
        }

        private inner class ReverseResultTask(
            private val result: OperateResult,
            private val newModel: ResourceModel
        ) : Runnable {
            override fun run() {
                // Only SUCCESS reaches doReverse; any other result clears the source model's
                // reverse cache, dismisses and shows reverse_failure with duration 0.
                if (result == OperateResult.SUCCESS) {
                    doReverse(context, newModel)
                } else {
                    ReverseVideoPathHelper.clearReverseCache(context, model)
                    dismissAllowingStateLoss()
                    ToastUtils.instance.showToastResWithDuration(
                        context,
                        StringResources.reverse_failure,
                        0
                    )
                }
            }
        }
    }

    private fun doReverse(context: Context, model: ResourceModel) {
        // A successful result without reverseRes is treated as a cancel: the cancel variant of the
        // action is dispatched and cancel_reverse is shown.
        if (model.reverseRes == null) {
            dispatchReverseAction(model, true)
            dismissAllowingStateLoss()
            ToastUtils.instance.showCenterToast(context, StringResources.cancel_reverse)
            return
        }
        val oriPath = model.reverseRes!!.path
        val oriFile = File(oriPath)

        // Move the reversed output to the cache path derived from the source range
        val (path, startTime, endTime) = model.getBeforeReverseInfo()
        val reverseKey = ReverseVideoPathHelper.buildReverseKey(path, startTime, endTime)
        val targetPath = ReverseVideoPathHelper.buildReversePath(context, reverseKey)
        val targetFile = File(targetPath)

        // The file is moved before the model is copied, so the dispatched model points at
        // targetPath rather than the task's output path.
        oriFile.renameTo(targetFile)
        val newModel = model.copy(reverseRes = model.reverseRes!!.copy(path = targetPath))
        dispatchReverseAction(newModel, false)

        // Stores targetPath under a cache key built from the same source path and range that
        // produced reverseKey.
        val cacheKey = ReverseVideoCacheManager.buildCacheKey(path, startTime, endTime)
        ReverseVideoCacheManager.putCachedReversePath(cacheKey, targetPath)

        dismissAllowingStateLoss()
        ToastUtils.instance.showCenterToast(context, StringResources.reverse_finish)
    }

    private fun startReverse(context: Context, model: ResourceModel) {
        reverseViewModel.startReverseTask(model, ReverseCallback(context, model))
    }

    private fun dispatchReverseAction(model: ResourceModel, isCancel: Boolean) {
        // The type of the selected timeline item decides which reverse action applies
        val type = reverseViewModel.select { it.timeLineState.selectedItem?.type }
        // For example, selected type 7 with isCancel true gives CancelReversePipAction, and type 1
        // with isCancel false gives ReverseVideoAction. Any other type, or no selection, gives
        // null, and nothing is dispatched.
        val action: Action? = when (type) {
            7 -> {
                if (isCancel) {
                    CancelReversePipAction(model.uuid, model)
                } else {
                    ReversePipAction(model.uuid, model)
                }
            }
            1 -> {
                if (isCancel) CancelReverseVideoAction(model.uuid, model)
                else ReverseVideoAction(model.uuid, model)
            }
            else -> null
        }
        action?.let { reverseViewModel.dispatch(it) }
    }
}
