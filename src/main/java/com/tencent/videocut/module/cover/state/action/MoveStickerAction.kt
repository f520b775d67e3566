package com.tencent.videocut.module.cover.state.action

import app.edit.core2.Action

/**
 * The sticker [stickerId] was moved on the preview: its rotation and offsets, and the scale
 * relative to its current one.
 */
data class MoveStickerAction(
    val stickerId: String,
    val rotate: Float,
    val offsetX: Float,
    val offsetY: Float,
    val scale: Float
) : Action
