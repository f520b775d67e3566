/*
 * Carries a cover path string and implements both MarkerAction and Action.
 */
package app.edit.action

import app.edit.action2.MarkerAction
import app.edit.core2.Action

data class UpdateCoverAction(
    val coverPath: String
) : MarkerAction, Action
