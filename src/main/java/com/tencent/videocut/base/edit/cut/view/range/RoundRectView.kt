/*
 * Draws a white rounded-rectangle outline that fills the view. The stroke width and corner radius
 * are fixed in dp when the view is built.
 */
package com.tencent.videocut.base.edit.cut.view.range

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.util.DensityUtils

/**
 * 选区边框: the fixed window of the range view, drawn as a rounded white frame.
 */
class RoundRectView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, set, defStyleAttr) {

    private val strokeWidth = DensityUtils.dp2px(2f).toFloat()
    private val cornerRadius = DensityUtils.dp2px(4f).toFloat()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = this@RoundRectView.strokeWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centred on the path, so insetting by half its width keeps all of it inside
        // the view. With a 6 px stroke, the edges sit at 3 and width - 3.
        val half = strokeWidth / 2
        canvas.drawRoundRect(half, half, width - half, height - half, cornerRadius, cornerRadius, paint)
    }
}
