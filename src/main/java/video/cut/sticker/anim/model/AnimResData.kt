package video.cut.sticker.anim.model

import app.ui.enummap.IconResource
import com.tencent.libui.widget.sticker.StickerEntry
import com.tencent.videocut.entity.MaterialEntity

/**
 * 动画编辑数据
 *
 * @param name 动画名称
 * @param cover 动画封面资源
 * @param materialId 动画素材ID
 * @param categoryId 分类ID
 * @param downloadState 下载状态，默认为已下载
 * @param materialEntity 素材实体
 * @param savePath 本地资源保存路径
 * @param reportId 上报ID，默认为 materialId
 */
data class AnimResData(
    val materialId: String,
    val name: String,
    val cover: IconResource,
    val categoryId: String,
    var downloadState: StickerEntry.DownloadState = StickerEntry.DownloadState.DOWNLOADED,
    val materialEntity: MaterialEntity? = null,
    val savePath: String? = null,
    val reportId: String? = null

) {
    /**
     * Falls back to materialId only when reportId is null. An empty reportId is returned as is.
     */
    fun getReportIdOrMaterialId(): String {
        return reportId ?: materialId
    }
}
