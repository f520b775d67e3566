/*
 * Carries the draft's new duration, a Long, as a marker action.
 */
package app.edit.action3

import app.edit.action2.MarkerAction
import app.edit.core2.Action

data class UpdateDraftDurationAction(val duration: Long) : Action, MarkerAction
