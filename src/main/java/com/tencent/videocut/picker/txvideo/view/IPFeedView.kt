/*
 * Shows a five-column vertical staggered grid of covers below a title area that can be hidden. The
 * init block sets up the adapter, the spacing and negative side margins, then turns scrolling off.
 * It also fills three placeholder items, which updateCovers later inserts after the first real
 * cover each time it rebuilds the adapter's list.
 */
package com.tencent.videocut.picker.txvideo.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.util.DensityUtils
import app.util.ScreenUtils
import com.app.videocut.picker.databinding.IpFeedViewBinding
import com.app.videocut.picker.txvideo.adapter.CoverAdapter
import com.app.videocut.picker.txvideo.adapter.CoverItem
import com.app.ui.decoration.MediaSource

class IPFeedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = IpFeedViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = CoverAdapter()
    /**
     * Placeholder covers with an empty URL and flag true, filled once in init and reused by every
     * updateCovers call.
     */
    private val items = mutableListOf<CoverItem>()

    init {
        binding.recyclerView.run {
            adapter = this@IPFeedView.adapter

            val spanCount = 5

            layoutManager =
                StaggeredGridLayoutManager(
                    spanCount,
                    StaggeredGridLayoutManager.VERTICAL
                ).apply {
                    // Without gap handling, items keep their spans after layout instead of being
                    // moved to fill gaps.
                    gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
                }

            val mediaSpace = DensityUtils.dp2px(12f)
            addItemDecoration(MediaSource(Rect(), mediaSpace, mediaSpace))

            //margin 适配
            val lp = layoutParams
            // The grid's width (five 98dp columns plus four 12dp gaps) minus the screen width,
            // halved per side; at density 3 that is (1470 + 144 − 1080) / 2 = 267, giving −267px
            // margins that let the grid spill evenly past both edges.
            val mirrorDiff =
                (DensityUtils.dp2px(98f) * spanCount + DensityUtils.dp2px(12f) * 4 - ScreenUtils.getScreenWidth()) / 2
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.setMargins(
                    -mirrorDiff,
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                    -mirrorDiff,
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                )
                // The params object is assigned back so that the changed margins take effect.
                this.layoutParams = lp
            }

            setScrollEnable(false)
        }

        repeat(3) {
            this.items.add(CoverItem("", true))
        }
    }

    fun updateCovers(coverList: List<String>, isNetWorkCover: Boolean) {
        // The title area is shown only when the covers come from the network.
        binding.titleContainer.visibility = if (isNetWorkCover) VISIBLE else GONE
        adapter.setData(
            coverList.map { CoverItem(it, false) }
                .toMutableList()
                .apply {
                    // The list needs at least one cover, because index 1 must not exceed its size;
                    // covers [a, b] become [a, p, p, p, b].
                    addAll(1, items)
                }
        )
    }
}
