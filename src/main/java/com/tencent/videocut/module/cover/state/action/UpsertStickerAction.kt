package com.tencent.videocut.module.cover.state.action

import app.edit.core2.Action
import com.tencent.videocut.model.StickerModel

/**
 * Puts [sticker] in place of the sticker with its uuid, or adds it when there is none.
 */
data class UpsertStickerAction(val sticker: StickerModel) : Action
