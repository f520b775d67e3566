/*
 * Reads MediaClip models and turns them into what the render layer consumes: plain values with
 * fallbacks (resource id, type, size, speed, fades), values at a given time resolved through key
 * frames, and converted objects such as ClipSource, EditViewTransform and MaskKeyFrameData. Most
 * readers fall back to a default when the clip has no resource instead of failing. A clip's start
 * time is the sum of the scaled durations of the clips before it. Its time range comes from the
 * timelines' video sources, matched to the clip by position.
 */
package app.clip.convert

import com.tencent.tavcut.composition.model.component.Timeline
import com.tencent.tavcut.model.ClipSource
import com.tencent.videocut.model.MaskModel
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.Rect
import com.tencent.videocut.model.RectF
import com.tencent.tavcut.composition.model.component.Size
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.Transform
import com.tencent.videocut.utils.FileUtils
import com.tencent.tavcut.composition.model.component.Rect as ComponentRect

import app.render.buildVolumeList
import app.render.SizeUtils
import app.render.crop.buildCropData
import app.video.editor.render.keyframe.MaskKeyFrameData
import app.render.transform.EditViewTransform
import app.media.isRectEmpty
import app.media.rectHeight
import app.media.rectWidth
import kotlin.math.roundToInt

/** The uuid of the clip's resource, "" when it has none. */
@JvmName("clipResId")
fun MediaClip.getResId(): String = resource?.uuid ?: ""

/**
 * Gives the same result as the extension form, but takes the clip as an argument; the JvmName
 * values keep the two Java names apart.
 */
@JvmName("resIdOf")
fun getResId(clip: MediaClip): String = clip.getResId()

internal fun MediaClip?.hasKeyFrames(): Boolean = this?.keyFrame?.frames?.isNotEmpty() == true

/**
 * Needs both a mask model and at least one key frame, so a clip with frames but no mask gives
 * false.
 */
internal fun hasMaskKeyFrames(clip: MediaClip?): Boolean {
    clip ?: return false
    return clip.maskModel != null && clip.keyFrame?.frames?.isNotEmpty() == true
}

fun MediaClip?.getTransformAt(atTime: Long?): Transform? {
    val clip = this
    // Without a time the static transform is used; with one, the key frame result wins, and the
    // static transform is the fallback when there are no key frames or the evaluation has no
    // transform.
    if (atTime == null) {
        return clip?.transform
    }
    val current = clip?.keyFrame?.evaluate(atTime)?.transform
    return current ?: clip?.transform
}

fun MediaClip?.getMaskModelAt(maybeTime: Long?): MaskModel? {
    val clip = this ?: return null
    if (maybeTime == null) {
        return clip.maskModel
    }
    val current = clip.keyFrame?.evaluate(maybeTime)
    current ?: return clip.maskModel
    // Only transform, radius and feather come from the key frame; other mask fields stay as in the
    // clip's model, and without a mask model the result is null even when key frames exist.
    return clip.maskModel?.copy(
        transform = current.maskTransform,
        radius = current.maskRadius,
        feather = current.maskFeather,
    )
}

internal val MediaClip.resId: String
    get() = resource?.uuid ?: ""

/**
 * A clip with no resource counts as an image, so isImage is true for it.
 */
internal val MediaClip.resType: MediaType
    get() = resource?.type ?: MediaType.IMAGE

internal val MediaClip.size: SizeF
    get() = resource?.size ?: SizeF()

internal fun MediaClip.getSizeInfo(): Pair<SizeF, SizeF> {
    val res = size
    val cropRect = cropInfo?.realClipRect
    // Example: a 1920x1080 resource cropped to a rect 720 wide and 1280 high gives (720x1280,
    // 1920x1080); a null or empty crop gives the resource size twice.
    val clipSize = when {
        cropRect == null || cropRect.isRectEmpty() -> res
        else -> SizeF(cropRect.rectWidth().toFloat(), cropRect.rectHeight().toFloat())
    }
    return clipSize to res
}

internal val MediaClip.speed: Float
    get() = resource?.getSpeed() ?: 1f

@JvmName("speedOf")
fun MediaClip.getSpeed(): Float = speed

internal val MediaClip.fadeInDuration: Long
    get() = resource?.fadeInDuration ?: 0

internal val MediaClip.fadeOutDuration: Long
    get() = resource?.fadeOutDuration ?: 0

/**
 * 判断转化后的视频的时长是否合法 range in range[0, totalDuration]
 */
internal fun MediaClip.isDurationValid(): Boolean {
    // A clip without a resource counts as invalid.
    val res = resource ?: return false
    val curRes = res.getCurRes()

    // 图片素材不care
    if (res.type != MediaType.IMAGE) {
        val totalDuration = curRes.sourceDuration
        if (totalDuration <= 0) {
            return false
        }
        val start = curRes.selectStart
        if (start < 0) {
            return false
        }

        val currentDuration = curRes.selectDuration
        if (currentDuration > totalDuration) {
            return false
        }

        // Example: sourceDuration 10000, selectStart 3000 and selectDuration 8000 end at 11000,
        // past the source, so the result is false.
        if (start + currentDuration > totalDuration) {
            return false
        }
    }
    return true
}

internal val MediaClip.isImage: Boolean
    get() = resType == MediaType.IMAGE

