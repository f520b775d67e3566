package app.clip.convert

import com.tencent.videocut.model.StickerAnimationClip
import com.tencent.videocut.model.StickerAnimationType
import com.tencent.videocut.model.StickerModel

/**判断是否包含PAG动画，false表示不包含*/
fun StickerAnimationClip.hasPAGAnimation(): Boolean {
    // ANIMATION_PAG_AND_TRANSFORM counts as both PAG and transform.
    return type == StickerAnimationType.ANIMATION_PAG || type == StickerAnimationType.ANIMATION_PAG_AND_TRANSFORM
}

/**判断是否包含过渡类型，false表示不包含*/
fun StickerAnimationClip.hasTransformAnimation(): Boolean {
    return type == StickerAnimationType.ANIMATION_TRANSFORM || type == StickerAnimationType.ANIMATION_PAG_AND_TRANSFORM
}
/**判断是否需要通过 RenderTarget 渲染，true 表示需要*/
fun StickerAnimationClip.needRenderTarget(): Boolean {
    // Same types as hasPAGAnimation, so a render target is needed exactly when a PAG animation is
    // present.
    return type == StickerAnimationType.ANIMATION_PAG || type == StickerAnimationType.ANIMATION_PAG_AND_TRANSFORM
}

/** The sticker's animation clips that are set, in the order enter, exit, loop. */
fun StickerModel.getAnimationClips(): List<StickerAnimationClip> =
    listOfNotNull(animation?.enterClip, animation?.exitClip, animation?.loopClip)

/** A sticker that carries an animation clip: its template needs the sticker v2 ability. */
fun StickerModel.isValid(): Boolean = getAnimationClips().isNotEmpty()

/** The sticker has key frames (as MediaClip.hasKeyFrames for clips). */
fun StickerModel?.hasKeyFrames(): Boolean = this?.keyFrame?.frames?.isNotEmpty() == true
