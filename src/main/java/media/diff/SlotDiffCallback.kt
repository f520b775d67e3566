/*
 * A slot entry counts as the same item only while its slotID and its media path both match, so new
 * media in a slot counts as a new item; null mediaData on both sides matches.
 */
package media.diff

import app.res4.SlotMediaDataWrapper
import androidx.recyclerview.widget.DiffUtil

class SlotDiffCallback : DiffUtil.ItemCallback<SlotMediaDataWrapper>() {
    override fun areContentsTheSame(
        oldItem: SlotMediaDataWrapper,
        newItem: SlotMediaDataWrapper
    ) = oldItem == newItem

    override fun areItemsTheSame(
        oldItem: SlotMediaDataWrapper,
        newItem: SlotMediaDataWrapper
    ): Boolean {
        return oldItem.slotDetail.slotID == newItem.slotDetail.slotID
                && oldItem.mediaData?.mediaPath == newItem.mediaData?.mediaPath
    }
}
