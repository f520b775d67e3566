package com.tencent.videocut.module.cover.state.action

import app.edit.core2.Action
import com.tencent.videocut.model.StickerModel

/**
 * Puts [text] into the text item at [index] of the sticker [stickerId] (every item when the
 * sticker replaces all).
 */
data class UpdateStickerTextAction(
    val stickerId: String,
    val index: Int,
    val text: String,
    val type: StickerModel.Type
) : Action {
    /** Puts [text] into the first text item (every item when the sticker replaces all). */
    constructor(stickerId: String, text: String) : this(stickerId, 0, text, StickerModel.Type.TEXT)
}
