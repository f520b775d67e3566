/*
 * Compares two ThemeDataManager snapshots for DiffUtil: rows are the same item when their theme
 * ids match. Their contents count as unchanged only when id, name, cover, blurCover, categoryId
 * and groupRes are all equal.
 */
package app.edit.filter

import androidx.recyclerview.widget.DiffUtil
import app.filter.model.ThemeDataManager

class FilterDiffCallback(
    private val oldList: ThemeDataManager,
    private val newList: ThemeDataManager
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.listData.size

    override fun getNewListSize(): Int = newList.listData.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList.listData[oldItemPosition]
        val newItem = newList.listData[newItemPosition]
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList.listData[oldItemPosition]
        val newItem = newList.listData[newItemPosition]
        // The report lambda and any hand-set downloadState are not compared, so a change to only
        // those does not mark the row as changed.
        return oldItem.id == newItem.id
            && oldItem.name == newItem.name
            && oldItem.cover == newItem.cover
            && oldItem.blurCover == newItem.blurCover
            && oldItem.categoryId == newItem.categoryId
            && oldItem.groupRes == newItem.groupRes
    }
}
