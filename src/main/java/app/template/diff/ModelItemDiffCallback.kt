/*
 * Lets DiffUtil treat sub-text models with the same index as one item, rebinding it only when
 * equals finds the contents changed.
 */
package app.template.diff

import app.template.edit.textmap.fold.TemplateEditSubTextModel as SubTextModel
import androidx.recyclerview.widget.DiffUtil

class ModelItemDiffCallback : DiffUtil.ItemCallback<SubTextModel>() {

    override fun areContentsTheSame(oldItem: SubTextModel, newItem: SubTextModel): Boolean =
            oldItem == newItem

    override fun areItemsTheSame(oldItem: SubTextModel, newItem: SubTextModel): Boolean =
            oldItem.index == newItem.index
}
