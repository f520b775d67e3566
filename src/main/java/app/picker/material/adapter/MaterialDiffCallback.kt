/*
 * DiffUtil pairs MaterialClipCollectionModel entries by cid together with lid, and rebinds only
 * when equals reports a difference.
 */
package app.picker.material.adapter

import androidx.recyclerview.widget.DiffUtil

import app.material.model.MaterialClipCollectionModel

/**
 * 资产视频信息比较工具
 */
class MaterialDiffCallback : DiffUtil.ItemCallback<MaterialClipCollectionModel>() {
    override fun areContentsTheSame(
        oldItem: MaterialClipCollectionModel,
        newItem: MaterialClipCollectionModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: MaterialClipCollectionModel,
        newItem: MaterialClipCollectionModel
    ): Boolean {
        // Both keys must match. A model with the same cid but a different lid is removed and
        // inserted rather than updated.
        return oldItem.cid == newItem.cid &&
            oldItem.lid == newItem.lid
    }
}
