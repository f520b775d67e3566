/*
 * Value pair of a timeline start time and duration, equal by content.
 */
package app.edit.action3

data class TimelineTimeRange(
    val startTime: Long,
    val duration: Long
)
