package app.editor.diff

import androidx.recyclerview.widget.DiffUtil
import app.switchmap.tts.TtsToneData

/**
 * 差量更新回调
 */
class DiffCallback(
    private val oldList: List<TtsToneData>,
    private val newList: List<TtsToneData>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Identity is id alone, so an item whose cover or name changes is rebound in place, not
     * removed and inserted.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldData = oldList[oldItemPosition]
        val newData = newList[newItemPosition]
        // Only these three fields count; other changes in TtsToneData cause no rebind.
        return oldData.id == newData.id &&
            oldData.coverUrl == newData.coverUrl &&
            oldData.name == newData.name
    }
}
