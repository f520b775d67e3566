package com.tencent.videocut.module.cover.state.action

import app.edit.core2.Action

/**
 * Drops the stickers made for the cover.
 */
object ClearEditCoverAction : Action
