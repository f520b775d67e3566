/*
 * Lets DiffUtil diff two category lists: entries match by id, and a matched pair counts as
 * unchanged when their names are equal.
 */
package app.picker.category

import com.tencent.videocut.entity.CategoryEntity
import androidx.recyclerview.widget.DiffUtil

class CategoryDiffCallback(
    private val oldList: List<CategoryEntity>,
    private val newList: List<CategoryEntity>
) : DiffUtil.Callback() {
    /**
     * getNewListSize() gives the new list size and getOldListSize() gives the old one.
     */
    override fun getNewListSize(): Int = newList.size
    override fun getOldListSize(): Int = oldList.size

    /**
     * Only the name is compared, so a change to any other field of a same-id entry triggers no
     * rebind.
     */
    override fun areContentsTheSame(oldIndex: Int, newIndex: Int): Boolean {
        return oldList[oldIndex].name == newList[newIndex].name
    }

    override fun areItemsTheSame(oldIndex: Int, newIndex: Int): Boolean {
        return oldList[oldIndex].id == newList[newIndex].id
    }
}
