/*
 * DiffUtil pairs clip wrappers by their model's id. Because the wrapper is a data class, a change
 * in status, isSelected, selectIndex or isSelectable counts as a content change and the row is
 * rebound in place.
 */
package app.picker.material.adapter

import androidx.recyclerview.widget.DiffUtil

class MaterialWrapperDiffCallback : DiffUtil.ItemCallback<MaterialClipWrapper>() {
    override fun areContentsTheSame(oldItem: MaterialClipWrapper, newItem: MaterialClipWrapper): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: MaterialClipWrapper, newItem: MaterialClipWrapper): Boolean {
        return oldItem.materialClipModel.id == newItem.materialClipModel.id
    }
}
