package app.render.crop

import app.media.isRectEmpty
import com.tencent.videocut.model.CropInfo
import com.tencent.videocut.model.ResourceModel

/** The part of a clip's picture that shows after cropping, in resource pixels, and the crop's rotation. */
data class CropData(val left: Int, val top: Int, val right: Int, val bottom: Int, val rotate: Float)

/**
 * The crop of [cropInfo] kept inside the resource's size (when known); null when there is no crop
 * or its rect is empty.
 */
fun buildCropData(resource: ResourceModel?, cropInfo: CropInfo?): CropData? {
    val rect = cropInfo?.realClipRect ?: return null
    if (rect.isRectEmpty()) return null
    val size = resource?.size
    val maxX = size?.width?.toInt()?.takeIf { it > 0 } ?: Int.MAX_VALUE
    val maxY = size?.height?.toInt()?.takeIf { it > 0 } ?: Int.MAX_VALUE
    return CropData(
        rect.left.coerceIn(0, maxX), rect.top.coerceIn(0, maxY),
        rect.right.coerceIn(0, maxX), rect.bottom.coerceIn(0, maxY),
        cropInfo.rotate
    )
}
