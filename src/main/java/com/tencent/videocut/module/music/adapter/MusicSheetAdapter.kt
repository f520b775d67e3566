/*
 * Displays a list of song lists as rows showing cover, name and nickname, and hands a tapped list
 * to the callback given at construction. Each bind also registers the row with ReportHelper for
 * element and exposure reporting, and reports the bind to ClickReporter.
 */
package com.tencent.videocut.module.music.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.report.sdk.event.collect.ClickReporter
import com.tencent.trpcprotocol.tvc.musicSearch.musicSearch.QQMusicSongList
import com.tencent.videocut.report.helper.ReportHelper
import app.image.ImageLoader2 as ImageLoader
import com.tencent.videocut.module.music.databinding.ItemMusicSheetBinding
import com.tencent.videocut.utils.DebounceClickListener

class MusicSheetAdapter(
    private val itemClickListener: (QQMusicSongList) -> Unit
) : RecyclerView.Adapter<MusicSheetAdapter.ViewHolder>() {

    private var items: List<QQMusicSongList> = emptyList()

    override fun getItemCount(): Int = items.size

    fun setItems(items: List<QQMusicSongList>) {
        // The whole list is replaced without diffing, so every visible row is rebound.
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMusicSheetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val musicSheet = items[position]
        holder.binding.itemCover.also { coverImageView ->
            ImageLoader.load(holder.binding.root.context, musicSheet.cover).into(coverImageView)
        }
        holder.binding.itemTitle.text = musicSheet.name
        holder.binding.itemDesc.text = musicSheet.nickname
        // The listener is reset on every bind, so a recycled holder always passes the sheet now
        // shown, not the one it held before.
        holder.itemView.setOnClickListener(DebounceClickListener{
            itemClickListener.invoke(musicSheet)

        })
        // The sheet id serves both as the element identifier and as the musiclist_id parameter.
        ReportHelper.bindElement(holder.itemView, "music_search_listfloat", musicSheet.id, mapOf("musiclist_id" to musicSheet.id))
        ReportHelper.exposeElement(holder.itemView)
        // Unless stable ids are enabled, getItemId returns RecyclerView.NO_ID here.
        ClickReporter.getInstance().onRecyclerBindViewHolder(holder, position, getItemId(position))
    }

    class ViewHolder(val binding: ItemMusicSheetBinding) : RecyclerView.ViewHolder(binding.root)
}
