package com.tencent.videocut.module.cover.state.action

import app.edit.core2.Action
import com.tencent.videocut.model.CoverSourceType
import com.tencent.videocut.model.MediaModel

/**
 * The cover now comes from [coverType]: [mediaModel] is edited, [initModel] is the other type's model.
 */
data class SwitchCoverTypeAction(
    val coverType: CoverSourceType,
    val mediaModel: MediaModel,
    val initModel: MediaModel
) : Action
