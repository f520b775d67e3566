/*
 * Time range change; every TimeRangeAction field is overridable, with defaults null, null and -1.
 */
package app.edit.action2

import com.tencent.tavcut.composition.model.component.TimeRange

data class ChangePlayerTimeRangeAction(override val timeRange: TimeRange? = null, override val totalTime: Long? = null, override val playEndStayOffset: Long = -1L) : TimeRangeAction()
