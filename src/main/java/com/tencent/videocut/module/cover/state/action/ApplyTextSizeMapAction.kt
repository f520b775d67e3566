package com.tencent.videocut.module.cover.state.action

import app.edit.core2.Action
import com.tencent.tavcut.composition.model.component.Size

/**
 * The laid-out text item sizes of several stickers at once, by sticker uuid.
 */
data class ApplyTextSizeMapAction(val textSizeMap: Map<String, List<Size>>) : Action
