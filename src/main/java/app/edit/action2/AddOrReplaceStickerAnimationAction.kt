/*
 * Carries the data to add or replace a sticker animation: material, category, path, default
 * duration, position type and apply-to-all-captions flag.
 */
package app.edit.action2

import com.tencent.videocut.render.sticker.animation.AnimationPositionType

data class AddOrReplaceStickerAnimationAction(
    val stickerId: String,
    val materialId: String,
    val categoryId: String,
    val animPath: String,
    val defDuration: Long,
    val positionType: AnimationPositionType,
    val isApplyToAllCaption: Boolean
) : EditorAction
