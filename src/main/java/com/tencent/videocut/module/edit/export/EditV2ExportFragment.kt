/*
 * Runs the editor's export page on top of the shared export base class, feeding it the current
 * edit session. The activity-scoped EditViewModel supplies the media model, timeline, draft and
 * template ids and cover, and the export panel supplies the default output path. A fragment-scoped
 * ExportViewModel, built from the edit session's cut session and store, serves as the MediaSource.
 * When an export finishes, the fragment reports stats, hands an ExportResult to any registered
 * listener and applies the configured completion behavior. It then either shows the cover or opens
 * template contribution.
 */
package com.tencent.videocut.module.edit.export

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.videocut.base.core.ExportCompletionBehavior
import com.tencent.videocut.base.edit.export.AbsV2ExportFragment
import com.tencent.videocut.data.DraftType
import com.tencent.videocut.module.edit.main.EditActivity
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.utils.VideoUtils
import lib.shared.core.base.config.EditConfig
import lib.shared.core.base.edit.model.PageEnterEvent
import app.video.editor.base.edit.cut.CutTaskService
import lib.shared.core.base.edit.export.MediaSource
import lib.shared.core.base.edit.export.share.bundle.ShareBundleBuilder
import app.core.editor.report.page.PageParamsHost
import com.tencent.videocut.utils.DebounceClickListener
import app.util.TimeUtil2 as TimeUtils
import lib.shared.core.module.editor.R
import lib.shared.core.module.editor.factory.ExportViewModelFactory
import lib.shared.core.module.editor.panel.DebouncedClickListener
import lib.shared.core.module.editor.panel.ExportPanelViewModel
import lib.shared.core.module.editor.result.ExportListenerHolder
import lib.shared.core.module.editor.result.ExportReporter
import lib.shared.core.module.editor.result.ExportResult
import lib.shared.core.module.editor.result.ExportSettingFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditV2ExportFragment : AbsV2ExportFragment(), PageParamsHost {
    private val editViewModel by activityViewModels<EditViewModel>()
    private val exportPanelViewModel by activityViewModels<ExportPanelViewModel>()
    /**
     * The factory reads the cut session and store from editViewModel, so the first access must
     * happen while the fragment is attached to its activity.
     */
    private val exportViewModel by viewModels<ExportViewModel> {
        ExportViewModelFactory(editViewModel.getCutSession(), editViewModel.getStore())
    }

    override fun getPageId() = ""

    override fun onBeforeExport() {
        super.onBeforeExport()
    }

    /**
     * Contribution is offered only when the base class allows it and CutTaskService reports that
     * the current media model cannot be published as a template.
     */
    override fun isContributeAvailable(): Boolean {
        return super.isContributeAvailable() && !Router.getService(CutTaskService::class.java)
            .canPublishAsTemplate(editViewModel.select { it.mediaModel })
    }

    /**
     * The exit animation is set before finish() so the activity closes with it; the caller reads
     * the flag from the result intent.
     */
    override fun finishWithResult(isClickExportFinish: Boolean) {
        (activity as? EditActivity)?.exitAnim(R.anim.bottom_out)
        activity?.run {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("is_click_export_finish", isClickExportFinish)
            })
            finish()
        }
    }

    /**
     * The timeline duration is stored in microseconds and converted with TimeUtils.microsToMillis
     * before it goes into the report params.
     */
    override fun onExportComplete(path: String) {
        super.onExportComplete(path)
        val duration =
            TimeUtils.microsToMillis(editViewModel.select { it.timelineState }.duration)
        val draftId = editViewModel.getDraftId()
        val params = ExportReporter.buildParams(
            editViewModel.select { it.mediaModel },
            "",
            duration.toString(),
            taskId,
            draftId
        )
        // putExportParams runs before the resolution and frame-rate keys are written, so those two
        // entries overwrite any same-named values it added.
        editViewModel.putExportParams(params)
        val exportSetting = editViewModel.select { it.exportState.exportSetting }
        params["tvc_resolution"] = ExportSettingFormatter.resolution(exportSetting)
        params["frame_rate"] = exportSetting.fpsValue.toString()
        DebouncedClickListener.reportExportStats(params)

        // endTime is the elapsed time, not a timestamp: if startTime was 1000 and now is 4500,
        // endTime is 3500.
        endTime = System.currentTimeMillis() - startTime
        // The error path makes the same pair of calls, but with the real error code instead of 0,
        // "2" instead of "1" and an empty path; these argument slots mark the outcome.
        reportEvent(endTime, 0, duration, "1", "1", "", path)
        reportEvent(endTime, "5", "1")

        // The listener notification and completion behavior are queued before the cover or
        // contribution step below.
        onEditSdkExportComplete(path)

        // Material mode takes precedence, so a template second-edit draft in material mode shows
        // the cover and does not jump to contribution.
        if (isMaterialMode) {
            showCoverBitmap(
                editViewModel.viewModelScope,
                exportViewModel.getMediaModel()
            )
        } else if (needJumpContributeImmediately()) {
            jumpToTemplateContribute()
        }
    }

    /**
     * Builds the same report params as export completion and adds share_type; here the duration is
     * already a string.
     */
    override fun onShareSuccess(shareType: String) {
        super.onShareSuccess(shareType)
        val duration =
            TimeUtils.microsToMillis(editViewModel.select { it.timelineState }.duration).toString()
        val draftId = editViewModel.getDraftId()
        val params = ExportReporter.buildParams(
            editViewModel.select { it.mediaModel },
            "",
            duration,
            taskId,
            draftId
        )
        editViewModel.putExportParams(params)
        params["share_type"] = shareType
        val exportSetting = editViewModel.select { it.exportState.exportSetting }
        params["tvc_resolution"] = ExportSettingFormatter.resolution(exportSetting)
        params["frame_rate"] = exportSetting.fpsValue.toString()
        DebouncedClickListener.reportExportStats(params)
    }

    /**
     * VideoUtils.getVideoInfo returns a triple read as width, height and a raw duration, which
     * toSeconds converts using 1000. fromRecommendTopic is false for an empty clip list or for
     * clips whose resource or materialId is null or empty.
     */
    private fun onEditSdkExportComplete(path: String) {
        val clips = editViewModel.select { it.mediaModel.mediaClips }
        val videoInfo = VideoUtils.getVideoInfo(path)
        val result = ExportResult(
            width = videoInfo.first,
            height = videoInfo.second,
            duration = VideoUtils.toSeconds(videoInfo.third, 1000L),
            path = path,
            fromRecommendTopic = clips.any { clip -> clip.resource?.materialId?.isNotEmpty() == true },
            templateId = editViewModel.getCurrentTemplateId(),
            materialSource = editViewModel.select { it.mediaModel.name }
        )
        // If no listener is registered, the result is dropped silently.
        ExportListenerHolder.get()?.onExportResult(result)
        // Launched on Main in the activity-scoped view model's scope rather than the fragment's.
        // Behaviors other than the two handled here do nothing.
        editViewModel.viewModelScope.launch(Dispatchers.Main) {
            when (EditConfig.exportConfig().exportCompletionBehavior()) {
                ExportCompletionBehavior.FINISH_ACTIVITY -> {
                    finishWithResult(false)
                }
                ExportCompletionBehavior.CLOSE_EXPORT_PAGE -> {
                    releaseExportManager()
                }
                else -> Unit
            }
        }
    }

    override fun createExportViewModel(): MediaSource = exportViewModel

    /**
     * Does nothing when the fragment is detached. Only timelines of type "VideoSource" are passed
     * on, and the draft id comes from the export view model's media model uuid.
     */
    fun jumpToTemplateContribute() {
        activity?.run {
            val params = Bundle()
            params.putString("draft_id", exportViewModel.getMediaModel().uuid)
            params.putString("exported_video_path", exportPath)
            params.putString("exported_video_id", taskId)
            // putParcelableArrayList needs an ArrayList, so the filtered list is copied into one.
            params.putParcelableArrayList("video_material_time_lines",
                ArrayList(exportViewModel.select { it.timelineState.timelines }.filter { it.type == "VideoSource" }))

            // 获取模板id和预览视频id
            params.putString("parent_template_id", editViewModel.getTemplateId())
            params.putString("template_preview_vid", editViewModel.getTemplatePreviewVid())
            // Navigation starts from the host activity, with the whole bundle attached to the
            // route.
            Router.build(
                UriBuilder.scheme("")
                    .host("contribute_activity")
                    .build()
            ).withAll(params).navigate(this)
        }
    }

    override fun getDefaultExportPath(): String {
        return exportPanelViewModel.getDefaultPath()
    }

    override suspend fun getCoverPath(): String {
        return editViewModel.getCoverPath()
    }

    /**
     * Names PageParamsHost explicitly so its implementation is used instead of the base class's.
     */
    override fun getPageParams(): Map<String, String> {
        return super<PageParamsHost>.getPageParams()
    }

    /**
     * Registers report and click handling for the back button, share row, finish button and
     * publish-as-template button.
     */
    fun bindButtons() {
        viewBinding.apply {
            DebouncedClickListener.bindBackButton(titleBar.getLeftBtn())
            DebouncedClickListener.exposeView(llShareToJalvofen, "")
            DebouncedClickListener.clickView(btnExportFinish)
            DebouncedClickListener.bindClick(btnPublishAsTemplate)
        }
    }

    /**
     * True only for drafts of type TYPE_TEMPLATE_SEC_EDIT.
     */
    private fun needJumpContributeImmediately(): Boolean =
        editViewModel.select { it.draftType == DraftType.TYPE_TEMPLATE_SEC_EDIT }

    override fun dispatchPageEnter() {
        exportViewModel.dispatch(PageEnterEvent(EditV2ExportFragment::class.java))
    }

    override fun getCoverBitmap(): Bitmap = editViewModel.coverBitmap()

    /**
     * Forwards only the message to the listener, then reports with the real error code.
     */
    override fun onExportError2(errorCode: Int, errorMsg: String) {
        super.onExportError2(errorCode, errorMsg)
        ExportListenerHolder.get()?.onExportError(errorMsg)
        val duration =
            TimeUtils.microsToMillis(editViewModel.select { it.timelineState }.duration)
        endTime = System.currentTimeMillis() - startTime
        reportEvent(endTime, errorCode, duration, "1", "2", errorMsg, "")
        reportEvent(endTime, "5", "2")
    }

    /**
     * Carries the same "VideoSource" timeline filter and template id pair as
     * jumpToTemplateContribute, so both destinations receive matching data.
     */
    override fun createShareToTxPlatformBundle(draftId: String): Bundle {
        val videoMaterialTimelines = exportViewModel.select { it.timelineState.timelines }
            .filter { timeline -> timeline.type == "VideoSource" }
        return ShareBundleBuilder.build(
            draftId, exportPath, taskId,
            ArrayList(videoMaterialTimelines)).apply {
            this.putString("parent_template_id", editViewModel.getTemplateId())
            this.putString("template_preview_vid", editViewModel.getTemplatePreviewVid())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The publish button gets a debounced click that opens template contribution before
        // bindButtons runs.
        viewBinding.btnPublishAsTemplate.setOnClickListener(
            DebounceClickListener { jumpToTemplateContribute() }
        )
        bindButtons()
    }

    /**
     * Each height falls back to 0 when context is null, so a detached fragment reports 0.
     */
    override fun getTopBarHeight(): Int {
        val toolBarHeight = context?.resources?.getDimensionPixelSize(R.dimen.edit_operate_menu_container_height) ?: 0
        val timeLineHeight = context?.resources?.getDimensionPixelSize(R.dimen.edit_operate_timeline_container_height) ?: 0
        val operateToolHeight = context?.resources?.getDimensionPixelSize(R.dimen.edit_operate_tool_container_height) ?: 0
        return toolBarHeight + timeLineHeight + operateToolHeight
    }

    /**
     * Every export from this page is also saved to the album.
     */
    override fun needSaveToAlbum(): Boolean = true
}
