/*
 * A data holder with an id; the start time, end time and trackIndex values are all nullable.
 */
package app.edit.action3

data class UpdateFilterActionModel(
    val id: String,
    val startTimeUs: Long?,
    val endTimeUs: Long?,
    val trackIndex: Int?
)
