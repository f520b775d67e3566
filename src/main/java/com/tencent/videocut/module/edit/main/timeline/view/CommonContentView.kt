/*
 * Paints a timeline clip's block as a solid background clipped to a rounded rectangle, where
 * rounding can be turned off per side. Each onDraw rebuilds the outline from the current flags,
 * then draws a divider on the left edge when that edge is square. Subclasses change the look by
 * overriding the color and radius properties, which are read again on every draw.
 */
package com.tencent.videocut.module.edit.main.timeline.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import app.edit.core.CommonColorIds
import app.util.DensityUtils
import com.tencent.tavcut.timeline.widget.timeline.ContentView

open class CommonContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ContentView(context, attrs, defStyleAttr) {

    /**
     * Color is assigned in drawIntervalLine rather than here, so an overridden intervalLineColor
     * takes effect.
     */
    private val linePaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = DensityUtils.DpConverter.dp2px(2f).toFloat()
    }

    /**
     * These flags are read during onDraw, so changes show up on the next draw.
     */
    var leftNeedRadius = true
    var rightNeedRadius = true
    var isInSubTrack = false

    init {
        setWillNotDraw(false)
    }

    open val contentBackgroundColor: Int
        get() = resources.getColor(CommonColorIds.blue_74cfd5)
    open val intervalLineColor: Int
        get() = resources.getColor(CommonColorIds.white_alpha_30)
    open val radius: Float
        get() = DensityUtils.DpConverter.dp2px(2f).toFloat()

    // Sides without rounding push the outline past the view edge so their corners stay square.
    private val radiusOffset: IntArray
        get() = intArrayOf(if (leftNeedRadius) 0 else radius.toInt(), if (rightNeedRadius) 0 else radius.toInt())

    /**
     * The offset is captured when this is called, but onDraw calls it every frame. Example: radius
     * 2dp at density 3 is 6px; with leftNeedRadius false the rect starts at x = -6, so the left
     * corners fall outside the view and clip square.
     */
    fun updateOutline() {
        val offset = radiusOffset
        setBackgroundColor(contentBackgroundColor)
        setClipToOutline(true)
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0 - offset[0], 0, view.width + offset[1], view.height, radius)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        updateOutline()
        drawIntervalLine(canvas)
    }

    /**
     * The stroke is centred on x = 0, so only half of its 2dp width lands inside the view.
     */
    fun drawIntervalLine(canvas: Canvas) {
        if (leftNeedRadius) {
            return
        }
        linePaint.color = intervalLineColor
        canvas.drawLine(0f, 0f, 0f, height.toFloat(), linePaint)
    }

}
