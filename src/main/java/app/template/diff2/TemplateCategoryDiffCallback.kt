/*
 * Diffs two category lists: items match only when the entities are fully equal, and contents match
 * when their category ids agree.
 */
package app.template.diff2

import androidx.recyclerview.widget.DiffUtil
import com.tencent.videocut.entity.template.TemplateCategoryEntity

/**
 * The new list comes first in the constructor, then the old one.
 */
class TemplateCategoryDiffCallback(
    private val newList: List<TemplateCategoryEntity>,
    private val oldList: List<TemplateCategoryEntity>
) : DiffUtil.Callback() {

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].categoryId == newList[newItemPosition].categoryId
    }
}
