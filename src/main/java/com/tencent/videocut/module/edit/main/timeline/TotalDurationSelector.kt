/*
 * Reads the timeline's total duration from the timeline state, as a Long.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState

internal object TotalDurationSelector : (EditState) -> Long {
    override fun invoke(it: EditState): Long = it.timeLineState.duration
}
