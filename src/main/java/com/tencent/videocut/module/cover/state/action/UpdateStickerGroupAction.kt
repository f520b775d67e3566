package com.tencent.videocut.module.cover.state.action

import app.edit.core2.Action
import com.tencent.videocut.model.StickerModel

/**
 * A sticker group was changed: the list becomes [stickers], with [stickerId] placed on the
 * timeline track that [sticker] fits.
 */
data class UpdateStickerGroupAction(
    val stickers: List<StickerModel>,
    val stickerId: String,
    val sticker: StickerModel
) : Action
