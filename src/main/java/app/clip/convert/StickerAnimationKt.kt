package app.clip.convert

import com.tencent.videocut.model.StickerAnimationClip
import com.tencent.videocut.model.StickerAnimationType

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
