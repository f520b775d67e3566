package com.tencent.videocut.module.edit.main.audio.record

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.util.DensityUtils

/**
 * The ring around the record button: one circle outline whose colour the recording state sets
 * ([setRingColor]).
 */
class SingleRingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val ringWidth = DensityUtils.dp2px(3f).toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        color = Color.WHITE
    }

    fun setRingColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = DensityUtils.dp2px(DEFAULT_SIZE_DP)
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val radius = (minOf(width, height) - ringWidth) / 2f
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }

    companion object {
        private const val DEFAULT_SIZE_DP = 72f
    }
}
