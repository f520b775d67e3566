/*
 * Lists hot clip collections through a ListAdapter, which diffs submitted lists with
 * MaterialDiffCallback. Each bind fills the thumbnail, name and clip count. It also reports a
 * hot-play exposure with the item's cid and lid, and registers the holder with ClickTracker using
 * the item id at that position.
 */
package com.tencent.videocut.picker.txvideo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import video.report.api.ClickTracker
import app.image.ImageLoader2
import app.res5.ColorRes
import app.res4.StringResources
import app.picker.binding.HotClipItemBinding as ItemHotClipCollectionBinding
import app.picker.material.adapter.MaterialDiffCallback
import app.material.model.MaterialClipCollectionModel
import app.material.ui.HotMaterialReporter
import app.util.ClickThrottleListener

class MaterialCollectionAdapter : ListAdapter<MaterialClipCollectionModel, MaterialCollectionAdapter.ViewHolder>(MaterialDiffCallback()) {

    interface OnItemClickListener {
        fun onItemClick(data: MaterialClipCollectionModel)
    }

    var listener: OnItemClickListener? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)

        HotMaterialReporter.reportHotPlay(holder.itemView, item.cid, item.lid)

        ClickTracker.getInstance().onBindViewHolder(holder, position, getItemId(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemHotClipCollectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Declared inner so that click handlers read the adapter's listener when the click fires. A
     * listener assigned after holders are bound still takes effect, and a null listener makes the
     * click a no-op.
     */
    inner class ViewHolder(
        val viewBinding: ItemHotClipCollectionBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(data: MaterialClipCollectionModel) {
            // centerCrop fills the thumbnail view, trimming the cover where the aspect ratios
            // differ. The translucent white placeholder shows until loading finishes.
            ImageLoader2.load(viewBinding.root.context, data.thumbnailUrl)
                .placeholder(ColorRes.white_alpha_05)
                .centerCrop()
                .into(viewBinding.ivThumbnail)
            viewBinding.tvTitle.text = data.name
            viewBinding.tvClipNum.text = viewBinding.root.context.getString(StringResources.hot_clip_collection_num, data.num)
            viewBinding.root.setOnClickListener(ClickThrottleListener(clickAction = {
                listener?.onItemClick(data)
            }))
        }
    }
}
