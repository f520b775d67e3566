/*
 * Specializes the base export screen for template editing. It reads timeline, media, template and
 * export-setting state from the activity-scoped edit view model to build the analytics payloads
 * sent when an export fails, completes or is shared. A fragment-scoped export view model, built
 * from the edit view model's session and store, is handed to the base class as the export task
 * parameters. Cancelling dispatches an action that closes this bottom panel, and resetting the
 * export state finishes the host activity with RESULT_OK.
 */
package com.tencent.videocut.template.edit.main.export

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.report.util.toReportData
import app.ratio.switchmap.getResolution
import app.template.mapper.hasRecordableRange
import app.template.export.ExportTracker
import app.template.edit.scenemap.TemplateEditReporter
import app.edit.action.CloseBottomDetailAction
import app.template.viewmodel.SessionStoreViewModelFactory
import app.export.service.ExportTaskParams
import app.page.PageSource
import app.util.DensityUtils
import app.util.TimeUtil2
import com.tencent.videocut.base.edit.export.AbsExportFragment
import com.tencent.videocut.template.edit.main.TemplateEditViewModel

/**
 * 模板导出fragment
 */
class TemplateExportFragment : AbsExportFragment(), PageSource {

    private val editViewModel by activityViewModels<TemplateEditViewModel>()
    /**
     * The factory reads editViewModel lazily, so this view model can only be created once the
     * fragment is attached to an activity that provides TemplateEditViewModel.
     */
    private val templateExportViewModel by viewModels<TemplateExportViewModel>(ownerProducer = { this }, factoryProducer = {
        SessionStoreViewModelFactory(
            editViewModel.tavSession,
            editViewModel.store
        )
    })

    companion object {}

    override fun shouldAutoRetry(): Boolean {
        return false
    }

    override fun getPageId(): String {
        return ""
    }

    override fun getPageParams(): Map<String, String> {
        return mapOf("mode_id" to templateId)
    }

    override fun getInitialOutputPath(): String {
        return ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initShareButtons()
    }

    override fun getCoverBitmap(): Bitmap? {
        return editViewModel.getCoverBitmap()
    }

    /**
     * 初始化分享按钮
     */
    private fun initShareButtons() {
        // Each call attaches tracking to one view. The back and finish buttons carry only the
        // template id, while the three share entries also pass an empty second argument.
        viewBinding.apply {
            ExportTracker.reportBack(ivClose.leftBtn, templateId)
            ExportTracker.reportExportShare(llShareToJalvofen, "", templateId)
            ExportTracker.reportExportShare(llShareToQqFriends, "", templateId)
            ExportTracker.reportExportShare(llShareToWxFriends, "", templateId)
            ExportTracker.reportExportFinish(btnExportFinish, templateId)
        }
    }

    override fun onExportCancelled() {
        templateExportViewModel.dispatch(CloseBottomDetailAction(TemplateExportFragment::class.java))
    }

