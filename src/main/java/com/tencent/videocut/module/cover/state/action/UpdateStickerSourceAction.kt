package com.tencent.videocut.module.cover.state.action

import app.edit.core2.Action

/**
 * Points the sticker [stickerId] at another source file [sourcePath].
 */
data class UpdateStickerSourceAction(val stickerId: String, val sourcePath: String) : Action
