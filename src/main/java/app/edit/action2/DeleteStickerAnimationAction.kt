/*
 * Holds a sticker id, an animation position type and an apply-to-all-captions flag as one
 * EditorAction value.
 */
package app.edit.action2

import com.tencent.videocut.render.sticker.animation.AnimationPositionType

data class DeleteStickerAnimationAction(
    val stickerId: String,
    val positionType: AnimationPositionType,
    val isApplyToAllCaption: Boolean
) : EditorAction
