package app.video.cut.clip.convert

import com.tencent.videocut.model.PointF
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.Transform

/**
 * The sticker's placement as a key frame transform: its centre (normalised) as the position, its
 * scales and its rotation. StickerUtils.applyTransform writes such a transform back.
 */
fun StickerModel.toTransform(): Transform = Transform(
    rotate = rotate,
    scale = scale,
    scaleX = scaleX,
    scaleY = scaleY,
    position = PointF(centerX, centerY),
)
