/*
 * Darkens the fade-in and fade-out ends of a clip with filled curved shapes, drawn as an overlay.
 * updateFadeWidths turns the fade durations into pixel widths through a ScaleCalculator and
 * requests a redraw. onDraw then draws two shapes per faded side, one at the top corner and one at
 * the bottom. A single Path is reused for every shape, so shapes are drawn one at a time.
 */
package com.tencent.videocut.module.edit.main.timeline.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.clip.convert.getColorCompat
import app.edit.core.CommonColorIds
import timeline.widget.scale.ScaleCalculator

class CommonFadeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The setter invalidates, so toggling it hides or shows the fades without any other call.
     */
    var showFade = true
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Both lazies use NONE, so they are created on first draw without locking.
     */
    private val fadePaint by lazy(LazyThreadSafetyMode.NONE) {
        Paint().apply {
            isAntiAlias = true
            color = context.getColorCompat(CommonColorIds.black_alpha_40)
            style = Paint.Style.FILL_AND_STROKE
        }
    }

    private val fadePath by lazy(LazyThreadSafetyMode.NONE) {
        Path()
    }

    /**
     * Pixel widths; 0 means that side has no fade. Only updateFadeWidths writes them.
     */
    private var leftFadeWidth = 0f
    private var rightFadeWidth = 0f

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (!showFade) {
            return
        }

        if (canvas != null) {
            drawFades(canvas)
        }
    }

    fun drawFades(canvas: Canvas) {
        val width = this.width.toFloat()
        val height = this.height.toFloat()

        // The two shapes on each side meet at mid-height of the edge. Example: height 60 and
        // leftFadeWidth 30 give a top shape from (0,0) down to (0,30) that curves out to (30,0).
        if (leftFadeWidth > 0) {
            drawFadeCurve(
                PointF(0f, 0f),
                PointF(0f, height / 2),
                PointF(leftFadeWidth, 0f),
                canvas
            )
            drawFadeCurve(
                PointF(0f, height),
                PointF(0f, height / 2),
                PointF(leftFadeWidth, height),
                canvas
            )
        }

        if (rightFadeWidth > 0) {
            drawFadeCurve(
                PointF(width, 0f),
                PointF(width, height / 2),
                PointF(width - rightFadeWidth, 0f),
                canvas
            )
            drawFadeCurve(
                PointF(width, height),
                PointF(width, height / 2),
                PointF(width - rightFadeWidth, height),
                canvas
            )
        }
    }

    /**
     * The path runs from the corner straight along the edge to controlPoint, then curves to
     * endPoint. Filling closes it back to the corner. The shared path is reset first so earlier
     * shapes are not redrawn.
     */
    fun drawFadeCurve(startPoint: PointF, controlPoint: PointF, endPoint: PointF, canvas: Canvas) {
        fadePath.reset()
        fadePath.moveTo(startPoint.x, startPoint.y)
        fadePath.lineTo(controlPoint.x, controlPoint.y)
        fadePath.cubicTo(controlPoint.x, controlPoint.y, startPoint.x, startPoint.y, endPoint.x, endPoint.y)
        canvas.drawPath(fadePath, this.fadePaint)
    }

    /**
     * A duration of zero or less gives width 0, which skips that side in drawFades. A positive
     * fade-out width is measured inward from the right edge.
     */
    fun updateFadeWidths(scaleCalculator: ScaleCalculator, fadeInTime: Long, fadeOutTime: Long) {
        leftFadeWidth = if (fadeInTime > 0) {
            scaleCalculator.timeToPosition(fadeInTime).toFloat()
        } else {
            0f
        }
        rightFadeWidth = if (fadeOutTime > 0) {
            scaleCalculator.timeToPosition(fadeOutTime).toFloat()
        } else {
            0f
        }
        invalidate()
    }

    companion object {
        /**
         * -1 is MATCH_PARENT, so the overlay covers the whole container.
         */
        fun attachTo(container: ViewGroup) : CommonFadeView {
            val view = CommonFadeView(container.context)
            container.addView(view, -1,-1)
            return view
        }
    }
}
