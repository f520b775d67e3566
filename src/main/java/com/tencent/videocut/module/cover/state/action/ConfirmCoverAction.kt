package com.tencent.videocut.module.cover.state.action

import app.edit.core2.Action
import com.tencent.videocut.model.MediaModel

/**
 * The cover is kept: [photoModel] is the video-frame model and [videoModel] the album-photo model.
 */
data class ConfirmCoverAction(val photoModel: MediaModel, val videoModel: MediaModel) : Action
