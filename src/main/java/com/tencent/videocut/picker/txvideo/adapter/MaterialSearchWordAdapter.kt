/*
 * Shows search-suggestion rows built from SearchAssociativeUnit items through a ListAdapter, with
 * SearchAssociativeUnitDiffCallback deciding which rows changed. Each row shows the unit's keyword
 * with the adapter's keyword field highlighted, plus a clip count, a click hook to clickListener
 * and a report call. Changing keyword affects only rows bound afterwards.
 */
package com.tencent.videocut.picker.txvideo.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.module.picker.R
import app.picker.binding.ItemSearchWordBinding
import app.picker.material.adapter.SearchAssociativeUnitDiffCallback
import app.material.ui.HotMaterialReporter
import com.tencent.videocut.utils.ResourceUtil
import app.util.ClickThrottleListener
import video.report.api.ClickTracker as ViewReportCollector
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip.SearchAssociativeUnit

class MaterialSearchWordAdapter :
    ListAdapter<SearchAssociativeUnit, MaterialSearchWordAdapter.ViewHolder>(SearchAssociativeUnitDiffCallback()) {

    interface OnWordClickListener {
        fun onWordClicked(item: SearchAssociativeUnit)
    }

    var clickListener: OnWordClickListener? = null

    // 关键词
    var keyword: String = ""

    inner class ViewHolder(val binding: ItemSearchWordBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(item: SearchAssociativeUnit) {
            val context = binding.root.context
            // This local shadows the adapter's keyword only inside bindData; highlightKeyword
            // still reads the adapter field.
            val keyword = item.keyword

            // 高亮关键词
            binding.tvActorName.text = highlightKeyword(keyword, context)
            binding.tvFilmTotalNum.text = context.getString(R.string.film_snippet_desc, item.clipCount)

            binding.root.setOnClickListener(
                ClickThrottleListener(clickAction = {
                    clickListener?.onWordClicked(item)
                })
            )
            // Reports with the suggestion's own keyword, not the typed term.
            HotMaterialReporter.reportSearchAssociate(binding.root, keyword)
        }

        /**
         * Colors only the first, case-sensitive match of the adapter keyword. Example: keyword
         * "ab" in "xaby" gives startIndex 1 and a span from 1 to 3, end excluded. With no match
         * the text comes back unchanged.
         */
        private fun highlightKeyword(text: String, context: Context): CharSequence {
            if (keyword.isEmpty()) {
                return text
            }

            val startIndex = text.indexOf(keyword)
            if (startIndex >= 0) {
                val spannableString = SpannableString(text)
                val colorSpan = ForegroundColorSpan(ResourceUtil.getColor(context, R.color.tx_video_button_bg))
                spannableString.setSpan(colorSpan, startIndex, startIndex + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return spannableString
            }

            return text
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSearchWordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each bind also registers the row with ViewReportCollector by position and item id.
        getItem(position).let { holder.bindData(it) }
        ViewReportCollector.getInstance().onBindViewHolder(holder, position, getItemId(position))
    }
}
