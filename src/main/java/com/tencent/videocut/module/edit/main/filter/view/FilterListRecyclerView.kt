/*
 * A horizontal RecyclerView with no item animator, whose layout manager scrolls a chosen slot to
 * the middle. scrollToCenter stores an offset and then starts a smooth scroll. The custom
 * scroller's calculateDtToFit then centers the point offset plus one item widths past the target
 * view's start, assuming every slot is itemWidth wide.
 */
package com.tencent.videocut.module.edit.main.filter.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.edit.core.EditDimenIds
import com.tencent.libui.iconlist.CenterLayoutManager

class FilterListRecyclerView : RecyclerView {
    private val linearLayoutManager: FilterLayoutManager by lazy { FilterLayoutManager(context) }

    init {
        // Data changes are applied without item animations.
        itemAnimator = null
        layoutManager = linearLayoutManager
    }

    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs)
    constructor(ctx: Context, attrs: AttributeSet?, defStyle: Int) : super(ctx, attrs, defStyle)

    class FilterLayoutManager(context: Context) : LinearLayoutManager(context) {
        // Extra slots to shift by. The default -1 adds nothing, so the target view's own start is
        // used.
        private var pendingOffset = -1

        private val itemWidth: Int by lazy { context.resources.getDimensionPixelSize(EditDimenIds.filter_filter_item_width) }

        init {
            orientation = HORIZONTAL
        }

        override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
            val smoothScroller = FilterSmoothScroller(recyclerView.context)
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }

        fun setPendingOffset(offset: Int) {
            pendingOffset = offset
        }

        internal inner class FilterSmoothScroller(context: Context) : CenterLayoutManager.CenterSmoothScroller(context) {

            override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int
            ): Int {
                // With viewStart 200, itemWidth 100 and offset 1, this gives 400. For a box from 0
                // to 1000 the center is 500 and the item center is 450, so the result is a scroll
                // of 50.
                val pendingItemStart = viewStart + (pendingOffset + 1) * itemWidth
                // Box center minus item center.
                return (boxStart + ((boxEnd - boxStart) / 2)) - (pendingItemStart + (itemWidth / 2))
            }
        }
    }

    fun scrollToCenter(position: Int, offset: Int) {
        linearLayoutManager.setPendingOffset(offset)
        // The offset must be set before the scroll starts, because the scroller reads it. It is
        // never reset, so later smooth scrolls reuse it.
        smoothScrollToPosition(position)
    }

    fun getCurLayoutManager(): LinearLayoutManager {
        return linearLayoutManager
    }
}
