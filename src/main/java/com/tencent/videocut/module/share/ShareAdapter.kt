/*
 * Shows share channels in a RecyclerView. Each row gets its icon and label, plus an element report
 * carrying the channel's action id and the shared URL. Clicking a row forwards the channel's
 * operation type to shareListener. setItems replaces the whole item list at once.
 */
package com.tencent.videocut.module.share

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import video.report.api.ClickTracker
import app.report7.ElementReporter
import app.core.feature.web.share.ShareDatumModel
import app.core.feature.web.share.ShareListener
import app.share.binding.ShareItemBinding
import app.util.ClickThrottleListener

class ShareAdapter(
    private val context: Context,
    private val shareUrl: String,
) : RecyclerView.Adapter<ShareAdapter.ShareItemViewHolder>() {

    private var items: List<ShareDatumModel> = emptyList()
    var shareListener: ShareListener? = null

    /**
     * Keeps the caller's list reference and rebinds every row, because no diffing is done.
     */
    fun setItems(shareDatumModels: List<ShareDatumModel>) {
        items = shareDatumModels
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ShareItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        // Reports under the element id page_share_channel, using the operation type's name as the
        // identifier. For example, QQ reports action_id 1003002, taken from toDTActionId.
        ElementReporter.bindElementReport(
            holder.itemView,
            "page_share_channel",
            item.operationType.toString(),
            mapOf(
                "action_id" to item.operationType.toDTActionId(),
                "jump_url" to shareUrl
            )
        )
        // getItemId is not overridden here, so the tracker receives RecyclerView.NO_ID for every
        // row.
        ClickTracker.getInstance().onBindViewHolder(holder, position, getItemId(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareItemViewHolder {
        val binding = ShareItemBinding.inflate(LayoutInflater.from(context))
        return ShareItemViewHolder(binding)
    }

    /**
     * Because the holder is an inner class, it reads shareListener at click time, so a listener
     * set after binding still receives the click.
     */
    inner class ShareItemViewHolder(val binding: ShareItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemModel: ShareDatumModel) {
            binding.templateCardImage.setImageResource(itemModel.iconRes)
            binding.templateCardName.setText(itemModel.textRes)
            binding.root.setOnClickListener(ClickThrottleListener {
                shareListener?.onShare(itemModel.operationType)
            })
        }
    }
}
