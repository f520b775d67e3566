package app.edit.state.crop

import com.tencent.videocut.model.CropInfo
import com.tencent.videocut.model.Rect
import com.tencent.videocut.model.RectF
import com.tencent.videocut.model.SizeF

/**
 * The picture crop of a media of [size] that keeps the aspect [ratio] (width / height): the largest
 * centred rectangle of that ratio. A ratio of 0 or less keeps the whole picture.
 */
fun computeClipRect(ratio: Float, size: SizeF): RectF {
    if (ratio <= 0f || size.width <= 0f || size.height <= 0f) {
        return RectF(0f, 0f, size.width, size.height)
    }
    var width = size.width
    var height = width / ratio
    if (height > size.height) {
        height = size.height
        width = height * ratio
    }
    val left = (size.width - width) / 2
    val top = (size.height - height) / 2
    return RectF(left, top, left + width, top + height)
}

/**
 * The crop info of a replaced media of [size] cut to [clipRect]: the old crop's ratio and rotation,
 * the new rectangle; the crop page's frames belong to the old media and are dropped. Null when the
 * old media had no crop.
 */
fun getCropInfo(cropInfo: CropInfo?, size: SizeF, clipRect: RectF): CropInfo? {
    cropInfo ?: return null
    val realClipRect = Rect(
        clipRect.left.toInt(),
        clipRect.top.toInt(),
        clipRect.right.toInt().coerceAtMost(size.width.toInt()),
        clipRect.bottom.toInt().coerceAtMost(size.height.toInt())
    )
    return cropInfo.copy(imageFrameRect = null, clipFrameRect = null, realClipRect = realClipRect)
}
