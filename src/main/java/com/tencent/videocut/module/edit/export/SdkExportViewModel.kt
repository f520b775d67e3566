/*
 * Gives an SDK host the same ExportTaskParams view of the edit store as ExportViewModel, with
 * template publishing always disabled. handleSdkExport picks one of three routes. It hands probed
 * export parameters straight to the tracked editor, opens the export fragment with auto-start, or
 * binds an ExportManager for silent export. isExportOptimize and the AppConfigStore export flags
 * decide which route runs.
 */
package com.tencent.videocut.module.edit.export

import android.app.Activity
import android.os.Bundle
import app.config2.AppConfigStore
import app.base.module.arch.viewmodel.BaseViewModel
import app.edit.mapping.ActivityTracker
import app.edit.mapping.ExportParams
import app.edit.state.EditState
import app.edit.action3.GotoExportAction
import app.export.service.ExportTaskParams
import app.session.TavSession
import com.tencent.videocut.base.core.ExportCompletionBehavior
import com.tencent.videocut.base.edit.export.ExportManager
import com.tencent.videocut.model.ExportSettingModel
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.utils.VideoUtils
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

class SdkExportViewModel(
    private val tavSession: TavSession,
    store: Store<EditState>,
) : BaseViewModel<EditState, Store<EditState>>(store), ExportTaskParams {
    override val exportConfig: TavSession
        get() = tavSession

    override val scope: CoroutineScope
        get() = viewModelScope

    override val isCancelled: Boolean
        get() = false

    val canPublishAsTemplate: Boolean
        get() = false

    override val exportSetting: ExportSettingModel
        get() = select { it.titleState.exportSetting }

    override val mediaModel: MediaModel
        get() = select { it.mediaModel }

    override val templateId: String
        get() = select { it.lightTemplateModel.materialId }

    /**
     * 处理 SDK 导出。
     * 单个片段且无可撤销编辑时直接回调导出参数；否则启动异步导出或跳转到导出页。
     */
    fun handleSdkExport(activity: Activity?) {
        val mediaClips = select { it.mediaModel.mediaClips }
        val isOptimize = isExportOptimize(mediaClips)
        if (isOptimize) {
            // Index 0 exists because isExportOptimize required exactly one clip. A missing
            // original path becomes an empty string, which is still passed on to be probed.
            val videoPath = mediaClips[0].resource?.orgRes?.orgPath ?: ""
            // True when any clip has a non-empty materialId, while null and empty ids both count
            // as absent.
            val hasResourceReplace = mediaClips.any { !it.resource?.materialId.isNullOrEmpty() }
            val exportParams = createExportParams(videoPath, hasResourceReplace)
            // If no editor is tracked, no guide is shown, but the activity may still be finished
            // below.
            ActivityTracker.editor?.showGuide(exportParams)

            if (AppConfigStore.exportConfig.exportCompletionBehavior == ExportCompletionBehavior.FINISH_ACTIVITY) {
                activity?.finish()
            }
            return
        }
        // With silent export off, the store navigates to EditExportFragment and the bundle flag
        // asks it to start exporting at once.
        if (!AppConfigStore.exportConfig.isOpenSilentExport) {
            val bundle = Bundle().apply {
                putBoolean("auto_start_export", true)
            }
            dispatch(GotoExportAction(EditExportFragment::class.java, bundle))
            return
        }

        // This view model is the task's parameter source, and the context is null when no activity
        // was passed.
        val exportManager = ExportManager(this, activity?.applicationContext)
        ActivityTracker.bindExportManager(exportManager)
        ActivityTracker.exitCallback?.onDismiss()
    }

    fun isExportOptimize(mediaClips: List<MediaClip>): Boolean {
        // All three conditions must hold. One clip, nothing to undo and the optimize flag on gives
        // true, while two clips or any undoable edit gives false.
        return !select { it.undoRedo.canUndo } &&
                mediaClips.size == 1 &&
                AppConfigStore.exportConfig.isOpenExportOptimize
    }

    fun createExportParams(url: String, hasResourceReplace: Boolean): ExportParams {
        // The first two probe results go to ExportParams unchanged, and the third is passed
        // through scaleDuration with 1000L.
        val videoInfo = VideoUtils.probeVideo(url)
        return ExportParams(
            videoInfo.first,
            videoInfo.second,
            VideoUtils.scaleDuration(videoInfo.third, 1000L),
            url,
            hasResourceReplace
        )
    }
}
