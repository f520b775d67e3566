package com.tencent.videocut.module.cover.state.action

import app.edit.core2.Action
import com.tencent.videocut.model.MediaClip

/**
 * Leaves the cover editor without keeping its edits: puts [mediaClip] back and drops the stickers
 * made for the cover.
 */
data class MediaSource(val mediaClip: MediaClip?) : Action
