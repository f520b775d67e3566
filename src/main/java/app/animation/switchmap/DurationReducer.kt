/*
 * Sets the draft duration from UpdateDraftDurationAction and keeps the previous value for every
 * other action.
 */
package app.animation.switchmap

import app.edit.action3.UpdateDraftDurationAction
import app.edit.core2.Action

fun reduceDuration(action: Action, ori: Long): Long {
    return when (action) {
        is UpdateDraftDurationAction -> {
            action.duration
        }
        else -> {
            ori
        }
    }
}
