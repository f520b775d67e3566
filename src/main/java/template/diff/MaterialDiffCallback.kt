/*
 * Tells DiffUtil how two material lists differ: rows with equal ids count as the same item, and
 * equal entities count as unchanged content.
 */
package template.diff

import com.tencent.videocut.entity.MaterialEntity
import androidx.recyclerview.widget.DiffUtil

/**
 * The constructor takes the new list before the old one, and MaterialPayloadDiffCallback passes
 * them in that order.
 */
class MaterialDiffCallback(
    private val newList: List<MaterialEntity>,
    private val oldList: List<MaterialEntity>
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
