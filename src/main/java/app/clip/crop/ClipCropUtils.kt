package app.clip.crop

import com.tencent.tavcut.composition.model.component.Rect
import com.tencent.tavcut.model.ClipSource
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.utils.VideoUtils

/** Crop rectangles of a clip for the file that a render or an export plays. */
object ClipCropUtils {

    /**
     * The crop rectangle and transform list of [source] when it is played from [path]: the clip's
     * picture crop (its picClipRect, else the source's rect), scaled from the resource's size to the
     * size of the file at [path] when the two differ (e.g. the original file instead of a processed
     * copy), and the source's transforms. A file whose size can't be read keeps the rectangle.
     */
    fun getCropInfo(path: String, mediaClip: MediaClip?, source: ClipSource): Pair<Rect, List<Float>> {
        val resource = mediaClip?.resource
        val rect = resource?.picClipRect?.let { Rect(it.left, it.top, it.right, it.bottom) } ?: source.rect ?: Rect()
        val resourceSize = resource?.size
        val (fileWidth, fileHeight) = VideoUtils.getVideoSize(path)
        if (resourceSize == null || resourceSize.width <= 0f || resourceSize.height <= 0f ||
            fileWidth <= 0 || fileHeight <= 0 ||
            (fileWidth.toFloat() == resourceSize.width && fileHeight.toFloat() == resourceSize.height)
        ) {
            return rect to source.transformList
        }
        val scaleX = fileWidth / resourceSize.width
        val scaleY = fileHeight / resourceSize.height
        val scaled = Rect(rect.left * scaleX, rect.top * scaleY, rect.right * scaleX, rect.bottom * scaleY)
        return scaled to source.transformList
    }
}
