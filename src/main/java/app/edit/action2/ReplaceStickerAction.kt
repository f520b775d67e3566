/*
 * Carries a list of sticker models for a replacement, as an EditorAction.
 */
package app.edit.action2

import com.tencent.videocut.model.StickerModel

data class ReplaceStickerAction(
    val stickers: List<StickerModel>
) : EditorAction
