package caption

import f.s.e.h_2

class CaptionItemDiffCallback : h_2.f_2<CaptionItemData>() {
    override fun a(oldItem: CaptionItemData, newItem: CaptionItemData): Boolean {
        // Full data-class equality: any field change, selection included, makes the items unequal.
        return oldItem == newItem
    }

    override fun b(oldItem: CaptionItemData, newItem: CaptionItemData): Boolean {
        return oldItem == newItem
    }
}
