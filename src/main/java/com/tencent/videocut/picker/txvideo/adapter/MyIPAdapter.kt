/*
 * Lists IP entries as film cards that show a title, a clip count and a cover, and calls the
 * constructor's listener with the IP that was tapped. setItems replaces the whole list, and each
 * bind reports the row through MaterialReporter and ViewReportCollector.
 */
package com.tencent.videocut.picker.txvideo.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader2
import app.core.module.picker.R
import app.picker.binding.FilmItemBinding as FilmItemLayoutBinding
import app.report4.MaterialReporter
import app.util.ClickThrottleListener
import video.report.api.ClickTracker as ViewReportCollector
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip.IP

class MyIPAdapter(val context: Context, private val listener: (IP) -> Unit) :
    RecyclerView.Adapter<MyIPAdapter.FilmViewHolder>() {

    private val items = mutableListOf<IP>()

    override fun onBindViewHolder(holder: FilmViewHolder, position: Int) {
        val ip = items[position]
        MaterialReporter.reportWorkList(holder.itemView, position, ip.cid, ip.cid)
        holder.bind(ip)
        ViewReportCollector.getInstance().onBindViewHolder(holder, position, getItemId(position))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilmViewHolder {
        // Inflation, strings and image loading use the constructor context rather than the
        // parent's context.
        val binding = FilmItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return FilmViewHolder(binding, listener)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<IP>) {
        // Elements are copied into the adapter's own list, so later changes to the caller's list
        // don't show until setItems runs again.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    inner class FilmViewHolder(private val binding: FilmItemLayoutBinding, listener: (IP) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The click handler is attached once per holder and reads item only when tapped, so it
         * sends the IP bound most recently. Before the first bind item is null, and taps do
         * nothing.
         */
        init {
            binding.root.setOnClickListener(
                ClickThrottleListener(isGlobal = true, clickAction = {
                    item?.let { listener.invoke(it) }
                })
            )
        }
        var item: IP? = null

        fun bind(data: IP) {
            item = data
            binding.filmName.text = data.title
            binding.filmSnippetNum.text = context.getString(R.string.film_snippet_desc, data.clipCount)
            ImageLoader2.load(context, data.cover).into(binding.filmThumbnail)
        }
    }
}
