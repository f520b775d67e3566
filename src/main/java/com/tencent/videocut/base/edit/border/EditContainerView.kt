package com.tencent.videocut.base.edit.border

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import app.util.DensityUtils

/**
 * The preview's container of border views. While a sticker is being edited it draws the centre
 * reference lines (a vertical and a horizontal line through its middle) over its children.
 */
class EditContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var needDrawRefLine = false

    private val refLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLUE
        strokeWidth = resources.displayMetrics.density
    }

    fun setNeedDrawRefLine(need: Boolean) {
        if (needDrawRefLine == need) return
        needDrawRefLine = need
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (!needDrawRefLine) return
        val centerX = width / 2f
        val centerY = height / 2f
        canvas.drawLine(centerX, 0f, centerX, height.toFloat(), refLinePaint)
        canvas.drawLine(0f, centerY, width.toFloat(), centerY, refLinePaint)
    }

    companion object {
        /** Distance in pixels within which a dragged item snaps to the centre lines. */
        val snapThreshold = DensityUtils.dp2px(2f) * 4f
    }
}
