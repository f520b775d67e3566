/*
 * Wraps a parsed sticker animation JSON with its directory and works out the PAG file path, the
 * kind of animation and the fit-size flag from its effects and transform list.
 */
package app.animation.json

import com.tencent.videocut.model.StickerAnimationType
import com.tencent.videocut.render.sticker.animation.EffectAnimationType
import java.io.File

/**
 * @desc json文件描述类
 */
data class StickerAnimationDescription(
    val animationJson: StickerAnimationJson,
    val rootPath: String // json目录
) {

    /**
     * Joins rootPath with the effectPath of the first PAG effect; this is null when there is no
     * PAG effect.
     */
    val pagPath: String? get() {
        return if (hasPag()) {
            "${rootPath}${File.separator}${pagEffect().effectPath}"
        } else {
            null
        }
    }

    /**
     * Both parts give PAG_AND_TRANSFORM and PAG alone gives ANIMATION_PAG; anything else, even
     * with no transform, is ANIMATION_TRANSFORM.
     */
    val animationType: StickerAnimationType get() {
        val hasTransform = hasTransform()
        val hasPag = hasPag()
        return when {
            hasTransform && hasPag -> {
                StickerAnimationType.ANIMATION_PAG_AND_TRANSFORM
            }
            hasPag -> {
                StickerAnimationType.ANIMATION_PAG
            }
            else -> StickerAnimationType.ANIMATION_TRANSFORM
        }
    }

    fun hasTransform(): Boolean {
        return animationJson.transform.isNotEmpty()
    }

    fun hasPag(): Boolean {
        return animationJson.effects.any {
            it.type == EffectAnimationType.EFFECT_TYPE_PAG
        }
    }

    /**
     * first throws NoSuchElementException when no PAG effect exists, so every caller here checks
     * hasPag before calling it.
     */
    private fun pagEffect() = animationJson.effects.first { it.type == EffectAnimationType.EFFECT_TYPE_PAG }

    val isFitTrueSize: Boolean get() {
        return if (hasPag()) pagEffect().needFitTrueSize else false
    }

    val rawDuration: Int get() {
        return animationJson.version
    }
}
