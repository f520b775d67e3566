package com.tencent.videocut.module.cover.state.action

import app.edit.core2.Action

/**
 * The layer of the tapped sticker that is being edited; -1 when none.
 */
data class EditingLayerAction(val layerIndex: Int) : Action
