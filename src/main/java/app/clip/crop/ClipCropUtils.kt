package app.clip.crop

import app.clip.convert.getCurRes
import app.clip.convert.getSize
import app.clip.convert.getSpeed
import app.clip.convert.setCurResValue
import app.cut.param.CutResult
import app.media.toModelRectFromRect
import com.tencent.tavcut.composition.model.component.Rect
import com.tencent.tavcut.model.ClipSource
import com.tencent.videocut.model.CropInfo
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.SizeF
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

    /** The crop page's rectangle: [sourceCropInfo]'s realClipRect, else the whole [dimension]. */
    fun toCropRect(sourceCropInfo: CropInfo, dimension: SizeF): com.tencent.videocut.model.Rect =
        sourceCropInfo.realClipRect ?: com.tencent.videocut.model.Rect(0, 0, dimension.width.toInt(), dimension.height.toInt())

    /**
     * [clip] with the crop page's result: the picture crop (and the cut range for a video) on its
     * resource, the raw crop info on the clip.
     */
    fun cropClip(clip: MediaClip, cutResult: CutResult): MediaClip {
        val curRes = clip.resource?.getCurRes()
        var selectStart = curRes?.selectStart ?: 0L
        var selectDuration = curRes?.selectDuration ?: 0L
        if (clip.resource?.type == MediaType.VIDEO) {
            selectStart = cutResult.timeRange.start
            selectDuration = cutResult.timeRange.duration
        }
        val resource = clip.resource
            ?.setCurResValue(selectStart, selectDuration)
            ?.copy(picClipRect = toCropRect(cutResult.rectInfo, clip.getSize()).toModelRectFromRect())
        return clip.copy(resource = resource, cropInfo = cutResult.rectInfo)
    }

    /**
     * The source time the crop page opens at: the playhead [progressTime] taken into the clip that
     * starts at [clipStartTime] on the timeline, scaled by its speed and kept inside its selected range.
     */
    fun computeCropTime(progressTime: Long, clipStartTime: Long, clip: MediaClip): Long {
        val resource = clip.resource ?: return 0L
        val curRes = resource.getCurRes()
        val offset = ((progressTime - clipStartTime).coerceAtLeast(0L) * resource.getSpeed()).toLong()
        return (curRes.selectStart + offset).coerceIn(curRes.selectStart, curRes.selectStart + curRes.selectDuration)
    }
}
