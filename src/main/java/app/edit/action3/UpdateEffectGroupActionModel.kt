/*
 * Plain data holder for an id plus nullable start, end and track values.
 */
package app.edit.action3

data class UpdateEffectGroupActionModel(
    val id: String,
    val startTimeUs: Long?,
    val endTimeUs: Long?,
    val trackIndex: Int?
)
