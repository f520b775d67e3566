/*
 * Generic holder of id, integer type, nullable extra and a time range defaulting to zero.
 */
package app.edit.action3

data class SelectItem<T>(
    val id: String,
    val type: Int,
    val timeRange: TimelineTimeRange = TimelineTimeRange(0, 0),
    val extra: T?)
