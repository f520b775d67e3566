/*
 * Lays out a horizontal list and brings a chosen item to the centre, either at once or by
 * animation. A centre request is stored as a pending position, and centerOnPosition tries it right
 * away. After each layout, onLayoutCompleted records the viewport width and the first child's
 * width, and posts another try to the main thread if a request is still pending and the viewport
 * has a width. A request made before the first layout therefore waits for that layout. Animated
 * scrolls use CenterSmoothScroller, which lines up the item's centre with the list's centre and
 * keeps the duration within bounds.
 */
package com.tencent.libui.iconlist

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.tencent.logger.Logger

/**
 * 居中对齐的RecycleViewLayoutManager，主要是用于实现1.scrollToPosition的时候，item居中显示 2.异步加载Item的实现，比如item size从0=>not 0
 */
open class CenterLayoutManager : LinearLayoutManager {

    /**
     * Widths of the list and of its first laid-out child, taken from the last completed layout.
     * Both stay 0 until a layout has happened.
     */
    private var viewportWidth = 0
    private var childWidth = 0
    /**
     * Position waiting to be centred, or -1 when there is none. It is reset as soon as a scroll is
     * issued.
     */
    private var pendingPosition = -1

    companion object {}

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        orientation: Int,
        reverseLayout: Boolean
    ) : super(context, orientation, reverseLayout)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            // Any throwable from the standard layout pass is logged here and not rethrown.
            super.onLayoutChildren(recycler, state)

        } catch (e: Throwable) {
            Logger.e("CenterLayoutManager", "CenterLayoutManager onLayoutChildren error", e)
        }
    }


    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        viewportWidth = width
        if (childCount > 0) {
            val child = getChildAt(0)
            if (child != null) {
                childWidth = child.width
            }
        }

        // 如果有待执行的滚动，且当前viewport已经可用，则执行
        if (pendingPosition > -1 && viewportWidth > 0) {
            // Posting runs the scroll after this layout pass has finished, rather than starting it
            // from inside the pass.
            Handler(Looper.getMainLooper()).post {
                scrollToPendingCenter()
            }
        }
    }

    /**
     * Runs after whichever super constructor was used, so an orientation argument or XML attribute
     * is replaced by horizontal.
     */
    init {
        setOrientation(HORIZONTAL)
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val linearSmoothScroller = CenterSmoothScroller(recyclerView.context)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    fun centerOnPosition(position: Int) {
        pendingPosition = position
        scrollToPendingCenter()
    }

    fun scrollToPendingCenter() {
        val position = pendingPosition
        // While the viewport has no width, neither branch runs, and the position stays pending
        // until onLayoutCompleted tries again.
        if (position > -1 && viewportWidth > 0 && childWidth > 0) {
            // Centres an item only if it is as wide as the first child. A viewport of 1080 and a
            // child of 200 give an offset of 440.
            val offset = (viewportWidth - childWidth) / 2
            scrollToPositionWithOffset(position, offset)
            pendingPosition = -1
        } else if (position > -1 && viewportWidth > 0) {
            // childWidth未准备好，只滚动到position
            scrollToPosition(position)
            pendingPosition = -1
        }
    }

    open class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        companion object {}

        override fun calculateDtToFit(
            viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int
        ): Int {
            // Returns the box centre minus the view centre. A box of 0–1000 and a view of 700–900
            // give 500 − 800 = −300.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }

        override fun calculateTimeForScrolling(dx: Int): Int {
            val time = super.calculateTimeForScrolling(dx) // 系统默认计算时间
            // 设置最小和最大时间限制
            val minTime = 100 // 最小滚动时间（毫秒）
            val maxTime = 400 // 最大滚动时间（毫秒）
            // Clamps the default duration to 100–400 ms. An estimate of 30 becomes 100, and 900
            // becomes 400.
            return when {
                time < minTime -> minTime
                time > maxTime -> maxTime
                else -> time
            }
        }
    }
}
