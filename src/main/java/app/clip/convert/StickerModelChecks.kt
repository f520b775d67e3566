package app.clip.convert

import android.content.Context
import com.tencent.tavcut.composition.model.component.TimeStretchMode
import com.tencent.videocut.model.AnimationMode
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.render.sticker.animation.StickerAnimationParseHelper

/**
 * Keeps a sticker's animation descriptions and its transform animation file in step with the model
 * and the render size.
 */
object StickerModelChecks {

    /**
     * Writes the sticker's transform animation file for [renderSize] and points the model's animation
     * at it. A sticker without a loadable transform animation comes back unchanged.
     */
    fun fitRenderSize(model: StickerModel, cacheKey: String, context: Context, renderSize: SizeF): StickerModel {
        val animation = model.animation ?: return model
        val (contentKey, filePath) = StickerAnimationParseHelper
            .getStickerAnimationTransformPath(cacheKey, context, renderSize, model) ?: return model
        return model.copy(animation = animation.copy(transformFilePath = filePath, transformFileContentKey = contentKey))
    }

    /**
     * Loads the descriptions of the sticker's animation clips under [cacheKey]; with a canvas size it
     * also rewrites the sticker's transform animation file.
     */
    fun cacheSticker(model: StickerModel, cacheKey: String, context: Context, canvasSize: SizeF?) {
        model.getAnimationClips().forEach { StickerAnimationParseHelper.loadAnimation(cacheKey, it.rootPath) }
        canvasSize?.let { StickerAnimationParseHelper.getStickerAnimationTransformPath(cacheKey, context, it, model) }
    }

    /**
     * How a PAG animation is stretched over its item's time: a loop repeats, a freeze plays once and
     * holds, the scale modes stretch it.
     */
    fun toTimeStretchMode(mode: AnimationMode): TimeStretchMode = when (mode) {
        AnimationMode.LOOP -> TimeStretchMode.REPEAT
        AnimationMode.FREEZE -> TimeStretchMode.NONE
        AnimationMode.SCALE_UP, AnimationMode.SCALE_BOTH -> TimeStretchMode.SCALE
    }
}
