package app.template.diff

import app.template.edit.textmap.fold.TextModel
import f.s.e.h_2

class ElementItemDiffCallback : h_2.f_2<TextModel>() {

    override fun a(oldItem: TextModel, newItem: TextModel): Boolean =
            oldItem == newItem

    /**
     * Identity follows uuid, so an item keeps matching even after its fields change.
     */
    override fun b(oldItem: TextModel, newItem: TextModel): Boolean =
            oldItem.uuid == newItem.uuid

}
