/*
 * Lays out three children as a header, a sticky bar and a content area, and scrolls the whole
 * layout vertically between 0 and maxScrollY so the header slides away and the sticky bar stops at
 * the top. onMeasure sizes the content to fill the height below the sticky bar and derives
 * maxScrollY, and scrollTo clamps every scroll into that range. Drags, and fling steps from the
 * OverScroller, move the layout until it is collapsed, after which scrolling goes to the
 * RecyclerView given to setCurrentContentView. As a nested scrolling parent it takes scroll and
 * fling from that RecyclerView first while the header is partly shown.
 */
package com.tencent.libui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.OverScroller

import androidx.core.view.NestedScrollingParent2
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.SmartRefreshLayout

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * layout顶部header，中间sticky，底部占满整个height的content。
 * 整体支持滚动，sticky到顶部后继续滑动，由content内部滑动。
 */
class StickyLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), NestedScrollingParent2 {
    /**
     * Children 0, 1 and 2, assigned in onFinishInflate; while they are null, onMeasure skips its
     * extra sizing.
     */
    private var headerView: View? = null
    private var stickyView: View? = null
    private var contentView: View? = null

    /**
     * RecyclerView that receives scrolling once the layout sits at maxScrollY; set from outside
     * and may be null.
     */
    private var currentContentView: RecyclerView? = null
    private val scroller = OverScroller(getContext())
    private var velocityTracker: VelocityTracker? = null
    private val minFlingVelocity: Int
    private val maxFlingVelocity: Int
    private val touchSlop: Int

    private var headerHeight: Int = 0
    private var stickyMargin: Int = 0
    /**
     * Largest allowed scrollY, equal to headerHeight minus stickyMargin; stays 0 until onMeasure
     * runs with the children present.
     */
    private var maxScrollY: Int = 0

    /**
     * When false, touches are not intercepted, onTouchEvent returns false and nested scrolls are
     * refused.
     */
    var enableScroll: Boolean = true

    /**
     * downY is kept for the slop test over the whole gesture, while lastX and lastY hold the
     * previous event for per-move deltas.
     */
    private var downY = 0f
    private var lastY: Float = 0f
    private var lastX: Float = 0f
    private var isDragging = false
    /**
     * Scroller position at the previous computeScroll step; 0 marks a fling that has just started,
     * so its first step moves nothing.
     */
    private var lastFlingY = 0

    private var scrollValueListener: ScrollValueListener? = null
    private var swipeRefreshLayout: View? = null
    /**
     * Set after the first search, so the ancestor walk runs once even when no SmartRefreshLayout
     * is found.
     */
    private var swipeRefreshSearched = false

    init {
        val configuration = ViewConfiguration.get(context)
        minFlingVelocity = configuration.scaledMinimumFlingVelocity
        maxFlingVelocity = configuration.scaledMaximumFlingVelocity
        touchSlop = configuration.scaledTouchSlop
    }

    /**
     * 向上查找祖先中的SmartRefreshLayout，只查找一次。
     */
    private fun getSwipeRefreshLayout(): View? {
        if (swipeRefreshSearched) {
            return swipeRefreshLayout
        }
        var parent = getParent()
        while (parent is ViewGroup) {
            if (parent is SmartRefreshLayout) {
                swipeRefreshLayout = parent
                break
            } else {
                parent = parent.getParent()
            }
        }
        swipeRefreshSearched = true
        return swipeRefreshLayout
    }

    /**
     * Starts an unbounded fling from scrollY with the velocity negated, so a positive velocityY
     * makes currY fall, which computeScroll turns into a positive dy that collapses the header.
     */
    fun fling(velocityY: Int) {
        lastFlingY = 0
        scroller.fling(0, this.scrollY, 0, -velocityY, 0, 0, Int.MIN_VALUE, Int.MAX_VALUE)
        invalidate()
    }

    fun stopFling() {
        if (!scroller.isFinished) {
            scroller.abortAnimation()
        }
    }

