/*
 * Binds one search-result IP entry into a group row. It reports the exposure with the entry's cid
 * and lid, then fills the title, the clip count and a year-and-actors line, and loads the cover.
 * Throttled row clicks go to the optional search listener as onIpClicked.
 */
package com.tencent.videocut.picker.txvideo.adapter

import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader2
import app.res4.StringResources
import app.picker.binding.SearchGroupItemBinding
import app.material.ui.HotMaterialReporter
import app.util.ClickThrottleListener
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip

class CommonMaterialGroupViewHolder(
    val binding: SearchGroupItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bindData(ipModel: ipVideoClip.IP, searchItemClickListener: MaterialSearchAdapter.OnMaterialClickListener?) {
        HotMaterialReporter.reportSearchResultIp(binding.root, ipModel.cid, ipModel.lid)
        binding.filmName.text = ipModel.title
        binding.filmSnippetNum.text = binding.root.context.getString(StringResources.film_snippet_desc, ipModel.clipCount)
        binding.textFilmActor.text = buildActorLine(ipModel)
        ImageLoader2.load(binding.root.context, ipModel.cover)
            .into(binding.filmThumbnail)
        binding.root.setOnClickListener(ClickThrottleListener(clickAction = {
            searchItemClickListener?.onIpClicked(ipModel)
        }))
    }

    /**
     * Joins a nonzero year and the actor names with " · ". Year 2019 with actors A and B gives
     * "2019 · A · B", year 0 gives "A · B", and no year with no actors gives an empty string.
     */
    fun buildActorLine(ip: ipVideoClip.IP): String {
        val stringBuilder = StringBuilder()
        if (ip.year != 0) {
            stringBuilder.append(ip.year.toString())
        }

        for ((index, actor) in ip.actorsList.withIndex()) {
            if (index != 0 || ip.year != 0) {
                stringBuilder.append(" · ")
            }
            stringBuilder.append(actor.name)
        }

        return stringBuilder.toString()
    }
}
