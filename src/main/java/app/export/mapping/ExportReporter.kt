/*
 * Sends export-screen analytics through ElementReporter. Each call names one element or event and
 * attaches an action_id or a params map. reportVideoCutExport builds its params from the media
 * model and the draft history; every flag in it is a "1" or "0" string.
 */
package app.export.mapping

import android.view.View
import app.draft.db.DraftService
import app.report7.ElementReporter
import app.util.JsonUtils
import com.tencent.tav.router.core.Router
import com.tencent.videocut.data.exts.getOnlineMediaRes
import com.tencent.videocut.model.MediaModel

object ExportReporter {
    /**
     *
     * 视频导出-直接点击关闭按钮
     */
    fun reportExportCancel(view: View) {
        ElementReporter.reportElement(
            view,
            "video_export_cancel",
            params = mapOf("action_id" to "1000001")
        )
    }

    /**
     * 视频导出-选择导出模式
     */
    fun reportExportMode(view: View) {
        ElementReporter.reportElement(
            view,
            "video_export_mode",
            params = mapOf("action_id" to "1000002")
        )
    }

    /**
     * 视频导出-从导出完成点击完成离开
     */
    fun reportExportFinish(view: View) {
        ElementReporter.reportElement(
            view,
            "video_export_finish",
            params = mapOf("action_id" to "1000002")
        )
    }

    /**
     * 视频导出-图像档位选择
     */
    fun reportImageQualityFilter(view: View) {
        ElementReporter.reportEventWithView("image_quality_filter", view, mapOf("action_id" to "1000002"))
    }

    /**
     * 视频导出-分享到
     */
    fun reportExportShare(view: View, actionId: String) {
        ElementReporter.reportElement(
            view,
            "video_export_share",
            params = mapOf("action_id" to actionId)
        )
    }

    /**
     * 视频导出-视频导出
     */
    fun reportExport(params: Map<String, String>) {
        ElementReporter.reportEvent("video_export", params)
    }

    suspend fun reportVideoCutExport(view: View, mediaModel: MediaModel) {
        // is_clip is "1" only when the draft history exists and reports changes. A null history or
        // a null result gives "0" through toFlagString.
        val isClip = Router.getService(DraftService::class.java).getDraftHistory()?.hasChanges().toFlagString()
        // Takes the first clip resource with a non-empty materialId. Null resources and resources
        // with a null or empty id are skipped, so is_material is "1" when at least one clip has a
        // material id.
        val materialId = mediaModel.mediaClips.map {
            it.resource
        }.firstOrNull { val id = it?.materialId;
            !id.isNullOrEmpty() }
        val isMaterial = (materialId != null).toFlagString()
        // vid lists the materialId of each online resource whose packageUrl is empty. For example,
        // two such resources give a two-element JSON array.
        val videoId = mediaModel.getOnlineMediaRes().filter { it.packageUrl.isEmpty() }.map { it.materialId }

        val materialSource = JsonUtils.toJson(mediaModel.getOnlineMediaRes().map { it.materialSource })
        // A null result from JsonUtils.toJson is sent as an empty string, so all four keys are
        // always present.
        ElementReporter.reportEventWithView("video_cut_export", view, mapOf(
            "is_material" to isMaterial,
            "is_clip" to isClip,
            "material_source" to (materialSource ?: ""),
            "vid" to (JsonUtils.toJson(videoId) ?: "")
        ))
    }

    /**
     * true maps to "1"; false and null both map to "0".
     */
    fun Boolean?.toFlagString(): String {
        return if (this == true) "1" else "0"
    }
}
