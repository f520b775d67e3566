/*
 * Shows hot IP items as grid cells, spanCount wide (default 3), each with a cover image and a
 * title. onCreateViewHolder hands each ViewHolder the listener held at that moment, so
 * setItemClickListener must run before holders are created for their clicks to reach it. Each bind
 * loads the cover, sets a debounced click handler, and reports the hot-IP list exposure. It then
 * sets the thumbnail height from a value computed once from the screen width and records the
 * holder with ClickReporter.
 */
package com.tencent.videocut.picker.txvideo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader2 as ImageLoader
import app.core.editor.picker.R
import app.core.editor.picker.databinding.ItemCmtIpRecommendBinding
import app.core.editor.picker.recommend.data.CmtIpDiffCallback
import app.core.editor.picker.recommend.data.IpRecommendItem as CmtIpItem
import com.tencent.videocut.utils.DebounceClickListener
import app.util.DensityUtils as DpUtil
import app.util.ScreenUtils as ScreenUtil
import com.tencent.report.sdk.event.collect.ClickReporter
import com.tencent.videocut.picker.txvideo.report.Psg2VideoReporter

/**
 * 热门IP 三宫格样式的RecyclerView Adapter
 */

class CmtIPRecommendAdapter constructor(
    private val spanCount: Int = 3
) : ListAdapter<CmtIpItem, CmtIPRecommendAdapter.ViewHolder>(CmtIpDiffCallback()) {

    /**
     * The listener is fixed at construction; later calls to setItemClickListener do not reach
     * holders that already exist.
     */
    class ViewHolder(val viewBinding: ItemCmtIpRecommendBinding, private val listener: ItemClickListener?) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bindData(data: CmtIpItem) {
            val context = viewBinding.root.context
            ImageLoader.load(context, data.ipInfo.cover).apply {
                placeholder(R.color.cmt_ip_recommend_item_bg_color)
                centerCrop()
                into(viewBinding.ivThumbnail)
            }

            viewBinding.tvName.text = data.ipInfo.title
            viewBinding.root.setOnClickListener(DebounceClickListener {
                listener?.onItemClick(data)
            })
            // Runs on every bind, so a recycled cell reports again for each item it shows.
            Psg2VideoReporter.reportHotIpList(viewBinding.root, data.cid, data.lid)
        }
    }

    private var listener: ItemClickListener? = null

    fun setItemClickListener(listener: ItemClickListener?) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)
        holder.bindData(data)
        // 动态修改高度，高 = 宽 * 140 / 98
        calculateItemHeight(holder.viewBinding.ivThumbnail.context)
        // Only the height is changed; the width comes from the grid, and the height is derived to
        // match it.
        holder.viewBinding.ivThumbnail.layoutParams.height = itemHeight
        ClickReporter.getInstance().report(holder, position, getItemId(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = ItemCmtIpRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(viewBinding, listener)
    }

    /**
     * -1 marks the height as not yet computed; after the first bind it stays cached for the
     * adapter's lifetime.
     */
    private var itemHeight = -1

    /**
     * Cell width is screen width minus 32dp of outer margin and 8dp per gap, divided by spanCount,
     * then scaled by 140/98 using integer division. Example: at 1080px wide, with 32dp, 8dp, 140dp
     * and 98dp as 96, 24, 420 and 294 px, this gives (1080-96-48)/3=312 and 312*420/294=445.
     */
    fun calculateItemHeight(context: Context) {
        if (itemHeight == -1) {
            itemHeight = (ScreenUtil.screenWidth(context) - DpUtil.toPx(32f) - DpUtil.toPx(8f) * (spanCount - 1)) / spanCount * DpUtil.toPx(
                140
            ) / DpUtil.toPx(98)
        }
    }

    /**
     * 点击监听器
     */
    interface ItemClickListener {
        fun onItemClick(cmtIpItem: CmtIpItem)
    }

    companion object
}
