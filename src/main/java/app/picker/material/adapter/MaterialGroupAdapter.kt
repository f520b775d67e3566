/*
 * Lists IP groups, diffed by cid through IpDiffCallback. clickListener is passed to bindData on
 * every bind instead of being stored in the holder at creation. Every bind is also reported to
 * ClickTracker.
 */
package app.picker.material.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.videocut.picker.txvideo.adapter.CommonMaterialGroupViewHolder
import com.tencent.videocut.picker.txvideo.adapter.MaterialSearchAdapter

import app.picker.binding.SearchGroupItemBinding as ItemMaterialSearchGroupBinding
import video.report.api.ClickTracker

/**
 * 片段分组列表 adapter
 */
class MaterialGroupAdapter : ListAdapter<ipVideoClip.IP, CommonMaterialGroupViewHolder>(IpDiffCallback()) {

    /**
     * Read at bind time, so it can be set or replaced after the adapter is attached; rows take the
     * new value when they are next bound. A null value is passed through unchanged.
     */
    var clickListener: MaterialSearchAdapter.OnMaterialClickListener? = null

    override fun onBindViewHolder(holder: CommonMaterialGroupViewHolder, position: Int) {
        holder.bindData(getItem(position), clickListener)
        ClickTracker.getInstance().track(holder,position,getItemId(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonMaterialGroupViewHolder {
        val groupBinding = ItemMaterialSearchGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonMaterialGroupViewHolder(groupBinding)
    }
}
