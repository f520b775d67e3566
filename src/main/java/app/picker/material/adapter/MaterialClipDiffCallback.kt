/*
 * DiffUtil treats two RecommendIpModel entries as one row only when both cid and lid match. The
 * same cid under another lid is a separate row, and content is compared with equals.
 */
package app.picker.material.adapter

import androidx.recyclerview.widget.DiffUtil

import app.material.model.RecommendIpModel

/**
 * 素材视频信息比较工具
 */
class MaterialClipDiffCallback : DiffUtil.ItemCallback<RecommendIpModel>() {
    override fun areContentsTheSame(oldItem: RecommendIpModel, newItem: RecommendIpModel): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: RecommendIpModel,
        newItem: RecommendIpModel
    ): Boolean {
        return oldItem.cid == newItem.cid &&
            oldItem.lid == newItem.lid
    }
}
