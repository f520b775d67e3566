package com.tencent.videocut.module.cover.state.action

import app.edit.core2.Action

/**
 * Every sticker of the cover lasts [duration].
 */
data class UpdateStickerDurationAction(val duration: Long) : Action
