package com.tencent.videocut.module.cover.state.action

import app.edit.core2.Action
import com.tencent.videocut.model.StickerModel

/**
 * Puts the sticker list back to [stickers], the list the cover had before.
 */
data class ResetStickersAction(val stickers: List<StickerModel>) : Action
