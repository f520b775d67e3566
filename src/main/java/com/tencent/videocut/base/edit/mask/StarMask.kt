/*
 * Draws a star-shaped outline over the mask by scaling a path defined in a 1024-unit square so
 * that its centre lands on the mask centre and it follows rotate and scaleOfX. Subclasses can
 * override getBorderPath to draw another path through the same transform.
 */
package com.tencent.videocut.base.edit.mask

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet

import androidx.core.content.ContextCompat
import androidx.core.graphics.PathParser

import app.res5.ColorRes

/**
 * @desc 蒙版-星形
 */
open class StarMask @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMask(context, attrs, defStyleAttr) {

    private val starPath: Path by lazy {
        PathParser.createPathFromPathData(
            "M512,211 609.6,409.2 828,441 670,595.2 707.2,813 512,710.2 316.8,813 " +
                "354,595.2 196,441 414.4,409.2Z"
        )
    }

    private val borderPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(context, ColorRes.common_theme_c1)
            strokeWidth = defStrokeWidth
        }
    }

    open fun getBorderPath(): Path {
        return starPath
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        canvas.save()
        canvas.rotate(rotate, this.centerPointF.x, this.centerPointF.y)
        // Maps 1024 path units onto twice the scaled width: width 256 at scaleOfX 1 gives 0.5, and
        // a non-positive result falls back to 1.
        var scale = scaleOfX * (size.width / 0.5f) / 1024f
        if (scale <= 0) scale = 1f
        canvas.scale(scale, scale, this.centerPointF.x, this.centerPointF.y)
        // Moves the path's centre point 512,512 onto the mask centre.
        canvas.translate(centerPointF.x - 512f, centerPointF.y - 512f)
        // Dividing by scale keeps the on-screen stroke at defStrokeWidth, since the canvas scale
        // multiplies it back.
        borderPaint.strokeWidth = defStrokeWidth / scale
        canvas.drawPath(getBorderPath(), borderPaint)
        canvas.restore()
    }
}