    /**
     * The completed flag is not read, so the host activity is finished with RESULT_OK in every
     * case.
     */
    override fun resetExportState(completed: Boolean) {
        activity?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onExportError(errorCode: Int, errorMessage: String) {
        super.onExportError(errorCode, errorMessage)
        // exportEndTime holds elapsed milliseconds rather than a timestamp; a start of 1000 and a
        // current time of 4500 give 3500.
        exportEndTime = System.currentTimeMillis() - exportStartTime
        // The timeline duration is stored in nanoseconds and converted to microseconds, so
        // 5,000,000,000 ns becomes 5,000,000.
        val duration = TimeUtil2.nanosToMicros(editViewModel.select { it.timelineState }.duration)
        // Failure sends "2" as the fifth argument, along with the error message and an empty path;
        // success sends "1", an empty message and the output path.
        reportComposeVideoResult(exportEndTime, errorCode, duration, "2", "2", errorMessage, "")
        reportExportEvent(exportEndTime, "4", "2")
    }

    override fun onExportComplete(path: String) {
        super.onExportComplete(path)
        val duration = TimeUtil2.nanosToMicros(editViewModel.select { it.timelineState }.duration)
        val reportData = editViewModel.select { it.mediaModel }.toReportData(
            eventType = "",
            duration = duration.toString(),
            videoId = exportSessionId,
            videoFrom = ""
        ).toMutableMap()
        // getReportParam fills reportData in place, and its return value is not used.
        getReportParam(reportData)
        val exportSetting = editViewModel.select { it.exportState.exportSetting }
        // Resolution and frame rate are written after the template parameters, so they replace any
        // keys of the same name from toReportData.
        reportData["tvc_resolution"] = exportSetting.getResolution()
        reportData["frame_rate"] = exportSetting.fpsValue.toString()
        ExportTracker.reportExportEvent(reportData)
        TemplateEditReporter.reportMaterialUse(templateId)
        // Elapsed time is taken after the reporting above has run, so it includes the time that
        // reporting took.
        exportEndTime = System.currentTimeMillis() - exportStartTime
        reportComposeVideoResult(exportEndTime, 0, duration, "2", "1", "", path)
        reportExportEvent(exportEndTime, "4", "1")
    }

    override fun onShareSuccess(shareType: String) {
        super.onShareSuccess(shareType)
        val duration = TimeUtil2.nanosToMicros(editViewModel.select { it.timelineState }.duration).toString()
        val reportData = editViewModel.select { it.mediaModel }.toReportData(
            eventType = "",
            duration = duration,
            videoId = exportSessionId,
            videoFrom = ""
        ).toMutableMap()
        getReportParam(reportData)
        // Unlike completion, the share payload adds share_type and sends no elapsed-time or
        // compose-result reports.
        reportData["share_type"] = shareType
        val exportSetting = editViewModel.select { it.exportState.exportSetting }
        reportData["tvc_resolution"] = exportSetting.getResolution()
        reportData["frame_rate"] = exportSetting.fpsValue.toString()
        ExportTracker.reportExportEvent(reportData)
    }

    override fun createExportViewModel(): ExportTaskParams {
        return templateExportViewModel
    }

    override fun getTopBarHeight(): Int {
        return DensityUtils.dpToPx(328.0f)
    }

    /**
     * Encodes booleans as the strings "1" and "0" for the report map.
     */
    private fun toFlag(b: Boolean) = if (b) "1" else "0"

    /**
     * The getter reads state again on each access, so it returns the current template id rather
     * than the one present when the fragment was created.
     */
    private val templateId get() = editViewModel.select { it.templateModel.materialId }

    private fun getReportParam(params: MutableMap<String, String>): MutableMap<String, String> {
        val templateModel = editViewModel.select { it.templateModel }
        val functionApplyState = editViewModel.select { it.functionApplyState }
        params["mode_cate_id"] = templateModel.categoryId
        params["mode_id"] = templateModel.materialId
        params["is_mode_edit_replace"] = toFlag(functionApplyState.isVideoReplaced)
        params["is_mode_edit_clip"] = toFlag(functionApplyState.isVideoCut)
        params["is_mode_edit_voice"] = toFlag(functionApplyState.isVideoVoice)
        params["is_mode_record"] = toFlag(functionApplyState.isAudioRecord)
        params["is_mode_record_voice"] = toFlag(functionApplyState.isAudioVoiceChanged)
        params["is_mode_record_text"] = toFlag(functionApplyState.isAudioTts)
        params["is_mode_text"] = toFlag(functionApplyState.isEditText)
        params["is_mode_record_replace"] = toFlag(functionApplyState.isAudioReplaced)
        // When the template model has no template, is_mode_voice is set to an empty string rather
        // than "0".
        params["is_mode_voice"] = templateModel.template?.let { toFlag(it.hasRecordableRange()) } ?: ""
        return params
    }
}
