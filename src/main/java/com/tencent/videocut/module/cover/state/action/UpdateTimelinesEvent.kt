package com.tencent.videocut.module.cover.state.action

import app.edit.core2.Action
import com.tencent.tavcut.composition.model.component.Timeline

/**
 * The render model changed: its [timelines], at playback position [from].
 */
data class UpdateTimelinesEvent(val timelines: List<Timeline>, val from: Long) : Action
