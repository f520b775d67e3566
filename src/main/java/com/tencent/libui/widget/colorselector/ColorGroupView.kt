/*
 * Draws one row of color swatches, one ColorItemPainter per color, and lets the user pick one by
 * tapping or by long pressing and dragging. onTouchEvent records each touch position before the
 * framework's click handling, so the click and long-click listeners hit-test the latest point.
 * Selection state lives in selectedIndex and in the painters' dot flags. selectIndex changes it
 * for user input and notifies the listener, while selectColor changes it quietly for callers.
 * Layout metrics come from the measured size and are recomputed on measure and whenever new data
 * arrives.
 */
package com.tencent.libui.widget.colorselector

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.loading.model.SingleColorSelectorData
import app.edit.core.DimenRes
import app.core.ui.widget.color.OnColorSelectedListener
import app.util.HapticUtil
import video.report.api.ClickTracker
import kotlin.math.roundToInt

class ColorGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var itemWidth = 0
    private val itemHeight: Int
    /**
     * Number of slots the width is divided into. It comes from maxColorCount, which can differ
     * from the number of painters.
     */
    private var itemCount = 0
    private var touchX = 0f
    private var touchY = 0f
    /**
     * True from a long press on an item until endLongPress. While it is true, moves re-select the
     * item under the finger.
     */
    private var isLongPressing = false
    private val drawParams = ColorItemPainter.ItemRect()
    private val painterCallback: ColorItemPainter.Invalidator
    private val painters: MutableList<ColorItemPainter> = ArrayList()
    private var selectedIndex: Int
    private var groupData: SingleColorSelectorData? = null
    private var centerY = 0
    private var longPressListener: LongPressListener? = null
    private var colorSelectedListener: OnColorSelectedListener? = null

    private val curTouchItemIndex: Int
        get() = hitTest(touchX, touchY)

    init {
        itemHeight = context.resources.getDimensionPixelOffset(DimenRes.colorselector_item_height)
        // Handed to every painter so that painter can ask this view to redraw.
        painterCallback = object : ColorItemPainter.Invalidator {
            override fun invalidate() {
                this@ColorGroupView.invalidate()
            }
        }
        selectedIndex = -1
        setOnClickListener {
            val index = curTouchItemIndex
            if (index > -1) {
                selectIndex(index, true)
            }
            ClickTracker.getInstance().track(it)
        }
        // Returning false leaves the long press unconsumed, so the framework can still deliver the
        // click on release. A heavy haptic fires here only when the pressed item is already
        // selected; for a new item, selectIndex supplies it.
        setOnLongClickListener {
            if (longPressListener != null) {
                longPressListener!!.onLongPress()
            }
            if (!isLongPressing) {
                val index = curTouchItemIndex
                if (index > -1) {
                    isLongPressing = true
                    if (index == selectedIndex) {
                        HapticUtil.performHapticHeavy(this)
                    }
                    selectIndex(index, false)
                }
            }
            false
        }
    }

    /**
     * Removes the pressed look from the selected painter but keeps selectedIndex and its dot, then
     * tells the listener the press ended.
     */
    fun endLongPress() {
        if (isLongPressing) {
            painters.getOrNull(selectedIndex)?.deselect()
            isLongPressing = false
            if (longPressListener != null) {
                longPressListener!!.onLongPressCancel()
            }
        }
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null || itemCount < 1) {
            return
        }
        // The selected item is drawn last so it paints over its neighbours.
        painters.forEachIndexed { i, painter ->
            if (i != selectedIndex) {
                drawItem(canvas, painter, i)
            }
        }
        painters.getOrNull(selectedIndex)?.let { painter ->
            drawItem(canvas, painter, selectedIndex)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updateLayoutMetrics()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            touchX = event.x
            touchY = event.y
            when (event.action) {
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> endLongPress()
                MotionEvent.ACTION_MOVE -> updateLongPressSelection()
            }
        }
        return super.onTouchEvent(event)
    }

    fun setData(data: SingleColorSelectorData) {
        clearPainters()
        itemCount = data.maxColorCount
        groupData = data
        val colors = data.colorList
        val len = colors.size
        // With a single color, the first branch wins and the only item is a HEADER.
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        colors.forEachIndexed { i, color ->
            val type = if (i == 0) ColorItemPainter.ItemType.HEADER
                else if (i == len - 1) ColorItemPainter.ItemType.TAIL
                else ColorItemPainter.ItemType.MIDDLE
            val colorParsed = Color.parseColor(color)
            painters.add(ColorItemPainter(context, colorParsed, type, painterCallback))
        }
        updateLayoutMetrics()
        invalidate()
        // Runs after layout metrics are updated and receives this view as its argument.
        data.report?.invoke(this)
    }

    fun setLongPressListener(listener: LongPressListener) {
        longPressListener = listener
    }

    fun setOnColorSelectedListener(listener: OnColorSelectedListener) {
        colorSelectedListener = listener
    }

    /**
     * 清除颜色组选中态
     */
    fun clearSelection() {
        selectColor("")
    }

    private fun clearPainters() {
        painters.forEach {
            it.cancelAnimation()
        }
        painters.clear()
        // The painter list is already empty here, so setPainterSelected finds no painter and only
        // selectedIndex changes.
        clearSelection()
    }

    private fun updateLayoutMetrics() {
        val count = itemCount
        if (count > 0) {
            val maxWidth = measuredWidth - paddingLeft - paddingRight
            val maxHeight = measuredHeight - paddingTop - paddingBottom
            // Keep the item width even so its center lands on a whole pixel
            itemWidth = maxWidth / count shr 1 shl 1
            if (itemWidth < 1) {
                itemWidth = 2
            }
            centerY = paddingTop + (maxHeight shr 1)
        }
    }

    private fun updateLongPressSelection() {
        if (isLongPressing) {
            selectIndex(curTouchItemIndex, false)
        }
    }

    private fun drawItem(canvas: Canvas, painter: ColorItemPainter, index: Int) {
        drawParams.centerX = getItemX(index)
        drawParams.centerY = centerY
        drawParams.width = itemWidth
        drawParams.height = itemHeight
        painter.draw(canvas, drawParams)
    }

    private fun setPainterSelected(index: Int, isSelected: Boolean) {
        if (index > -1) {
            painters.getOrNull(index)?.setShowDot(isSelected)
        }
    }

    fun selectColor(color: String): Boolean {
        // Matched by exact string against colorList. Unlike selectIndex, this triggers no listener
        // and no haptic.
        val newSelected = groupData?.colorList?.indexOf(color) ?: -1
        val oldSelected = selectedIndex
        if (newSelected != oldSelected) {
            setPainterSelected(oldSelected, false)
            setPainterSelected(newSelected, true)
            selectedIndex = newSelected
            invalidate()
        }
        return newSelected > -1
    }

    /**
     * Center of a slot. With padding 10 and width 46, index 2 sits at 10 + 92 + 23 = 125.
     */
    private fun getItemX(index: Int): Int {
        return paddingLeft + index * itemWidth + (itemWidth shr 1)
    }

    private fun hitTest(x: Float, y: Float): Int {
        // Accepts any y from the items' top edge down to the bottom padding edge, not just within
        // the item height.
        val top = (centerY - itemHeight / 2f)
        val bottom = (measuredHeight - paddingBottom).toFloat()
        if (y < top || y > bottom) {
            return -1
        }
        val relativeX = x - paddingLeft
        if (relativeX < 0) {
            return -1
        }
        if (itemWidth < 1) {
            return -1
        }
        // With padding 10 and width 46, x = 100 gives 90 / 46 = 1. An index past the last painter
        // counts as a miss, even when slots from maxColorCount remain.
        val index = relativeX.roundToInt() / itemWidth
        if (index > painters.size - 1) {
            return -1
        }
        return index
    }

    /**
     * Leaving the old item always deselects it, but its dot is cleared only when the new index is
     * valid, so dragging off the row keeps the old dot and index. A tap (highlight true) calls
     * highlight, and a long press calls select. Haptics and the listener run only when the new
     * index has a painter and differs from the previous one.
     */
    private fun selectIndex(index: Int, highlight: Boolean) {
        if (selectedIndex != index) {
            painters.getOrNull(selectedIndex)?.let {
                if (index > -1) {
                    it.setShowDot(false)
                }
                it.deselect()
            }
        }
        painters.getOrNull(index)?.let {
            val prevSelectedIndex = selectedIndex
            selectedIndex = index
            it.setShowDot(true)
            if (highlight) {
                it.highlight()
            } else {
                it.select()
            }
            if (prevSelectedIndex != index) {
                HapticUtil.performHapticHeavy(this@ColorGroupView)
                notifyColorSelected(this, index)
            }
        }
    }

    /**
     * Looks up the color string by index and reports it together with the group id. Nothing is
     * sent if there is no listener, no data, or no color at that index.
     */
    private fun notifyColorSelected(view: View, index: Int) {
        if (colorSelectedListener == null) {
            return
        }
        groupData?.let { data ->
            data.colorList.getOrNull(index)?.let { color ->
                colorSelectedListener?.onColorSelected(view, index, color, data.groupId)
            }
        }
    }

    interface LongPressListener {
        fun onLongPress()

        fun onLongPressCancel()
    }

}
