package media.diff

import app.res4.SlotMediaDataWrapper
import f.s.e.h_2

class SlotDiffCallback : h_2.f_2<SlotMediaDataWrapper>() {
    override fun a(
        oldItem: SlotMediaDataWrapper,
        newItem: SlotMediaDataWrapper
    ) = oldItem == newItem

    override fun b(
        oldItem: SlotMediaDataWrapper,
        newItem: SlotMediaDataWrapper
    ): Boolean {
        // Slots match when both slotID and media path agree. Two slots with the same slotID and no
        // media also match, since null equals null.
        return oldItem.slotDetail.slotID == newItem.slotDetail.slotID
                && oldItem.mediaData?.mediaPath == newItem.mediaData?.mediaPath
    }
}
