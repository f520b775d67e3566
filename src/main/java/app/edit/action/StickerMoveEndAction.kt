package app.edit.action

import app.edit.action2.StickerBaseAction

/**
 * 贴纸移动结束
 */
data class StickerMoveEndAction(
    override val stickerId: String,
    override val applyToAllCaption: Boolean,
    val currentTime: Long,
    val deltaTransform: DeltaTransform?,
) : StickerBaseAction(stickerId, applyToAllCaption)
