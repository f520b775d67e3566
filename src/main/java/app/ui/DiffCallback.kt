package app.ui

import app.loading.model.LoadingItemInfo
import f.s.e.h_2

class DiffCallback(
    private val oldList: List<LoadingItemInfo>,
    private val newList: List<LoadingItemInfo>,
) : h_2.b() {
    /**
     * a() counts the new list and b() the old one.
     */
    override fun a(): Int = newList.size

    override fun b(): Int = oldList.size

    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem.data.id == newItem.data.id
            && oldItem.data.extra == newItem.data.extra
            && oldItem.data.name == newItem.data.name
            && oldItem.data.type == newItem.data.type
            && oldItem.data.url == newItem.data.url
            && oldItem.loadingStatus == newItem.loadingStatus
            && oldItem.loadingProgress == newItem.loadingProgress
    }

    /**
     * Matches on id alone, so a pair can pass here while a() reports a changed status or progress.
     */
    override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem.data.id == newItem.data.id
    }
}
