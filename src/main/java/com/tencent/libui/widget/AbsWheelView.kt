/*
 * Provides a vertical scrolling picker whose subclasses supply the row height and row views, all
 * stacked in one inner vertical layout. The view is sized to show offsetItemNum rows above and
 * below the centre row. Every scroll change recomputes the centred row and passes it to
 * onItemBound for each child. Lifting a finger starts a 50 ms polling loop that waits until
 * scrollY stops changing, snaps to the nearest row boundary and reports the selection to the
 * listener. selectedPosition counts offset rows too, and setOffset must precede setItems because
 * rebuildItems reads offsetItemNum to size the view.
 */
package com.tencent.libui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView

abstract class AbsWheelView<DATA> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ScrollView(context, attrs, defStyleAttr) {
    /**
     * Pixel band of the centre row, built once on first request, so later changes to offsetItemNum
     * or the row height are not reflected.
     */
    private var visibleRange: FloatArray? = null
    private val contentLayout = LinearLayout(context)
    val items = mutableListOf<DATA>()
    /**
     * computeItemHeight runs only once, on first access, and every row, the content and the view
     * height use this single value.
     */
    private val itemHeightLazy by lazy { computeItemHeight() }
    var offsetItemNum = 1
    /**
     * Last scrollY sampled by scrollChecker; a new sample equal to this one means scrolling has
     * stopped.
     */
    private var scrollOffset: Int = 0
    /**
     * Index into items counted from the top of the content, so it includes the offset rows.
     */
    private var selectedPosition: Int = 0
    private var visibleCount: Int = 0
    private var listener: OnWheelViewListener? = null
    var viewWidth: Int = 0

    private val itemHeight: Int
    get() {
        return itemHeightLazy
    }

    init {
        isVerticalScrollBarEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        contentLayout.orientation = LinearLayout.VERTICAL
        addView(contentLayout)
    }

    abstract fun computeItemHeight(): Int
    abstract fun createItemView(item: DATA): View
    open fun onItemBound(itemIndex: Int, childIndex: Int, itemView: View) {}

    // 滚动停止后对齐到最近的项目
    private val scrollChecker: Runnable = Runnable {
        val newY = scrollY

        // Example with itemHeight 100 and offsetItemNum 1: a stopped scrollY of 260 gives itemPos
        // 2 and remainder 60, which is over 50, so it scrolls to 300 and selects position 4.
        if (scrollOffset - newY == 0) {
            val itemPos = scrollOffset / itemHeight
            val offset = scrollOffset % itemHeight

            when {
                offset == 0 -> {
                    selectedPosition = itemPos + offsetItemNum
                    notifyItemSelected()
                }

                offset > itemHeight / 2 -> {
                    // The selection is reported as soon as the smooth scroll starts, not when it
                    // ends.
                    post {
                        smoothScrollTo(0, scrollOffset - offset + itemHeight)
                        selectedPosition = itemPos + offsetItemNum + 1
                        notifyItemSelected()
                    }
                }

                else -> {
                    post {
                        smoothScrollTo(0, scrollOffset - offset)
                        selectedPosition = itemPos + offsetItemNum
                        notifyItemSelected()
                    }
                }
            }
        } else {
            // Still moving, so the new position becomes the baseline for the next check.
            scrollOffset = scrollY
            postDelayed(scrollChecker, 50L)  // 50ms后再次检查
        }
    }

    fun startScrollCheck() {
        // Records the position at release so the first check can tell whether the view is still
        // flinging.
        scrollOffset = scrollY
        postDelayed(scrollChecker, 50L)
    }

    fun updateContentHeight() {
        // The content and the view are both sized to visibleCount rows, and the cast requires the
        // parent to have given FrameLayout.LayoutParams.
        contentLayout.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            visibleCount * itemHeight
        )
        // 更新自身高度显示指定数量的项目
        val lp = layoutParams as FrameLayout.LayoutParams
        layoutParams = FrameLayout.LayoutParams(
            lp.width,
            visibleCount * itemHeight
        )
    }

    override fun fling(velocityY: Int) {
        // Passes a third of the velocity, so a fling travels a shorter distance.
        super.fling(velocityY / 3)
    }

    fun getSelectedIndex(): Int {
        // For example, with offsetItemNum 1 a selectedPosition of 4 gives index 3.
        return selectedPosition - offsetItemNum
    }

    fun getSelectedItem(): DATA {
        return items[selectedPosition]
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        updateVisibleItems(t)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.viewWidth = w
        setBackground(null)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            startScrollCheck()
        }
        return super.onTouchEvent(ev)
    }

    open fun setItems(list: List<DATA>) {
        items.clear()
        items.addAll(list)
        rebuildItems()
    }

    fun setOffset(offset: Int) {
        offsetItemNum = offset
        selectedPosition = offset
    }

    fun setOnWheelViewListener(listener: OnWheelViewListener?) {
        this.listener = listener
    }

    fun setSelection(position: Int) {
        this.selectedPosition = position + offsetItemNum
        // Example: position 3 with itemHeight 100 scrolls to 300 and stores 4 when offsetItemNum
        // is 1. No listener call is made here.
        post { smoothScrollTo(0, position * itemHeight) }
    }

    fun getVisibleRange(): FloatArray {
        if (visibleRange != null) return visibleRange!!
        visibleRange = floatArrayOf((itemHeight * offsetItemNum).toFloat(), (itemHeight * (offsetItemNum + 1)).toFloat())
        return visibleRange!!
    }

    fun notifyItemSelected() {
        // Throws if selectedPosition is outside items.
        listener?.onItemSelected(selectedPosition, items[selectedPosition])
    }

    fun rebuildItems() {
        // For example, an offsetItemNum of 1 shows 3 rows.
        visibleCount = offsetItemNum * 2 + 1
        contentLayout.removeAllViews()
        items.forEach { item ->
            val itemView = createItemView(item)
            val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, itemHeight)
            itemView.layoutParams = lp
            contentLayout.addView(itemView)
            updateContentHeight()
        }
        // Styles the freshly built children as if the view sits at scroll position 0.
        updateVisibleItems(0)
    }

    fun updateVisibleItems(scrollY: Int) {
        // 计算当前选中项
        var itemPos = scrollY / itemHeight + offsetItemNum
        // Uses the same rounding as scrollChecker: with height 100 and offsetItemNum 1, scrollY
        // 140 centres row 1 and scrollY 160 centres row 2.
        val offset = scrollY % itemHeight
        val basePos = scrollY / itemHeight
        when {
            offset == 0 -> itemPos = basePos + offsetItemNum
            offset > itemHeight / 2 -> itemPos = basePos + offsetItemNum + 1
        }

        // 更新选定项样式
        for (i in 0 until contentLayout.childCount) {
            // Every child receives the same itemPos, so a subclass compares it with childIndex to
            // style the centre row.
            contentLayout.getChildAt(i)?.apply { onItemBound(itemPos, i, this) }
        }
    }

    /**
     * position includes the offset rows.
     */
    interface OnWheelViewListener {
        fun onItemSelected(position: Int, item: Any?)
    }
}
