package com.tencent.videocut.module.cover.state.action

import app.edit.core2.Action
import com.tencent.videocut.model.MediaModel

/**
 * The models of both cover types were rebuilt: [mediaModel] is the one being edited, [otherModel]
 * the other type's.
 */
data class UpdateCoverModelsAction(val mediaModel: MediaModel, val otherModel: MediaModel) : Action
