/*
 * Shows transition icons in a RecyclerView, with list updates diffed by
 * TransitionIconDiffCallback. The view model and click listener are set through setters and stored
 * as nullable fields, so the adapter still binds rows before either is set. Each bind fills a
 * reusable icon item with its data and selected state, and reports the bind to ClickReporter. It
 * also attaches a throttled click handler that forwards the item, position and data to the
 * listener.
 */
package com.tencent.videocut.module.edit.main.transition

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.edit.player.mapping.TransitionIconData
import app.edit.player.mapping.TransitionIconDiffCallback
import app.edit.player.mapping.TransitionItemListener
import app.edit.player.mapping.TransitionReporter
import app.util.ClickThrottleListener
import com.tencent.report.sdk.event.collect.ClickReporter

internal class TransitionItemAdapter :
    ListAdapter<TransitionIconData, TransitionItemAdapter.ItemViewHolder>(TransitionIconDiffCallback()) {

    /**
     * Only read during binding to get the current selected index for reporting; if it is unset,
     * the index is 0.
     */
    private var viewModel: TransitionPanelViewModel? = null
    private var listener: TransitionItemListener? = null

    fun bindViewModel(viewModel: TransitionPanelViewModel) {
        this.viewModel = viewModel
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(com.tencent.libui.iconlist.online.OnlineLargeIconTextItem(parent.context))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val transition = getItem(position)
        holder.updateData(transition, position)
        ClickReporter.getInstance().onRecyclerBindViewHolder(holder, position, getItemId(position))
    }

    fun setItemListener(listener: TransitionItemListener) {
        this.listener = listener
    }

    inner class ItemViewHolder(
        private val item: com.tencent.libui.iconlist.online.OnlineLargeIconTextItem<TransitionIconData>,
    ) :
        RecyclerView.ViewHolder(item) {

        fun updateData(data: TransitionIconData, position: Int) {
            // This report runs on every bind, not on a tap, and it runs before the item receives
            // its new data.
            TransitionReporter.reportTransitionClick(
                item,
                viewModel?.getCurrentSelectIndex() ?: 0,
                data.res.resId,
                data.res.groupId,
            )
            item.data = data
            item.isSelected = data.res.isSelected
            // The handler is replaced on each bind, so a recycled view carries the position and
            // data it was last bound with.
            item.setOnClickListener(
                ClickThrottleListener {
                    // The listener is read at click time, so a listener set after binding still
                    // receives clicks; if none is set, the click is ignored.
                    listener?.onItemClick(item, position, data)
                }
            )
        }
    }
}
