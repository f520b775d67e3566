/*
 * Returns the timeline state's totalTimeline list of composition Timeline components, straight
 * from the edit state.
 */
package com.tencent.videocut.module.edit.main.timeline

import com.tencent.tavcut.composition.model.component.Timeline

import app.edit.state.EditState

object TimelineListSelector : (EditState) -> List<Timeline> {
    override fun invoke(state: EditState): List<Timeline> {
        return state.timeLineState.totalTimeline
    }
}
