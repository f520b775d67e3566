package app.template.diff

import app.template.edit.textmap.fold.SubTextModel
import f.s.e.h_2

class ModelItemDiffCallback : h_2.f_2<SubTextModel>() {

    override fun a(oldItem: SubTextModel, newItem: SubTextModel): Boolean =
            oldItem == newItem

    /**
     * Items with the same index count as one item, whatever their content.
     */
    override fun b(oldItem: SubTextModel, newItem: SubTextModel): Boolean =
            oldItem.index == newItem.index
}