    fun initVelocityTracker() {
        if (null == velocityTracker) {
            velocityTracker = VelocityTracker.obtain()
        }
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            // The scroller's movement since the last step with its sign flipped, so positive dy
            // scrolls down into the content; e.g. lastFlingY 500 and currY 470 give dy 30.
            val dy = if (lastFlingY == 0) 0 else lastFlingY - scroller.currY
            // When moving toward the top while pinned at maxScrollY, each step is handed to the
            // content view until it reaches its top, then the layout itself scrolls.
            if (dy < 0) {
                if (scrollY >= maxScrollY) {
                    if (currentContentView?.canScrollVertically(-1) == true) {
                        currentContentView?.scrollBy(0, dy)
                    } else {
                        scrollBy(0, dy)
                    }
                } else {
                    if (scrollY == 0) {
                        stopFling()
                    } else {
                        scrollBy(0, dy)
                    }
                }
            } else if (dy > 0) {
                // Collapsed: the content scrolls down until it reaches its end, then
                // scrollContentBy returns false and the fling stops.
                if (scrollY >= maxScrollY) {
                    if (!scrollContentBy(dy)) {
                        stopFling()
                    }
                } else {
                    scrollBy(0, dy)
                }
            }
            // Recorded on every step so the next step has a base; invalidate keeps computeScroll
            // running while the scroller is active.
            lastFlingY = scroller.currY
            invalidate()
        }
    }

    fun recycleVelocityTracker() {
        velocityTracker?.let {
            it.recycle()
            velocityTracker = null
        }
    }

    val scrollValue: Int
        get() = scrollY

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount < 3) {
            throw RuntimeException("StickyLayout must have 3 children.")
        }
        headerView = getChildAt(0)
        stickyView = getChildAt(1)
        contentView = getChildAt(2)
    }

    /**
     * 滑动小冲突，上下滑动交给stickyLayout内部处理，左右滑动交由当前contentView处理。
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!enableScroll) {
            return super.onInterceptTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                downY = event.y
                lastY = downY
                isDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                val y = event.y
                val dx = Math.abs(lastX - x)
                val dy = Math.abs(lastY - y)
                lastX = x
                lastY = y
                // Slop is measured from the down position, so once passed, isDragging stays true
                // until UP or CANCEL.
                if (Math.abs(y - downY) > touchSlop) {
                    isDragging = true
                }
                // Intercepts only a mostly vertical move past slop whose y, in this view's
                // coordinates, is less than maxScrollY.
                if (dy > dx && y < maxScrollY && isDragging) {
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isDragging = false
            else -> {}
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (null != headerView && null != contentView) {
            headerHeight = headerView!!.measuredHeight
            val stickyViewHeight = stickyView!!.measuredHeight
            // Example with stickyMargin 0: measuredHeight 1000, sticky 100 and header 300 give
            // content height 900 and a new measured height of 1300, which is 300 more than before,
            // exactly maxScrollY.
            val height = measuredHeight - stickyViewHeight - stickyMargin
            setMeasuredDimension(measuredWidth, headerHeight + height + stickyViewHeight)
            // Measured with an exact height so that, with the header scrolled off, sticky bar and
            // content fill the first measured height.
            contentView!!.measure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
            maxScrollY = headerHeight - stickyMargin
        }
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        if (velocityX != 0f && velocityY == 0f) {
            return false
        }
        // While the header is partly shown this layout flings itself, and reports the fling
        // consumed only when there is no content view or it is at its top.
        if (scrollY < maxScrollY) {
            fling(velocityY.toInt())
            return currentContentView == null || !currentContentView!!.canScrollVertically(-1)
        }
        return false
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        stopFling()
        // Fully expanded and moving toward the top: the content's fling is stopped.
        if (scrollY == 0 && dy < 0) {
            stopContentNestedScroll()
        }
        // Downward dy collapses the header first; upward dy expands it only once the content is at
        // its top, so currentContentView must be set before an upward nested scroll arrives.
        var parentScroll = dy > 0 && scrollY < maxScrollY
        if (dy < 0 && scrollY <= maxScrollY) {
            parentScroll = !currentContentView!!.canScrollVertically(-1)
        }
        if (parentScroll) {
            // Example: scrollY 100, maxScrollY 300, dy 40 moves the layout to 140 and marks all 40
            // pixels consumed, so the child does not move.
            scrollBy(0, dy)
            consumed[1] = dy
        }
    }

    override fun onScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int) {
        super.onScrollChanged(left, top, oldLeft, oldTop)
        // The ancestor SmartRefreshLayout is enabled only while scrollY is 0, that is, when this
        // layout is fully expanded.
        getSwipeRefreshLayout()?.isEnabled = scrollY == 0
        scrollValueListener?.onScrollValueChanged(scrollY)
    }

    override fun getNestedScrollAxes(): Int {
        return SCROLL_AXIS_VERTICAL
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return true
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return enableScroll
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        scrollValueListener?.onScrollStopped()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!enableScroll) {
            return false
        }
        // Every event of the gesture is tracked, and true is always returned while enabled so the
        // rest of the gesture keeps coming here.
        initVelocityTracker()
        velocityTracker?.addMovement(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                stopFling()
                stopContentNestedScroll()
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val y = event.y
                // Positive when the finger moves up, scrolling the layout toward maxScrollY
                // through the clamping scrollTo.
                val dy = (lastY - y).toInt()
                scrollBy(0, dy)
                lastY = y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                lastY = 0f
                val tracker = velocityTracker
                // Pixels per second capped at maxFlingVelocity; tracker is non-null because
                // initVelocityTracker ran at the start of this call.
                tracker?.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                val velocity = tracker!!.yVelocity.toInt()
                if (abs(velocity) > minFlingVelocity) {
                    // Negated into a scroll velocity: a finger moving up at -2000 flings with 2000
                    // and collapses the header.
                    fling(-velocity)
                }
                recycleVelocityTracker()
                scrollValueListener?.onScrollStopped()
            }
            else -> {}
        }
        return true
    }

    override fun scrollTo(x: Int, y: Int) {
        // Every scroll, including scrollBy and fling steps, is clamped into 0..maxScrollY; e.g.
        // with maxScrollY 300, y 450 becomes 300 and y -20 becomes 0.
        val tempY = min(max(0, y), maxScrollY)
        if (y != scrollY) {
            super.scrollTo(x, tempY)
        }
    }

    fun setCurrentContentView(recyclerView: RecyclerView?) {
        // Stops a running fling so its remaining steps are not applied to the new view.
        stopFling()
        currentContentView = recyclerView
    }

    fun setOnScrollValueChangeListener(listener: ScrollValueListener?) {
        this.scrollValueListener = listener
    }

    /**
     * Returns false, scrolling nothing, when there is no content view or it cannot scroll further
     * down; computeScroll ends the fling on false.
     */
    fun scrollContentBy(dy: Int): Boolean {
        if (currentContentView == null) {
            return false
        }
        if (!currentContentView!!.canScrollVertically(1)) {
            return false
        }
        currentContentView?.scrollBy(0, dy)
        return true
    }

    fun stopContentNestedScroll() {
        // Stops only the content's TYPE_NON_TOUCH nested scroll, its fling, leaving a touch scroll
        // alone.
        currentContentView?.stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
    }

    /**
     * onScrollValueChanged gets scrollY on every scroll change; onScrollStopped fires at the end
     * of a touch gesture and at each nested scroll stop.
     */
    interface ScrollValueListener {
        fun onScrollStopped()

        fun onScrollValueChanged(scrollValue: Int)
    }
}
