package com.tencent.videocut.module.cover.state.action

import app.edit.core2.Action
import com.tencent.videocut.model.MediaClip

/**
 * The album photo chosen (and cropped) for the cover.
 */
data class UpdateClipAction(val clip: MediaClip) : Action
