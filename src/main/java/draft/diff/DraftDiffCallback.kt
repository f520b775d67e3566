/*
 * Tells DiffUtil how two snapshots of draft wrappers relate: identity comes from the metadata id,
 * content sameness from whole-object equality.
 */
package draft.diff

import draft.model.DraftDataWrapper
import androidx.recyclerview.widget.DiffUtil

/**
 * @desc: 草稿列表差分回调
 *
 */
class DraftDiffCallback(private val oldList: List<DraftDataWrapper>, private val newList: List<DraftDataWrapper>):
    DiffUtil.Callback() {
    override fun getNewListSize(): Int = newList.size

    override fun getOldListSize(): Int = oldList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Data-class equality compares all four constructor fields, so toggling only the selected
        // or editing flag still counts as changed.
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].metadata.id == newList[newItemPosition].metadata.id
    }
}
