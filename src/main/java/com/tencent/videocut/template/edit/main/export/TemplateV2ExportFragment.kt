/*
 * Drives the export screen for a template edit. It reads timeline, template, function-usage and
 * export-setting state from the activity-scoped edit view model, and gives the base class an
 * export view model built over the same data source and store. The export-complete, export-error
 * and share callbacks each build a report map from createEventParam plus fillReportParams, or call
 * reportEvent and reportStage with a success or failure code. getCoverPath makes sure a cover
 * bitmap exists and writes it as a PNG under a draft-specific path. onFinish closes the host
 * activity with RESULT_OK.
 */
package com.tencent.videocut.template.edit.main.export

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.videocut.core.base.env.DraftContext
import app.videocut.core.base.export.viewmodel.AbsExportViewModel
import app.videocut.core.base.export.viewmodel.share.TXSharePlatformHelper
import app.core.editor.report.page.PageParamsHost
import app.videocut.core.module.edit.export.report.ExportReportUtil
import app.videocut.core.module.edit.export.setting.ExportUtil
import g.i.y.cache.CacheService
import app.videocut.core.template.edit.Dimens
import app.videocut.core.template.edit.factory.TemplateExportViewModelFactory
import app.videocut.core.template.edit.report.stage.AIEditStageTracker
import app.videocut.core.template.edit.report.tvc.TVCReportService
import app.videocut.core.template.edit.state.TemplateEditState
import app.videocut.core.template.edit.state.action.PageShowEvent
import app.videocut.core.template.edit.util.TemplateUtils
import app.util.DensityUtils
import app.util.TimeUtil2 as TimeUtils
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.draft.DraftCoverSaver
import com.tencent.videocut.base.edit.export.AbsV2ExportFragment
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.template.edit.main.TemplateEditViewModel
import com.tencent.videocut.utils.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList

public class TemplateV2ExportFragment : AbsV2ExportFragment(), PageParamsHost {

    /**
     * Scoped to the activity, so state edited on earlier screens of the same activity is what this
     * page reads and reports.
     */
    val editViewModel: TemplateEditViewModel by activityViewModels()
    /**
     * Created on first access from the edit view model's data source and store, so both view
     * models work over the same state.
     */
    val exportViewModel: TemplateExportViewModel by viewModels {
        TemplateExportViewModelFactory(
            editViewModel.getDataSource(),
            editViewModel.getStore() as Store<TemplateEditState>
        )
    }
    /**
     * Resolved on first use and only needed when saving a cover in saveCoverBitmap.
     */
    val cacheService by lazy {
        Router.getService(CacheService::class.java)
    }

    public override fun dispatchPageShow() {
        exportViewModel.dispatch(PageShowEvent(TemplateV2ExportFragment::class.java))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base class has set up the view, so the publish area and report buttons
        // already exist when they are touched.
        adjustPublishMargin()
        initReport()
    }

    public override fun onExportError(code: Int, errorMessage: String) {
        super.onExportError(code, errorMessage)
        // Stores the elapsed time since startTime before the event is reported.
        setEndTime(System.currentTimeMillis() - startTime)
        // Timeline duration is in microseconds and converted to milliseconds, e.g. 15_000_000
        // becomes 15_000.
        val duration = TimeUtils.microsToMillis(editViewModel.select { it.timelineState }.duration)
        // The fifth argument is "2" here and "1" on success, which marks failure. The error
        // message is passed and the path is left empty.
        reportEvent(
            reportSource(),
            code,
            duration,
            "2",
            "2",
            errorMessage,
            "",
        )
        // Stage "4" gets result "2" on failure, matching "1" in onExportComplete.
        reportStage(reportSource(), "4", "2")
    }

    public override fun onExportComplete(path: String) {
        super.onExportComplete(path)
        val duration = TimeUtils.microsToMillis(editViewModel.select { it.timelineState }.duration)

        // The base map holds the media model, the duration in milliseconds as text and taskId.
        // Template fields are added next.
        val eventParams = ExportReportUtil.createEventParam(
            editViewModel.select { it.mediaModel },
            "",
            duration.toString(),
            taskId,
            ""
        )
        fillReportParams(eventParams)

        val exportSetting = editViewModel.select { it.exportState.exportSetting }
        // Resolution and frame rate are written after fillReportParams, so these keys hold the
        // export setting values.
        eventParams["tvc_resolution"] = ExportUtil.getResolution(exportSetting)
        eventParams["frame_rate"] = exportSetting.fpsValue.toString()
        TVCReportService.reportExport(eventParams)
        AIEditStageTracker.markExported(getTemplateId())
        setEndTime(System.currentTimeMillis() - startTime)
        reportEvent(
            reportSource(),
            0,
            duration,
            "2",
            "1",
            "",
            path,
        )
        reportStage(reportSource(), "4", "1")
        // Only in material mode. The upload runs in the edit view model's scope, which belongs to
        // the activity rather than to this fragment.
        if (isMaterialMode) {
            // The third parameter keeps its default value
            uploadMedia(editViewModel.viewModelScope, exportViewModel.mediaModel, isAutoUpload = true)
        }
    }

