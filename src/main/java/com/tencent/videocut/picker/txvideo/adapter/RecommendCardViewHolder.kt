/*
 * Binds one recommendation card model to its card view. Each bind builds a fresh
 * MaterialFeedAdapter and wires its item-click and item-bind callbacks to this holder's listener
 * and bindListener, tagged with the card id. The adapter then goes into the card config, and the
 * model's data list is submitted last. Both listeners are read when a callback fires, so they can
 * be assigned after bind.
 */
package com.tencent.videocut.picker.txvideo.adapter

import androidx.recyclerview.widget.RecyclerView

import com.tencent.videocut.picker.txvideo.view.cardview.ButtonType
import com.tencent.videocut.picker.txvideo.view.cardview.CommonRecommendCardView

import app.core.editor.picker.recommend.card.CardListener
import app.core.editor.picker.recommend.card.RecommendCardModel
import app.core.editor.picker.recommend.helper.CardMapper
import app.core.editor.picker.recommend.view.listener.ButtonClickListener

class RecommendCardViewHolder(private val cardView: CommonRecommendCardView<MaterialFeedAdapter.MaterialFeedItemViewHolder>) : RecyclerView.ViewHolder(cardView.rootView) {

    var listener: CardListener? = null

    /**
     * Gets the card id along with the inner item holder and position, so the caller can tell which
     * card an item belongs to.
     */
    var bindListener: ((vh: MaterialFeedAdapter.MaterialFeedItemViewHolder, id: Int, position: Int) -> Unit)? = null

    private fun buildAdapter(recommendCardModel: RecommendCardModel): MaterialFeedAdapter {
        return MaterialFeedAdapter().apply {
            setThumbnailSize(CardMapper.thumbnailSize(recommendCardModel.id))

            setItemClickListener { position ->
                listener?.onItemClick(recommendCardModel.id, position)
            }
            setBindListener { vh, position ->
                bindListener?.invoke(vh, recommendCardModel.id, position)
            }
        }
    }

    private fun bindCard(id: Int, adapter: MaterialFeedAdapter) {
        cardView.bindConfig(CardMapper.cardConfig(id, adapter))
        cardView.onButtonClickListener = object : ButtonClickListener {
            // The tag is dropped, so only the card id and button type reach the listener.
            override fun onButtonClick(tag: String, buttonType: ButtonType) {
                listener?.onButtonClick(id, buttonType)
            }
        }
    }

    /**
     * A new adapter is built on every bind. It is handed to the card config before its list is
     * submitted, so the card already holds the adapter when items arrive.
     */
    fun bind(recommendCardModel: RecommendCardModel) {
        val adapter = buildAdapter(recommendCardModel)
        bindCard(recommendCardModel.id, adapter)
        adapter.submitList(recommendCardModel.data)
    }
}
