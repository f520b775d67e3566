/*
 * Anchor point and scale, carried optionally by StickerMoveEndAction when a sticker move ends.
 */
package app.edit.action

data class DeltaTransform(
    val anchorX: Float,
    val anchorY: Float,
    val scale: Float,
)
