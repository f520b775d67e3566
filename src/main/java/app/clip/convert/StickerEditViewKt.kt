package app.clip.convert

import app.edit.effect.StickerUtils
import app.render.transform.EditViewTransform
import com.tencent.tavcut.composition.model.component.Size
import com.tencent.videocut.model.StickerModel

/** The sticker's key frame time at timeline [time]; null without a time or outside the sticker. */
fun StickerModel.toKeyFrameTime(time: Long?): Long? = time?.let { getKeyFrameTime(it) }

/**
 * Where the sticker stands on the edit view at key frame time [keyFrameTime]: the key frame
 * placement there when it has key frames, else its own. Centre in normalised coordinates, size in
 * the sticker's pixels.
 */
fun StickerModel.toEditViewTransform(keyFrameTime: Long?): EditViewTransform {
    val placed = keyFrame?.evaluate(keyFrameTime)?.transform?.let { StickerUtils.applyTransform(this, it) } ?: this
    return EditViewTransform(
        size = Size(placed.width, placed.height),
        scale = placed.scale,
        scaleX = placed.scaleX,
        scaleY = placed.scaleY,
        rotate = placed.rotate,
        normalizedX = placed.centerX,
        normalizedY = placed.centerY,
        centerX = placed.centerX,
        centerY = placed.centerY,
    )
}

/** The sticker's own placement (its key frames left aside); null for a sticker without a size. */
fun StickerModel.getEditViewTransform(): EditViewTransform? =
    if (width > 0 && height > 0) toEditViewTransform(null) else null

/** The placement at timeline time [time] (its key frames applied). */
fun StickerModel.buildTransform(time: Long?): EditViewTransform = toEditViewTransform(toKeyFrameTime(time))

/** [transform] with the sticker's scale limits (an unset maximum keeps the transform's), which the edit view keeps a gesture within. */
fun StickerModel.fitTransform(transform: EditViewTransform): EditViewTransform =
    transform.copy(minScale = minScale, maxScale = if (maxScale > 0f) maxScale else transform.maxScale)
