/*
 * Reads the timeline state's timelineFlag boolean from the edit state, without transformation.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState

object TimelineFlagSelector : (EditState) -> Boolean {
    override fun invoke(state: EditState): Boolean {
        return state.timeLineState.timelineFlag
    }
}
