/*
 * Tells DiffUtil how two category lists differ: rows with equal ids count as the same item, and
 * equal entities count as unchanged content.
 */
package template.diff

import com.tencent.videocut.entity.CategoryEntity
import androidx.recyclerview.widget.DiffUtil

/**
 * The constructor takes the new list first and the old list second, and callers must pass them in
 * that order.
 */
class CategoryDiffCallback(
    private val newList: List<CategoryEntity>,
    private val oldList: List<CategoryEntity>
) : DiffUtil.Callback() {

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Compares whole entities by equals. areItemsTheSame compares only ids.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }
}
