/*
 * Horizontal RecyclerView without item animations that can centre an item and pass computed item
 * gaps to its adapter. Each gap setter stores a new ItemGapManager and recomputes the gaps against
 * the last measured width. A width change in onMeasure or a new adapter also triggers a recompute.
 * Results are posted only to adapters that implement ItemGapListener, so they arrive on a later
 * turn of the main loop. Scroll changes are reduced to a centre position, which is reported only
 * when it differs from the last one reported.
 */
package com.tencent.libui.iconlist

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.ui.enummap.ItemGapListener

open class IconListWidget : RecyclerView {

    private lateinit var mLayoutManager: CenterLayoutManager

    /**
     * 管理Item的间隙
     */
    private var gapManager: ItemGapManager? = null
    /**
     * Width from the last measure, 0 before the first. Until a measure happens, the
     * width-dependent gap types compute null.
     */
    private var lastWidth = 0
    var onCenterItemChangeListener: OnCenterItemChangeListener? = null
    /**
     * -1 means nothing has been reported yet, so the first scroll with any visible item notifies
     * the listener.
     */
    private var lastCenterPosition: Int = -1

    constructor(ctx: Context) : super(ctx) {
        initLayoutManager()
    }

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        initLayoutManager()
    }

    constructor(
        ctx: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(ctx, attrs, defStyleAttr) {
        initLayoutManager()
    }

    /**
     * 将指定索引位置居中滚动。
     *
     * @param position 索引
     */
    open fun centerItem(position: Int) {
        mLayoutManager.centerOnPosition(position)
    }

    /**
     * 初始化LayoutManager，不需要item动画
     * 设置CenterLayoutManager，能够在scrollToPosition的时候，能够使目标Item居中
     */
    fun initLayoutManager() {
        setItemAnimator(null)
        mLayoutManager = CenterLayoutManager(context)
        mLayoutManager.orientation = RecyclerView.HORIZONTAL
        setLayoutManager(mLayoutManager)
    }

    /**
     * 根据控件宽度重新计算Item的间隙
     */
    fun reapplyGap() {
        applyGap(adapter)
    }

    fun getCenterPosition(): Int {
        val firstVisibleItemPosition: Int = mLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition: Int = mLayoutManager.findLastVisibleItemPosition()
        // Midpoint of the first and last visible positions, so 3 and 8 give 5. With nothing
        // visible, both are -1 and so is the result.
        return (firstVisibleItemPosition + lastVisibleItemPosition) / 2
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        // 记录宽度并在宽度变化时重新计算间隙
        val width = MeasureSpec.getSize(widthSpec)
        // Only a change in the measured size recomputes the gaps, so repeated measure passes post
        // no duplicate updates.
        if (width != lastWidth) {
            lastWidth = width
            reapplyGap()
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onCenterItemChangeListener?.let {
            val centerPosition = getCenterPosition()
            if (centerPosition != lastCenterPosition) {
                lastCenterPosition = centerPosition
                it.onCenterItemChanged(centerPosition)
            }
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        // Recomputed for each new adapter, because the gaps are delivered to the adapter rather
        // than kept by the list.
        applyGap(adapter)
    }

    open fun setItemGap(itemWidth: Int) {
        gapManager = ItemGapManager(itemWidth, ItemGapManager.ItemLayoutType.FIXED)
        reapplyGap()
    }

    fun applyGap(adapter: Adapter<*>?) {
        // Does nothing until one of the gap setters has created a manager.
        val gm = gapManager ?: return
        val info = gm.computeGap(lastWidth)
        postGapUpdate(adapter, info)
    }

    fun postGapUpdate(adapter: Adapter<*>?, info: ItemGapManager.ItemGapInfo?) {
        if (adapter == null || adapter !is ItemGapListener) return
        // The runnable holds the adapter passed in here, so swapping the adapter later doesn't
        // redirect an update already posted. The info may be null.
        post(ApplyGapRunnable(adapter, info))
    }

    private class ApplyGapRunnable(
        private val adapter: Adapter<*>, private val info: ItemGapManager.ItemGapInfo?
    ) : Runnable {
        override fun run() {
            (adapter as ItemGapListener).setGapManager(info)
        }
    }

    /**
     * FIXED_FULL ignores the width. The resulting info takes first from gap, the middle value from
     * itemWidth and last from tailGap.
     */
    open fun setFixedFullGap(itemWidth: Int, gap: Int, tailGap: Int) {
        gapManager = ItemGapManager(
            itemWidth, ItemGapManager.ItemLayoutType.FIXED_FULL, tailGap = gap, middleGap = tailGap
        )
        reapplyGap()
    }

    fun setGap(itemWidth: Int, gap: Int, type: ItemGapManager.ItemLayoutType) {
        gapManager = ItemGapManager(itemWidth, type, gap)
        reapplyGap()
    }

    /**
     * The given gap becomes the header gap. computeGap then sets both edge values to half of the
     * width left after it.
     */
    open fun setHalfAverageGap(itemWidth: Int, gap: Int) {
        gapManager = ItemGapManager(
            itemWidth, ItemGapManager.ItemLayoutType.HALF_HEADER_TAIL_CENTER_MIDDLE_AVERAGE, gap
        )
        reapplyGap()
    }

    open fun setRealHalfAverageGap(itemWidth: Int, gap: Int) {
        setGap(itemWidth, gap, ItemGapManager.ItemLayoutType.REAL_HALF_AVERAGE)
    }

    open fun setRealHalfHeaderTailGap(itemWidth: Int, smallGap: Int, tailGap: Int, middleGap: Int) {
        gapManager = ItemGapManager(
            itemWidth,
            ItemGapManager.ItemLayoutType.REAL_HALF_HEADER_TAIL_CENTER_MIDDLE_AVERAGE,
            smallGap,
            tailGap,
            middleGap
        )
        reapplyGap()
    }

    open fun smoothScrollToCenter(position: Int) {
        // RecyclerView forwards this call to CenterLayoutManager, whose CenterSmoothScroller
        // brings the item to the centre.
        smoothScrollToPosition(position)
    }


    /**
     * Declared as a fun interface, so a lambda can be assigned to onCenterItemChangeListener.
     */
    fun interface OnCenterItemChangeListener {
        fun onCenterItemChanged(position: Int)
    }

}
