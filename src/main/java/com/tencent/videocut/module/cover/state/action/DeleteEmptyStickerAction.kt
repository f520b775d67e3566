package com.tencent.videocut.module.cover.state.action

import app.edit.core2.Action

/**
 * Drops the text sticker [stickerId] that was left without text.
 */
data class DeleteEmptyStickerAction(val stickerId: String) : Action
