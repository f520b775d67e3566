/*
 * Timeline reducer: UpdateTimelineAction replaces the timeline state wholesale; other actions keep
 * it, defaulting a null state to a new empty one.
 */
package app.edit.clip2

import app.edit.action.UpdateTimelineAction
import app.edit.core2.Action
import app.editor.state.TemplateTimelineState

fun reduceTimeline(action: Action, oldTimelineState: TemplateTimelineState?): TemplateTimelineState {
    val timelineState = oldTimelineState ?: TemplateTimelineState()
    return when (action) {
        is UpdateTimelineAction -> action.timelineState
        else -> timelineState
    }
}
