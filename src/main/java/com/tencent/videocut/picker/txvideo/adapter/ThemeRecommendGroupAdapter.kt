/*
 * Shows theme groups as items with a cover, title and clip count, diffed through
 * ThemeGroupDiffCallback. onCreateViewHolder passes the current listener into each new holder. The
 * listener must therefore be set before holders are created, and later changes do not reach
 * holders that already exist. Thumbnail height and corner radius are computed once from the screen
 * width and column count, then cached. Each bind applies them and reports exposure and click data.
 */
package com.tencent.videocut.picker.txvideo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.tencent.libui.iconlist.RoundImageView

import com.tencent.videocut.utils.DebounceClickListener
import app.core.editor.utils.DpUtils
import app.util.ScreenUtils
import app.image.ImageLoader2 as ImageLoader
import app.core.editor.picker.R
import app.core.editor.picker.databinding.ItemThemeRecommendGroupBinding
import app.core.editor.picker.recommend.card.ThemeGroupDiffCallback
import app.core.editor.picker.recommend.helper.ItemExposureHelper
import app.core.editor.picker.recommend.data.ThemeGroupItem
import com.tencent.report.sdk.event.collect.ClickReporter

class ThemeRecommendGroupAdapter(private val columnCount: Int = 2) : ListAdapter<ThemeGroupItem, ThemeRecommendGroupAdapter.ViewHolder>(ThemeGroupDiffCallback()) {

    var listener: OnItemClickListener? = null
    /**
     * -1 means not yet computed; the first call to computeSizes fills this and the radius, and
     * both then stay fixed.
     */
    private var thumbnailHeight = -1
    private var thumbnailRadius = -1

    class ViewHolder(val binding: ItemThemeRecommendGroupBinding, private val listener: OnItemClickListener?) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ThemeGroupItem) {
            with(binding) {
                ImageLoader.load(root.context, data.coverUrl).apply {
                    placeholder(R.color.white_alpha_05)
                    crop()
                    into(binding.ivThumbnail)
                }
                tvTitle.text = data.title
                this.tvClipNum.text = root.context.getString(R.string.hot_clip_collection_num, data.clipCount)
                // The listener here is the one captured when this holder was created, wrapped so
                // repeated fast taps are debounced.
                this.root.setOnClickListener(DebounceClickListener { listener?.onItemClick(data) })
            }
        }
    }

    private fun computeSizes() {
        if (thumbnailHeight == -1) {
            val listHorizontalPadding = 32f
            val minHorizontalGap = 8f
            // Splits the screen width, minus side padding and the gaps between columns, evenly
            // across columns. For example, on a 1080px screen at 3x density with two columns:
            // (1080 - 96 - 24) / 2 = 480px. The height then keeps a 48:84 ratio (about 274px) and
            // the radius a 4:84 ratio (about 22px).
            val width = (ScreenUtils.screenWidth() - DpUtils.dp2px(listHorizontalPadding) - (columnCount - 1) * DpUtils.dp2px(minHorizontalGap)) / columnCount
            thumbnailHeight = (width * DpUtils.dp2px(48) / DpUtils.dp2px(84f))
            if (thumbnailRadius == -1) {
                thumbnailRadius = (width * DpUtils.dp2px(4) / DpUtils.dp2px(84f))
            }
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = getItem(position)

        holder.bind(model)
        // Sizes depend only on the screen and column count, so after the first bind this call only
        // checks the cached value.
        computeSizes()
        holder.binding.ivThumbnail.layoutParams.height = thumbnailHeight
        holder.binding.ivThumbnail.roundCorner(thumbnailRadius)
        // Exposure and click reporting run on every bind, so a rebound item is reported again.
        ItemExposureHelper.report(holder.itemView, model.id, model.title)
        ClickReporter.instance().report(holder, position, getItemId(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(ItemThemeRecommendGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
        return holder
    }

    interface OnItemClickListener {
        fun onItemClick(item: ThemeGroupItem)
    }

    companion object
}
