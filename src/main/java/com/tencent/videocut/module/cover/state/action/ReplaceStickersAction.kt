package com.tencent.videocut.module.cover.state.action

import app.edit.core2.Action
import com.tencent.videocut.model.StickerModel

/**
 * The cover's sticker list becomes [stickers].
 */
data class ReplaceStickersAction(val stickers: List<StickerModel>) : Action
