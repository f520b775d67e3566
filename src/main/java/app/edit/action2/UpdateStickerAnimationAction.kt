/*
 * Holds a sticker id, a Long animation duration, an animation position type and an
 * apply-to-all-captions flag as one EditorAction.
 */
package app.edit.action2

import com.tencent.videocut.render.sticker.animation.AnimationPositionType

data class UpdateStickerAnimationAction(
    val stickerId: String,
    val duration: Long,
    val positionType: AnimationPositionType,
    val isApplyToAllCaption: Boolean
) : EditorAction
