/*
 * Wraps one TemplateTimelineState and implements both the Action and MarkerAction interfaces.
 */
package app.edit.action

import app.edit.action2.MarkerAction
import app.edit.core2.Action
import app.editor.state.TemplateTimelineState

data class UpdateTimelineAction(val timelineState: TemplateTimelineState) : Action, MarkerAction
