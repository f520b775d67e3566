package app.ui

import app.loading.model.LoadingItemInfo
import androidx.recyclerview.widget.DiffUtil

class DiffCallback(
    private val oldList: List<LoadingItemInfo>,
    private val newList: List<LoadingItemInfo>,
) : DiffUtil.Callback() {
    /**
     * The sizes of the new and the old list.
     */
    override fun getNewListSize(): Int = newList.size

    override fun getOldListSize(): Int = oldList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem.data.id == newItem.data.id
            && oldItem.data.customMaterialData == newItem.data.customMaterialData
            && oldItem.data.name == newItem.data.name
            && oldItem.data.type == newItem.data.type
            && oldItem.data.coverUrl == newItem.data.coverUrl
            && oldItem.loadingStatus == newItem.loadingStatus
            && oldItem.loadingProgress == newItem.loadingProgress
    }

    /**
     * Matches on id alone, so a pair can pass here while areContentsTheSame reports a changed
     * status or progress.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem.data.id == newItem.data.id
    }
}
