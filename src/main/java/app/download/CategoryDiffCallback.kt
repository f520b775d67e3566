/*
 * Decides how a RecyclerView diff compares two category lists: items match by id, and their
 * contents match by name only.
 */
package app.download

import com.tencent.videocut.entity.CategoryEntity
import androidx.recyclerview.widget.DiffUtil

/**
 * 分类集合比较
 *
 */
class CategoryDiffCallback(
    val oldList: List<CategoryEntity>,
    val newList: List<CategoryEntity>
) : DiffUtil.Callback() {

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].name == newList[newItemPosition].name
    }

    /**
     * A category whose id is unchanged but whose name changed counts as the same item with changed
     * contents, not a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }
}
