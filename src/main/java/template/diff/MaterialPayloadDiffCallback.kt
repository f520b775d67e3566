/*
 * Diffs material lists through MaterialDiffCallback. It also counts a row whose match with the
 * selected id changes, from oldId to newId, as a content change.
 */
package template.diff

import com.tencent.videocut.entity.MaterialEntity
import androidx.recyclerview.widget.DiffUtil

class MaterialPayloadDiffCallback(
    private val oldList: List<MaterialEntity>,
    private val newList: List<MaterialEntity>,
    private val oldId: String?,
    private val newId: String?
) : DiffUtil.Callback() {

    private val materialDiff = MaterialDiffCallback(newList, oldList)

    override fun getNewListSize(): Int {
        return materialDiff.newListSize
    }

    override fun getOldListSize(): Int {
        return materialDiff.oldListSize
    }

    /**
     * Called for same-id rows whose contents differ. Unequal entities get null, so the whole row
     * rebinds.
     */
    override fun getChangePayload(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Any? {
        return if (oldList[oldItemPosition] != newList[newItemPosition]) {
            null
        } else {
            newId
        }
    }

    /**
     * Example: with oldId A and newId B, an unchanged row with id A gives true versus false. It
     * therefore counts as changed and gets payload B.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldInfo = oldId == oldList[oldItemPosition].id
        val newInfo = newId == newList[newItemPosition].id
        return materialDiff.areContentsTheSame(oldItemPosition, newItemPosition) && oldInfo == newInfo
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return materialDiff.areItemsTheSame(oldItemPosition, newItemPosition)
    }
}
