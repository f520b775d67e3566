/*
 * Lets DiffUtil treat text models with the same uuid as one item, and rebind that item only when
 * equals reports a difference.
 */
package app.template.diff

import app.template.edit.textmap.fold.TemplateEditTextModel as TextModel
import androidx.recyclerview.widget.DiffUtil

class ElementItemDiffCallback : DiffUtil.ItemCallback<TextModel>() {

    override fun areContentsTheSame(oldItem: TextModel, newItem: TextModel): Boolean =
            oldItem == newItem

    override fun areItemsTheSame(oldItem: TextModel, newItem: TextModel): Boolean =
            oldItem.uuid == newItem.uuid

}
