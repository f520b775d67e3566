package app.video.render.thumbnail

import com.tencent.tavcut.rendermodel.RenderModel

/**
 * What the thumbnail manager makes frames of: one media file ([path], its media [type] and
 * [durationUs]), or the whole composition of a [renderModel] cached under [key].
 */
data class ThumbnailParams(
    val path: String = "",
    val type: Int = 0,
    val durationUs: Long = 0L,
    val renderModel: RenderModel? = null,
    val key: String = path,
) {
    companion object {
        fun create(path: String, type: Int, durationUs: Long): ThumbnailParams =
            ThumbnailParams(path = path, type = type, durationUs = durationUs)

        fun create(renderModel: RenderModel, key: String): ThumbnailParams =
            ThumbnailParams(renderModel = renderModel, durationUs = renderModel.durationUs, key = key)
    }
}
