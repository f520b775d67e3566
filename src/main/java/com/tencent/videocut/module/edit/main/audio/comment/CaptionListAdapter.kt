/*
 * Shows caption rows in a RecyclerView and keeps their selection by copying items and resubmitting
 * the list, so ListAdapter diffing redraws only what changed. onCreateViewHolder builds
 * fixed-height rows, and onBindViewHolder maps each item's selected, multi-select and empty flags
 * onto the row's views. A click either flips one item or makes it the single selection and asks
 * the listener to seek; with no listener set, no seek happens.
 */
package com.tencent.videocut.module.edit.main.audio.comment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tencent.libui.utils.FontUtils
import app.download.ui.DrawableIds
import app.ui.binding4.CommentCaptionItemBinding
import app.util.ClickThrottleListener
import app.util.DensityUtils
import app.util.TimeUtil2
import caption.CaptionItemData
import caption.CaptionItemDiffCallback
import caption.CaptionListener
import caption.CaptionViewHolder
import com.tencent.report.sdk.event.collect.ClickReporter

class CaptionListAdapter : ListAdapter<CaptionItemData, CaptionViewHolder>(CaptionItemDiffCallback()) {

    private var listener: CaptionListener? = null

    fun setListener(listener: CaptionListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaptionViewHolder {
        val binding = CommentCaptionItemBinding.inflate(LayoutInflater.from(parent.context))
        // Inflating without a parent leaves the root with no layout params, so full width and a
        // 40dp height (converted to pixels) are set here.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(40f))
        binding.tvPosition.typeface = FontUtils.loadTypeface(parent.context)
        return CaptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CaptionViewHolder, position: Int) {
        val data = getItem(position)
        // The selected state feeds state-based drawables, while the background is still swapped
        // explicitly below.
        holder.binding.root.isSelected = data.isSelected
        if (data.isSelected) {
            holder.binding.root.setBackgroundResource(DrawableIds.bg_radius4_white1a)
        } else {
            holder.binding.root.background = null
        }

        if (data.isMultipleMode) {
            holder.binding.cbItem.visibility = View.VISIBLE
            holder.binding.tvPosition.visibility = View.GONE
        } else {
            holder.binding.cbItem.visibility = View.GONE
            holder.binding.tvPosition.visibility = View.VISIBLE
        }

        if (data.isEmpty) {
            holder.binding.tvTag.visibility = View.VISIBLE
        } else {
            holder.binding.tvTag.visibility = View.GONE
        }

        // The checkbox always mirrors isSelected, so multi-select rows show their selection
        // through it.
        holder.binding.cbItem.isChecked = data.isSelected
        holder.binding.tvPosition.text = TimeUtil2.formatDuration(data.position)
        holder.binding.tvContent.text = data.content
        // Multi-select mode toggles the item; otherwise the item becomes the only selected one
        holder.binding.root.setOnClickListener(ClickThrottleListener { _ ->
            val pos = holder.adapterPosition
            // The position is read at click time because the bound position may be stale after
            // later list changes, and NO_POSITION means the row is leaving.
            if (pos == RecyclerView.NO_POSITION) return@ClickThrottleListener
            val data = getItem(pos)
            if (data.isMultipleMode) {
                // currentList is read-only, so a mutable copy with a copied item gives the diff a
                // changed row.
                val list = currentList.toMutableList()
                val item = data.copy(isSelected = !data.isSelected)
                list[pos] = item
                submitList(list)
            } else if (!data.isSelected) {
                var list = currentList.toMutableList()
                list[pos] = data.copy(isSelected = true)
                listener?.onSeek(data.position)
                // If item 2 is selected and item 5 is clicked, item 2 is cleared here, leaving
                // only item 5 selected.
                for ((index, caption) in list.withIndex()) {
                    if (index != pos && caption.isSelected) {
                        list[index] = caption.copy(isSelected = false)
                    }
                }
                submitList(list)
            }
        })
        // getItemId is not overridden here, so the adapter's default id is reported.
        ClickReporter.getInstance().onRecyclerBindViewHolder(holder, position, getItemId(position))
    }

    companion object

}