internal fun MediaClip.toMaskKeyFrameData(clips: List<MediaClip>): MaskKeyFrameData? {
    // The id is the mask's render id rather than the resource id used by toKeyFrameData; both need
    // at least one key frame.
    val maskModel = maskModel ?: return null
    val keyFrame = keyFrame?.takeIf { it.frames.isNotEmpty() } ?: return null
    return MaskKeyFrameData(
        maskModel.renderId(),
        findClipRoughStartTime(clips),
        speed,
        getSizeInfo(),
        keyFrame
    )
}

internal fun MediaClip.toKeyFrameData(clips: List<MediaClip>): MaskKeyFrameData? {
    val keyFrame = keyFrame?.takeIf { it.frames.isNotEmpty() } ?: return null
    return MaskKeyFrameData(
        resId,
        findClipRoughStartTime(clips),
        speed,
        getSizeInfo(),
        keyFrame
    )
}

internal fun MediaClip.isValid(): Boolean {
    val curRes = resource?.getCurRes() ?: return false
    // The file at the current path must exist and the selected range must pass isDurationValid.
    return FileUtils.isExist(curRes.path) && isDurationValid()
}

internal fun MediaClip.toClipSource(): ClipSource? {
    val res = resource ?: return null
    // Fade-in and fade-out are turned into a list of volumes for the clip and passed as
    // transition.
    val volumeList = mutableListOf<Float>()
    volumeList.addAll(
        buildVolumeList(
            res.scaleDuration,
            res.fadeInDuration,
            res.fadeOutDuration,
            volume = res.getAppliedVolume()
        )
    )
    val curRes = res.getCurRes()
    val picClipRect = res.picClipRect ?: RectF()
    return ClipSource(
        uuid = res.uuid,
        path = curRes.path,
        type = if (res.type == MediaType.IMAGE) {
            ClipSource.ClipType.PHOTO
        } else {
            ClipSource.ClipType.VIDEO
        },
        duration = curRes.selectDuration,
        speed = if (res.scaleDuration == 0L) 1f else {
            curRes.selectDuration / res.scaleDuration.toFloat()
        },
        volume = res.getAppliedVolume(),
        startTime = curRes.selectStart,
        orgPath = curRes.orgPath,
        transition = volumeList,
        cropData = buildCropData(resource, cropInfo),
        rect = ComponentRect(picClipRect.left, picClipRect.top, picClipRect.right, picClipRect.bottom)
    )
}

internal fun MediaClip.toEditViewTransform(outputSize: SizeF?, atTime: Long?): EditViewTransform? {
    // Returns null when the clip lacks a resource, a transform at that time, an anchor point or a
    // resource size.
    val resource = resource ?: return null
    val transform = getTransformAt(atTime) ?: return null
    val position = transform.anchorPoint ?: return null
    val resourceSize = resource.size ?: return null
    val normalizedTransform = if (outputSize != null && 0f != resourceSize.width && 0f != resourceSize.height) {
        // A crop rect equal to an empty Rect, or no crop info, means the whole resource is used;
        // otherwise the crop rect's size is fitted into the output size.
        val clipSize = if (cropInfo?.realClipRect == Rect()) {
            resourceSize
        } else cropInfo?.realClipRect?.let { clipRect ->
            val width = clipRect.right - clipRect.left
            val height = clipRect.bottom - clipRect.top
            SizeF(
                width.toFloat(),
                height.toFloat()
            )
        } ?: resourceSize
        SizeUtils.fit(
            outputSize,
            clipSize
        )
    } else {
        SizeF()
    }

    return EditViewTransform().apply {
        left = position.x
        top = position.y
        scaleX = transform.scale
        scaleY = transform.scale
        // Fitted sizes are rounded, so a width of 359.6 becomes 360.
        this.outputSize = ((Size(
            normalizedTransform.width.roundToInt(),
            normalizedTransform.height.roundToInt()
        )))
        // Rotation is passed with the opposite sign.
        rotate = -transform.rotate
    }
}

// Sums the durations of the clips before this one; 0 when the clip is not in the list.
internal fun MediaClip.findClipRoughStartTime(clipList: List<MediaClip>): Long {
    val targetId = resId
    var startTime = 0L
    for (clip in clipList) {
        if (clip.resId == targetId) {
            return startTime
        }
        // Matching is by resId, so with duplicate ids the first clip found decides; a clip without
        // a resource adds 0.
        startTime += clip.resource?.scaleDuration ?: 0
    }
    return 0L
}


internal fun List<MediaClip>.findTimeRange(timelines: List<Timeline>, targetResId: String): Pair<Long, Long> {
    // Video-source timelines are ordered by start time, and a null start sorts first.
    val videoList = timelines.filter {
        it.type == "VideoSource"
    }.sortedBy {
        it.range?.startTime
    }
    val index = indexOfFirst {
        it.resId == targetResId
    }
    // The n-th clip in this list is paired with the n-th sorted video timeline; a missing id
    // (index -1) or too few timelines gives (0, 0).
    return videoList.getOrNull(index)?.range?.let {
        it.startTime to it.duration
    } ?: (0L to 0L)
}

@JvmName("fadeInDurationOf")
fun MediaClip.getFadeInDuration(): Long = fadeInDuration

@JvmName("fadeOutDurationOf")
fun MediaClip.getFadeOutDuration(): Long = fadeOutDuration

/** The size of the clip's resource; 0x0 without one. */
@JvmName("sizeOf")
fun MediaClip.getSize(): SizeF = size
