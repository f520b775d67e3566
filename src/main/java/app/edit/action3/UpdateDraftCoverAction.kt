/*
 * Carries the new draft cover path, as a marker action.
 */
package app.edit.action3

import app.edit.action2.MarkerAction
import app.edit.core2.Action

data class UpdateDraftCoverAction(
    val coverPath: String
) : Action, MarkerAction
