package com.tencent.videocut.module.cover.state.action

import app.edit.core2.Action
import com.tencent.tavcut.composition.model.component.Size

/**
 * Gives the text items of the sticker [stickerId] their laid-out sizes, item i taking [textSizes][i].
 */
data class ApplyTextSizesAction(val textSizes: List<Size>, val stickerId: String) : Action
