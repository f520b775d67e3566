/*
 * Lets DiffUtil compare caption rows by full value equality.
 */
package caption

import androidx.recyclerview.widget.DiffUtil

class CaptionItemDiffCallback : DiffUtil.ItemCallback<CaptionItemData>() {
    override fun areContentsTheSame(oldItem: CaptionItemData, newItem: CaptionItemData): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: CaptionItemData, newItem: CaptionItemData): Boolean {
        // Items match only when every field is equal, so any change makes DiffUtil treat the row
        // as removed and inserted.
        return oldItem == newItem
    }
}
