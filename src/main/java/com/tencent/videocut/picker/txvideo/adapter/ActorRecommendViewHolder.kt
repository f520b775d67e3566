/*
 * Shows an actor-recommendation section as a card holding a horizontal list of material feed
 * items. One MaterialFeedAdapter is created per holder and attached to the card's recycler in
 * init. Each bind copies the section's RecommendItem entries into a local list, gives the adapter
 * at most the first ten, and sets the card's top-start title button. The adapter's click and bind
 * callbacks look items up by position in that same local list. Clicks go to the listener, and each
 * bound item is reported for exposure together with this holder's position and the current
 * callback.
 */
package com.tencent.videocut.picker.txvideo.adapter

import android.util.Size
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.editor.picker.recommend.data.RecommendItem
import app.core.editor.picker.recommend.data.RecommendItemListener
import app.core.editor.picker.recommend.data.RecommendSection
import app.core.editor.picker.recommend.model.RecommendData
import app.core.editor.picker.recommend.model.SearchCondition
import app.core.editor.picker.recommend.report.ExposureReporter
import app.core.editor.picker.recommend.view.card.CardConfig
import app.core.editor.picker.recommend.view.card.RecyclerConfig
import app.core.editor.picker.recommend.view.card.RecyclerProvider
import app.core.editor.utils.DpUtil
import shared.common.ui.decoration.SpacingItemDecoration
import com.tencent.videocut.picker.txvideo.model.IPGuideComponentType
import com.tencent.videocut.picker.txvideo.view.cardview.ButtonType
import com.tencent.videocut.picker.txvideo.view.cardview.CommonRecommendCardView

internal class ActorRecommendViewHolder(
    private val cardView: CommonRecommendCardView<MaterialFeedAdapter.MaterialFeedItemViewHolder>,
    listener: RecommendItemListener?
) : RecommendSection.ViewHolder(cardView) {
    /**
     * Read each time an item binds, so a value set after bind only affects exposure reports for
     * items bound later.
     */
    var callback: SearchCondition? = null
    /**
     * Shared with the adapter callbacks below. Adapter positions can index it because the
     * submitted list is its first ten entries in the same order.
     */
    private val items = mutableListOf<RecommendItem>()

    private val feedAdapter = MaterialFeedAdapter().apply {
        setOnItemClickListener {
            listener?.onItemClick(IPGuideComponentType.ACTOR_RECOMMENDATION, items[it])
        }
        // Reports the outer bindingAdapterPosition of this card, not the inner item position,
        // alongside the item found at the inner position.
        setOnItemBindListener { holder, position ->
            ExposureReporter.report(holder.itemView, IPGuideComponentType.ACTOR_RECOMMENDATION, items[position], bindingAdapterPosition, callback)
        }
        // Set here, before any item binds, because MaterialFeedAdapter applies the thumbnail size
        // inside each bindData call.
        DpUtil.toPx(97f).let {
            setThumbnailSize(Size(it, it))
        }
    }

    init {
        cardView.setupRecycler(
            RecyclerConfig(
                recyclerProvider = object : RecyclerProvider<MaterialFeedAdapter.MaterialFeedItemViewHolder> {
                    override fun layoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(cardView.context).apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                    }

                    override fun adapter(): RecyclerView.Adapter<MaterialFeedAdapter.MaterialFeedItemViewHolder> = feedAdapter

                    override fun itemDecoration(): RecyclerView.ItemDecoration = SpacingItemDecoration(
                        DpUtil.toPx(16f),
                        DpUtil.toPx(16f),
                        DpUtil.toPx(8f)
                    )

                    // A null animator turns off change and move animations in the horizontal list.
                    override fun itemAnimator(): RecyclerView.ItemAnimator? = null
                }
            )
        )
    }

    override fun bind(data: RecommendData) {
        // Clearing first keeps items from the previous section out of the list. filterIsInstance
        // drops entries of other types, so indices match the filtered order; for example, 15
        // matching items keep 15 here but only 10 are shown.
        items.clear()
        items.addAll(data.items.filterIsInstance<RecommendItem>())
        feedAdapter.submitList(items.take(10))

        // Exactly one button is configured: the section title at START_TOP with iconRes 0.
        cardView.configButtons(
            IPGuideComponentType.ACTOR_RECOMMENDATION.toString(),
            listOf(
                CardConfig(
                    ButtonType.START_TOP,
                    data.title,
                    iconRes = 0
                )
            )
        )
    }

    override fun unbind() {
        // 解绑
    }

    companion object
}
