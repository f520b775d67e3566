/*
 * Lists recommendation cards, each hosted in a new CommonRecommendCardView wrapped by a
 * RecommendCardViewHolder. holderListener is copied into each holder when it is created, so
 * setCardHolderListener only affects holders created afterwards. The card bind callback reads the
 * adapter's bindListener property each time it fires, so that property can be changed at any time.
 * onBindViewHolder notifies bindListener, binds the card, then records the holder with
 * ClickReporter.
 */
package com.tencent.videocut.picker.txvideo.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.core.editor.picker.recommend.data.CardBindListener
import app.core.editor.picker.recommend.data.CardHolderListener
import app.core.editor.picker.recommend.data.RecommendCardDiffCallback
import app.core.editor.picker.recommend.data.RecommendCardItem
import com.tencent.report.sdk.event.collect.ClickReporter
import com.tencent.videocut.picker.txvideo.view.cardview.CommonRecommendCardView

internal class RecommendCardAdapter : ListAdapter<RecommendCardItem, RecommendCardViewHolder>(RecommendCardDiffCallback()) {
    private var holderListener: CardHolderListener? = null

    var bindListener: CardBindListener? = null

    fun setCardHolderListener(listener: CardHolderListener?) {
        holderListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendCardViewHolder {
        return RecommendCardViewHolder(CommonRecommendCardView(parent.context)).apply {
            listener = holderListener
            // The lambda forwards to the adapter's current bindListener at call time instead of
            // capturing it, so a later reassignment is seen by existing holders.
            bindListener = { holder, pos, cardPosition ->
                this@RecommendCardAdapter.bindListener?.onBindCard(holder, pos, cardPosition)
            }
        }
    }

    override fun onBindViewHolder(
        viewHolder: RecommendCardViewHolder,
        position: Int
    ) {
        // Notified before the card is bound, so the listener sees the holder still showing its
        // previous item.
        bindListener?.onBindViewHolder(viewHolder, position)
        val data = getItem(position)
        viewHolder.bind(data)
        ClickReporter.getInstance().report(viewHolder, position, getItemId(position))
    }
}
