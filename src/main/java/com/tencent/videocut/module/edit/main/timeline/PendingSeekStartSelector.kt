/*
 * Reads the preview state's start time, a Long, straight from the edit state.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState

object PendingSeekStartSelector : (EditState) -> Long {
    override fun invoke(state: EditState): Long {
        return state.previewState.startTime
    }
}
