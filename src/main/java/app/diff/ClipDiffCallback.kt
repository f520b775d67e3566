/*
 * Tells DiffUtil how two TemplateMaterialModel lists differ. Item identity compares whole models
 * with equals, and content sameness compares only their uuid.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.contribute.model.TemplateMaterialModel

/**
 * Both lists are held by reference and are not copied, so changing them while a diff runs changes
 * its result.
 */
class ClipDiffCallback(val oldList: List<TemplateMaterialModel>, private val newList: List<TemplateMaterialModel>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].equals(newList[newItemPosition])
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].uuid.equals(newList[newItemPosition].uuid)
    }
}
