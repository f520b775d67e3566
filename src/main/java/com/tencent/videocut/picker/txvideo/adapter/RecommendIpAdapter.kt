/*
 * Shows recommended IP names as text rows through a ListAdapter diffed by
 * MaterialClipDiffCallback. A tap on a row goes to clickListener with that row's RecommendIpModel,
 * and each bind also reports the row with the model's cid and lid.
 */
package com.tencent.videocut.picker.txvideo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.picker.binding.ItemRecommendIpBinding
import app.picker.material.adapter.MaterialClipDiffCallback
import app.material.model.RecommendIpModel
import app.material.ui.HotMaterialReporter
import app.util.ClickThrottleListener
import video.report.api.ClickTracker as ViewReportCollector

class RecommendIpAdapter : ListAdapter<RecommendIpModel, RecommendIpAdapter.ViewHolder>(MaterialClipDiffCallback()) {

    interface OnIpClickListener {
        fun onIpClicked(model: RecommendIpModel)
    }

    /**
     * Read at click time, so it can be assigned after rows are already bound.
     */
    var clickListener: OnIpClickListener? = null

    inner class ViewHolder(val viewBinding: ItemRecommendIpBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        fun onBindView(model: RecommendIpModel) {
            viewBinding.tvTitle.text = model.name
            // Replaced on every bind, so a recycled row passes on the model it currently shows.
            viewBinding.root.setOnClickListener(
                ClickThrottleListener(clickAction = {
                    clickListener?.onIpClicked(model)
                })
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRecommendIpBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(getItem(position))
        HotMaterialReporter.reportRecommend(holder.itemView, getItem(position).cid, getItem(position).lid)
        ViewReportCollector.getInstance().onBindViewHolder(holder, position, getItemId(position))
    }
}
