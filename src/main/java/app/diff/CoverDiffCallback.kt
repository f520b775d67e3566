/*
 * Tells DiffUtil how two CoverSelectModel lists differ, with identity decided by full equality and
 * content by uuid.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.contribute.model.CoverSelectModel

class CoverDiffCallback(val oldList: List<CoverSelectModel>, private val newList: List<CoverSelectModel>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].equals(newList[newItemPosition])
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted, so equal covers with
     * matching uuid count as unchanged.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].uuid.equals(newList[newItemPosition].uuid)
    }
}
