package com.tencent.videocut.module.contribute.quaverio.reaction.creator

import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerModel

/**
 * A sticker's scale in a template: the sticker's scale ([scaleX], [scaleY], relative to its own
 * width and height) turned into its share of the render size. Without a render size or a sticker
 * size the scale stays as it is.
 */
fun adjustStickerPosition(renderSize: SizeF?, model: StickerModel, scaleX: Float, scaleY: Float): Pair<Float, Float> {
    if (renderSize == null || renderSize.width <= 0f || renderSize.height <= 0f || model.width <= 0 || model.height <= 0) {
        return scaleX to scaleY
    }
    return scaleX * model.width / renderSize.width to scaleY * model.height / renderSize.height
}
