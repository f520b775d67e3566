/*
 * Binds recommendation material items into MaterialFeedItemView instances built in code. Owners
 * register a click callback, a bind callback and an optional thumbnail size through setters; the
 * inner holders read these adapter fields when they run. onBindViewHolder calls the bind callback
 * first, then fills the view, then records the holder with ClickReporter. Binding hides the
 * serializing tag when its text is blank, formats the clip count with ten-thousand or
 * hundred-million units, applies the thumbnail size if one is set, and loads the cover.
 */
package com.tencent.videocut.picker.txvideo.adapter

import android.util.Size
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.editor.base.context.AppContext
import app.core.editor.picker.R
import app.core.editor.picker.recommend.data.MaterialFeedDiffCallback
import app.core.editor.picker.recommend.data.RecommendItem
import com.tencent.videocut.utils.DebounceClickListener
import com.tencent.report.sdk.event.collect.ClickReporter
import com.tencent.videocut.picker.txvideo.view.MaterialFeedItemView
import java.math.BigDecimal
import java.math.RoundingMode

internal class MaterialFeedAdapter :
    ListAdapter<RecommendItem, MaterialFeedAdapter.MaterialFeedItemViewHolder>(
        MaterialFeedDiffCallback()
    ) {
    /**
     * Receives the clicked holder's bindingAdapterPosition, which callers use to look items up in
     * their own list.
     */
    private var itemClickListener: ((position: Int) -> Unit)? = null

    private var bindListener: ((holder: MaterialFeedItemViewHolder, position: Int) -> Unit)? = null

    private var thumbnailSize: Size? = null

    /**
     * Declared inner so bindData can read the adapter's click listener and thumbnail size.
     */
    inner class MaterialFeedItemViewHolder(private val feedView: MaterialFeedItemView) :
        RecyclerView.ViewHolder(feedView) {
        fun bindData(data: RecommendItem) {
            feedView.setOnClickListener(DebounceClickListener {
                // The position is read when the click happens, not at bind time, so it reflects
                // moves made after binding.
                itemClickListener?.invoke(bindingAdapterPosition)
            })
            if (data.serializingText.isBlank()) {
                feedView.setSerializingTagVisibility(View.GONE)
            } else {
                feedView.setSerializingTagVisibility(View.VISIBLE)
                feedView.setSerializingText(data.serializingText)
            }
            feedView.setClipNumText(
                feedView.context.getString(
                    R.string.material_feed_item_clip_num,
                    formatCount(data.clipCount)
                )
            )
            feedView.setItemName(data.name)

            // When no size was set, the view keeps its own default thumbnail size.
            thumbnailSize?.let {
                feedView.setThumbnailSize(it)
            }

            feedView.loadThumbnail(data.coverUrl)
        }

        /**
         * Counts below 10000, including negatives, print as they are. Otherwise the count is
         * divided by the unit and rounded to one decimal. Examples: 12345 gives 1.2 followed by
         * the ten_thousand string, and 150000000 gives 1.5 followed by the one_hundred_million
         * string.
         */
        fun formatCount(count: Int): String {
            return if (count < 10000) {
                count.toString()
            } else if (count < 100000000) {
                "${roundTo(count * 1.0 / 10000, 1)}${AppContext.get().getString(R.string.ten_thousand)}"
            } else {
                "${roundTo(count * 1.0 / 100000000, 1)}${AppContext.get().getString(R.string.one_hundred_million)}"
            }
        }
    }

    /**
     * BigDecimal(d) uses the exact binary value of d, then rounds half up to i decimal places. For
     * example, 1.25 becomes 1.3, and the Double result prints with at least one decimal, such as
     * 1.0.
     */
    fun roundTo(d: Double, i: Int): Double {
        return BigDecimal(d).setScale(i, RoundingMode.HALF_UP).toDouble()
    }

    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        itemClickListener = listener
    }

    fun setOnItemBindListener(listener: (holder: MaterialFeedItemViewHolder, position: Int) -> Unit) {
        bindListener = listener
    }

    fun setThumbnailSize(size: Size) {
        thumbnailSize = size
    }

    override fun onBindViewHolder(holder: MaterialFeedItemViewHolder, position: Int) {
        // The bind callback runs before the view is filled, so it sees the holder still showing
        // its previous content.
        bindListener?.invoke(holder, position)
        val data = getItem(position)
        holder.bindData(data)
        ClickReporter.getInstance().report(holder, position, getItemId(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaterialFeedItemViewHolder {
        return MaterialFeedItemViewHolder(MaterialFeedItemView(parent.context))
    }

    companion object
}
