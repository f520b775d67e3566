/*
 * Shows materials as a horizontal row of rounded cover thumbnails, marking the one whose id equals
 * the selected id and forwarding throttled clicks to the registered PreviewCallback. List changes
 * and selection changes both go through MaterialPayloadDiffCallback and DiffUtil, so RecyclerView
 * gets targeted change notifications rather than a full refresh. In each update method the diff is
 * computed while the fields still hold their old values. Only then are the fields replaced and the
 * result dispatched.
 */
package com.tencent.videocut.template.adapter

import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.template.R
import app.image.ImageLoader2
import app.preview.PreviewCallback
import app.report2.TemplateReporter
import app.template.adapter.switchmap.BindingViewHolder
import app.template.ui.binding.SmallItemBinding as ItemTavuctTemplateSmallItemBinding
import app.util.ClickThrottleListener
import app.util.ThemeUtil
import template.diff.MaterialPayloadDiffCallback
import video.report.api.ClickTracker

/**
 * 模板列表adapter
 */
class TemplateHorizontalListAdapter : RecyclerView.Adapter<BindingViewHolder>() {


    /**
     * Current list, replaced only by updateItems so that every change is diffed against it.
     */
    private var items: List<MaterialEntity> = emptyList()

    /**
     * Id of the highlighted card, or null when no card is highlighted.
     */
    private var selectedId: String? = null

    /**
     * Receives material clicks; until setListener is called, clicks do nothing.
     */
    private var listener: PreviewCallback? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder(
            ItemTavuctTemplateSmallItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ).apply holder@{
            // The cover is clipped to a rounded outline once per holder, so later binds only swap
            // the image.
            binding.imageCover.apply {
                outlineProvider = CardOutlineProvider(this@holder)
                clipToOutline = true
            }
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = items[position]
        // 封面图
        ImageLoader2.with(holder.itemView).load(item.icon).into(holder.binding.imageCover)
        if (selectedId == item.id) {
            holder.binding.selectedView.visibility = View.VISIBLE
        } else {
            holder.binding.selectedView.visibility = View.GONE
        }

        // The listener is rebuilt on each bind so that the lambda captures the item now at this
        // position; it reads the listener at click time, so a later setListener still takes
        // effect.
        holder.itemView.setOnClickListener(ClickThrottleListener {
            listener?.onMaterialClick(item)
        })

        // Exposure reporting and click tracking are redone on every bind because a recycled holder
        // may now show a different item and position.
        TemplateReporter.reportCardExpose(holder.itemView, item, position)
        ClickTracker.getInstance().trackBind(holder, position, getItemId(position))
    }

    fun updateItems(data: List<MaterialEntity>) {
        // The same selected id is passed as both old and new, so the diff reflects list changes
        // only; it runs before items is reassigned because it compares the old list with data.
        val diffCallback = MaterialPayloadDiffCallback(items, data, selectedId, selectedId)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items = data
        diffResult.dispatchUpdatesTo(this)
    }

    fun setSelectedId(id: String?) {
        // Both sides use the same list, so only rows touched by moving the selection from the old
        // id to id can differ; selectedId is updated after the diff but before dispatch so that
        // rebinds read the new value.
        val diffCallback = MaterialPayloadDiffCallback(items, items, selectedId, id)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        selectedId = id
        diffResult.dispatchUpdatesTo(this)
    }

    fun setListener(holderListener: PreviewCallback) {
        listener = holderListener
    }

    private class CardOutlineProvider(private val holder: BindingViewHolder) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val context = holder.itemView.context
            if (context != null) {
                // The radius in pixels comes from a theme attribute resolved with the holder's
                // context; for example, an 8dp dimension on a 3x density screen gives 24, drawn as
                // a 24f corner on a rectangle the size of the view.
                val radium = view.resources.getDimensionPixelSize(
                    ThemeUtil.getThemeAttrResourceId(
                        R.attr.te_template_templatePreview_previewCard_radium,
                        context
                    )
                )
                outline.setRoundRect(0, 0, view.width, view.height, radium.toFloat())
            }
        }
    }
}
