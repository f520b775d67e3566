/*
 * DiffUtil pairs IP entries by cid alone. An IP whose other fields change under the same cid is
 * rebound in place, because content is compared with the message's equals.
 */
package app.picker.material.adapter

import androidx.recyclerview.widget.DiffUtil

import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip

/**
 * 片段分组信息比较工具
 */
class IpDiffCallback : DiffUtil.ItemCallback<ipVideoClip.IP>() {
    override fun areContentsTheSame(oldItem: ipVideoClip.IP, newItem: ipVideoClip.IP): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: ipVideoClip.IP, newItem: ipVideoClip.IP): Boolean {
        return oldItem.cid == newItem.cid
    }
}
