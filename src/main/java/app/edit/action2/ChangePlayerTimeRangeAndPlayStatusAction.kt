/*
 * Time range change that also carries a required isPlaying flag; the time fields keep their
 * defaults.
 */
package app.edit.action2

import com.tencent.tavcut.composition.model.component.TimeRange

data class ChangePlayerTimeRangeAndPlayStatusAction(override val timeRange: TimeRange? = null, override val totalTime: Long? = null, override val playEndStayOffset: Long = -1L,
                                             val isPlaying: Boolean
) : TimeRangeAction()
