/*
 * Carries one total duration, as a Long, inside an Action.
 */
package app.edit.action

import app.edit.core2.Action

data class InitPlayerDurationAction(
    val totalDuration: Long
) : Action
