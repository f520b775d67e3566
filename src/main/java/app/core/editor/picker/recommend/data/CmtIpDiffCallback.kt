package app.core.editor.picker.recommend.data

import androidx.recyclerview.widget.DiffUtil

/**
 * An IP is the same item when its cid and lid match.
 */
class CmtIpDiffCallback : DiffUtil.ItemCallback<IpRecommendItem>() {
    override fun areItemsTheSame(oldItem: IpRecommendItem, newItem: IpRecommendItem): Boolean =
        oldItem.cid == newItem.cid && oldItem.lid == newItem.lid

    override fun areContentsTheSame(oldItem: IpRecommendItem, newItem: IpRecommendItem): Boolean = oldItem == newItem
}
