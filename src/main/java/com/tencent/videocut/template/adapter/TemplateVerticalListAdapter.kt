/*
 * Shows template materials as small thumbnail cards with rounded covers and marks the one whose id
 * is selectedId with a highlight view. Both the list and the selection change through DiffUtil
 * with MaterialPayloadDiffCallback. Every rebind goes through the full onBindViewHolder, since no
 * payload overload is defined. Card clicks are passed to the PreviewCallback set with setListener.
 */
package com.tencent.videocut.template.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import video.report.api.ClickTracker
import app.image.ImageLoader2
import app.template.adapter.switchmap.TemplateViewHolder
import app.template.ui.binding.SmallVerticalItemBinding
import template.diff.MaterialPayloadDiffCallback
import app.preview.PreviewCallback
import app.report2.TemplateReporter
import app.util.ClickThrottleListener
import com.tencent.videocut.entity.MaterialEntity

class TemplateVerticalListAdapter() : RecyclerView.Adapter<TemplateViewHolder>() {
    private var items: List<MaterialEntity> = emptyList()
    private var selectedId: String? = null
    private var listener: PreviewCallback? = null

    override fun getItemCount() = items.size

    /**
     * The current selected id is passed as both old and new, so only list content changes are
     * dispatched. items is replaced before dispatch so that rebinding sees the new data.
     */
    fun submitList(data: List<MaterialEntity>) {
        val diff = DiffUtil.calculateDiff(
            MaterialPayloadDiffCallback(
                items,
                data,
                selectedId,
                selectedId,
            )
        )
        items = data
        diff.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        val binding =
            SmallVerticalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = TemplateViewHolder(binding)
        val image = binding.imageCover
        // The outline provider rounds the cover and clipToOutline makes that rounding clip the
        // image; each holder gets its own provider.
        image.outlineProvider = CardOutlineProvider(holder)
        image.clipToOutline = true
        return holder
    }

    /**
     * Diffing the same list against the old and new ids rebinds only the rows that gained or lost
     * the selection, toggling their selectedView; null clears the selection.
     */
    fun setSelectedId(id: String?) {
        val diff = DiffUtil.calculateDiff(
            MaterialPayloadDiffCallback(
                items,
                items,
                selectedId,
                id
            )
        )
        selectedId = id
        diff.dispatchUpdatesTo(this)
    }

    /**
     * Selection-change payloads also end up here, so each selection change reloads the cover image
     * and resets the click listener.
     */
    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        val item = items[position]
        ImageLoader2.with(holder.itemView).load(item.icon).into(holder.binding.imageCover)
        if (selectedId == item.id) {
            holder.binding.selectedView.visibility = View.VISIBLE
        } else {
            holder.binding.selectedView.visibility = View.GONE
        }
        holder.itemView.setOnClickListener(ClickThrottleListener {
            listener?.onMaterialClick(item)
        })
        TemplateReporter.reportCardExpose(holder.itemView, item, position)
        ClickTracker.getInstance().reportBind(holder, position, getItemId(position))
    }

    fun setListener(holderListener: PreviewCallback) {
        listener = holderListener
    }

}
