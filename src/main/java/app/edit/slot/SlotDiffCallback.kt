/*
 * Slot list item callback. Rows are matched by slot ID and rebound when any SlotMediaData field
 * differs, using data-class equality.
 */
package app.edit.slot

import androidx.recyclerview.widget.DiffUtil

class SlotDiffCallback : DiffUtil.ItemCallback<SlotMediaData>() {
    override fun areItemsTheSame(oldItem: SlotMediaData, newItem: SlotMediaData): Boolean {
        return oldItem.slotDetail.slotID == newItem.slotDetail.slotID
    }

    override fun areContentsTheSame(oldItem: SlotMediaData, newItem: SlotMediaData): Boolean {
        return oldItem == newItem
    }
}
