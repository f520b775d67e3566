/*
 * Plain data for a filter split: the source id, a new id and the split time.
 */
package app.edit.action3

data class SplitFilterActionModel(
    val id: String,
    val newId: String,
    val currentTimeUs: Long
)
