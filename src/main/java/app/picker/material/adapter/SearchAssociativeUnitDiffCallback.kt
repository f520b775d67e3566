/*
 * DiffUtil pairs suggested search units by keyword text alone. A change in any other field of a
 * unit with the same keyword only triggers a rebind.
 */
package app.picker.material.adapter

import androidx.recyclerview.widget.DiffUtil

import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip

/**
 * 关联词比较工具
 */
class SearchAssociativeUnitDiffCallback : DiffUtil.ItemCallback<ipVideoClip.SearchAssociativeUnit>() {
    override fun areContentsTheSame(
        oldItem: ipVideoClip.SearchAssociativeUnit,
        newItem: ipVideoClip.SearchAssociativeUnit
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: ipVideoClip.SearchAssociativeUnit,
        newItem: ipVideoClip.SearchAssociativeUnit
    ): Boolean {
        return oldItem.keyword == newItem.keyword
    }
}
