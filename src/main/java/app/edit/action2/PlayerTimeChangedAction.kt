/*
 * Carries a total time as a Long inside a plain Action.
 */
package app.edit.action2

import app.edit.core2.Action

data class PlayerTimeChangedAction(val totalTime: Long) : Action
