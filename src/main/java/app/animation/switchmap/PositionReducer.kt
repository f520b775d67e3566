/*
 * Takes the position from UpdateTotalTimelineAction's updateTime; every other action keeps the
 * previous value.
 */
package app.animation.switchmap

import app.edit.action3.UpdateTotalTimelineAction
import app.edit.core2.Action

fun reducePosition(action: Action, ori: Long): Long {
    return when (action) {
        is UpdateTotalTimelineAction -> {
            action.updateTime
        }
        else -> {
            ori
        }
    }
}
