/*
 * Abstract base holding the time range fields that the player time range actions override.
 */
package app.edit.action2

import app.edit.core2.Action
import com.tencent.tavcut.composition.model.component.TimeRange

abstract class TimeRangeAction() : Action {
    open val timeRange: TimeRange? = null
    open val totalTime: Long? = null
    open val playEndStayOffset: Long = -1L
}