    public override fun onShareSuccess(shareType: String) {
        super.onShareSuccess(shareType)
        // Builds the same map as export completion plus share_type. It does not call reportEvent
        // or reportStage.
        val duration = TimeUtils.microsToMillis(editViewModel.select { it.timelineState }.duration).toString()

        val eventParams = ExportReportUtil.createEventParam(
            editViewModel.select { it.mediaModel },
            "",
            duration,
            taskId,
            ""
        )
        fillReportParams(eventParams)

        eventParams.put("share_type", shareType)

        val exportSetting = editViewModel.select { it.exportState.exportSetting }
        eventParams["tvc_resolution"] = ExportUtil.getResolution(exportSetting)
        eventParams["frame_rate"] = exportSetting.fpsValue.toString()
        TVCReportService.reportExport(eventParams)
    }

    override fun getPageParams(): Map<String, String> {
        return mapOf("mode_id" to getTemplateId())
    }

    fun adjustPublishMargin() {
        // If the publish container's params are not ConstraintLayout params, the cast yields null
        // and the margin stays as it was.
        val currentParams = viewBinding.clPublish.layoutParams as? ConstraintLayout.LayoutParams
        if (currentParams != null) {
            currentParams.topMargin = resources.getDimensionPixelSize(Dimens.d38)
            // The params are assigned back so the view picks up the new top margin.
            viewBinding.clPublish.layoutParams = currentParams
        }
    }

    fun getTemplateId(): String {
        return editViewModel.select { it.templateModel.materialId }
    }

    fun initReport() {
        with(viewBinding) {
            TVCReportService.reportBackButton(titleBar.leftBtn, getTemplateId())
            TVCReportService.reportShareToJalvofen(llShareToJalvofen, "", getTemplateId())
            TVCReportService.reportFinishButton(btnExportFinish, getTemplateId())
        }
    }

    /**
     * Encodes a boolean as "1" or "0" for report values.
     */
    fun flagString(flag: Boolean): String {
        return if (flag) "1" else "0"
    }

    /**
     * Writes into the given map and returns that same map, overwriting any existing keys with
     * these names.
     */
    fun fillReportParams(params: MutableMap<String, String>): MutableMap<String, String> {
        val itemModel = editViewModel.select { it.templateModel }
        val functionState = editViewModel.select { it.functionApplyState }
        params["mode_cate_id"] = itemModel.categoryId
        params["mode_id"] = itemModel.materialId
        params["is_mode_edit_replace"] = flagString(functionState.editReplace)
        params["is_mode_edit_clip"] = flagString(functionState.editClip)
        params["is_mode_edit_voice"] = flagString(functionState.editVoice)
        params["is_mode_record"] = flagString(functionState.record)
        params["is_mode_record_voice"] = flagString(functionState.recordVoice)
        params["is_mode_record_text"] = flagString(functionState.recordText)
        params["is_mode_text"] = flagString(functionState.text)
        params["is_mode_record_replace"] = flagString(functionState.recordReplace)
        // Empty string when the template model has no template, otherwise "1" or "0" depending on
        // whether it has voice.
        params["is_mode_voice"] = itemModel.template?.let {
            flagString(TemplateUtils.hasVoice(it))
        } ?: ""

        return params
    }

    /**
     * Export does not start by itself when the page opens.
     */
    override fun enableAutoStart(): Boolean = false

    override fun getTopBarHeight(): Int {
        // A fixed 328dp, converted to pixels for the current screen density.
        return DensityUtils.dp2px(328.0f)
    }

    override fun getExportViewModel(): AbsExportViewModel {
        return exportViewModel
    }

    override fun getCoverBitmap(): Bitmap? {
        return editViewModel.getCoverBitmap()
    }

    /**
     * Exported output is not saved to the album from this page.
     */
    override fun needSaveToAlbum(): Boolean = false

    /**
     * If no cover exists yet, prepareCoverBitmap is called first. If the bitmap is still null
     * afterwards, an empty string is returned.
     */
    override suspend fun getCoverPath(): String {
        val mediaModel = exportViewModel.mediaModel
        if (editViewModel.getCoverBitmap() == null) {
            editViewModel.prepareCoverBitmap()
        }
        val coverBitmap = editViewModel.getCoverBitmap()
        val coverPath = coverBitmap?.let { saveCoverBitmap(mediaModel.uuid, it) }
        return coverPath ?: ""
    }

    fun saveCoverBitmap(id: String, bitmap: Bitmap): String {
        // The path depends on the cache service, the current draft context and the media model's
        // uuid, so each draft's cover gets its own file.
        val coverPath = DraftCoverSaver.buildCoverPath(cacheService, DraftContext.current(), id)
        // Prepares the target file before it is opened for writing.
        FileUtils.prepareFile(coverPath)
        // use closes the stream even if compress throws. The quality value has no effect for PNG,
        // which is lossless.
        FileOutputStream(File(coverPath)).use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.flush()
        }
        return coverPath
    }

    override fun createShareToTxPlatformBundle(draftId: String): Bundle {
        // Keeps only timeline entries whose type is "VideoSource" and copies them into an
        // ArrayList for the bundle.
        val videoTrackList = ArrayList(
            exportViewModel.select { it.timelineState.totalTimeline }.filter { it.type == "VideoSource" }
        )
        return TXSharePlatformHelper.createBundle(
            draftId,
            getExportPath(),
            taskId,
            videoTrackList,
        )
    }

    /**
     * The flag is not used. If the fragment is detached, activity is null and nothing happens.
     */
    public override fun onFinish(isMaterialAsyncRequest: Boolean) {
        activity?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * This page reports an empty page id.
     */
    override fun getPageId(): String = ""

    /**
     * No default export path is given here.
     */
    override fun getDefaultExportPath(): String = ""

    companion object
}
