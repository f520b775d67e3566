/*
 * Draws a fixed-height animation bar inset by startMargin on both sides, in one of two modes.
 * setProgress turns on progress mode: a white fill runs from the left edge to the progress point,
 * with a circle knob there. setRange turns on arrow mode: fills come in from either end and stop
 * at arrow bitmaps. Both setters invalidate. setAutoScaleProgress(false) freezes the current range
 * as pixel widths, so later arrow drawing goes through getArrowX and PairRatioScaler instead of
 * the live width.
 */
package com.tencent.videocut.module.edit.main.textsticker.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import app.edit.core.CommonColorIds
import app.download.ui.DrawableIds
import app.edit.core.EditDimenIds
import app.align.math.PairRatioScaler
import kotlin.math.roundToInt

class AnimTimelineSubView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val widgetHeight = context.resources.getDimensionPixelSize(EditDimenIds.anim_timeline_widget_height)
    private val startMargin = context.resources.getDimensionPixelSize(EditDimenIds.anim_loop_timeline_start_margin)
    private val circleRadius = context.resources.getDimensionPixelSize(EditDimenIds.anim_loop_timeline_circle_r)
    private val lineHeight = context.resources.getDimensionPixelSize(EditDimenIds.anim_timeline_line_height)
    private val lineRound = context.resources.getDimensionPixelSize(EditDimenIds.anim_timeline_line_round)
    private val trackColor = ContextCompat.getColor(context, CommonColorIds.white_alpha_20)
    private val progressColor = ContextCompat.getColor(context, CommonColorIds.white)
    private val arrowLeft by lazy { BitmapFactory.decodeResource(context.resources, DrawableIds.icon_text_animation_track_right) }
    private val arrowRight by lazy { BitmapFactory.decodeResource(context.resources, DrawableIds.icon_text_animation_track_left) }
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
            style = Paint.Style.FILL
            strokeWidth = 0F
        }
    }

    /**
     * A fraction of the inner width. It is not clamped here, and values at or below 0 draw no
     * fill.
     */
    private var progress = 0F

    /**
     * A negative value hides the arrow and fill on that side.
     */
    private var startProgress = -1F
    private var endProgress = -1F
    /**
     * Pixel widths captured by setAutoScaleProgress(false) and used only while autoScale is false.
     */
    private var startScale = 0F
    private var endScale = 0F
    private var useProgress = true
    private var autoScale = true

    init {
        setPadding(startMargin, 0, startMargin, 0)
    }

    override fun onDraw(canvas: Canvas?) {
        canvas ?: return
        // shl 1 doubles the margin. If the view is narrower than both insets together, there is no
        // track area, so nothing is drawn.
        if (width < startMargin shl 1) return
        if (useProgress) {
            drawProgress(canvas)
        } else {
            drawArrows(canvas)
        }
    }

    fun drawProgress(canvas: Canvas) {
        val startX = paddingLeft.toFloat()
        val endX = (width - paddingRight).toFloat()
        drawTrack(canvas, startX, endX, trackColor)
        // For example, with width 300 and padding 20 on each side, the inner width is 260. A
        // progress of 0.5 gives 130, and midX is 150.
        val midX = progressToX(progress)
        drawTrack(canvas, startX, midX, progressColor)
        canvas.drawCircle(midX, (height / 2).toFloat(), circleRadius.toFloat(), paint)
    }

    fun drawArrows(canvas: Canvas) {
        val startX = paddingLeft.toFloat()
        val endX = (width - paddingRight).toFloat()
        drawTrack(canvas, startX, endX, trackColor)
        if (startProgress >= 0) {
            // The arrow bitmap ends at x, and the fill stops lineHeight short of it, leaving a gap
            // before the arrow.
            val x = if (autoScale) progressToX(startProgress) else getArrowX(true)
            drawTrack(canvas, startX, x - lineHeight, progressColor)
            canvas.drawBitmap(arrowLeft, x - arrowLeft.width, ((height - arrowLeft.height) / 2).toFloat(), paint)
        }
        if (endProgress >= 0) {
            // Because both paddings equal startMargin, width minus progressToX equals endX minus
            // the scaled width. For example, with width 300, padding 20 and endProgress 0.25:
            // scaled is 65, progressToX is 85, and x is 215, which is 280 minus 65.
            val x = if (autoScale) width - progressToX(endProgress) else getArrowX(false)
            drawTrack(canvas, x + lineHeight, endX, progressColor)
            canvas.drawBitmap(arrowRight, x, ((height - arrowRight.height) / 2).toFloat(), paint)
        }
    }

    /**
     * The left arrow sits at paddingLeft plus the first value of the scaled pair. The right arrow
     * sits at paddingLeft plus the inner width minus the second value. Both are rounded to a whole
     * pixel.
     */
    fun getArrowX(isLeft: Boolean) : Float {
        val scaler = PairRatioScaler
        val scaleRange = (width - paddingLeft - paddingRight).toFloat()
        val pair = scaler.scaleFloatPair(scaleRange, startScale, endScale)
        val startX = pair.first
        val x = if (isLeft) {
            paddingLeft + startX
        } else {
            val endX = pair.second
            paddingLeft + scaleRange - endX
        }.roundToInt().toFloat()
        return x
    }

    fun drawTrack(canvas: Canvas, start: Float, end: Float, color: Int) {
        // Integer division centres the bar vertically, so an odd leftover drops half a pixel.
        val top = ((height - lineHeight) / 2).toFloat()
        val round = lineRound.toFloat()
        paint.color = color
        canvas.drawRoundRect(start, top, end, top + lineHeight, round, round, paint)
    }

    fun progressToX(progress: Float) = scaleToWidth(progress) + paddingLeft

    /**
     * Negative hidden markers map to 0. Other values are multiplied by the inner width and
     * rounded.
     */
    fun scaleToWidth(value: Float) = if (value <= 0) 0F else ((width - paddingLeft - paddingRight) * value).roundToInt().toFloat()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is always widgetHeight, whatever the parent asks for, while the width follows
        // the parent's spec.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(widgetHeight, View.MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    fun setProgress(progress: Float) {
        autoScale = true
        useProgress = true
        this.progress = progress
        invalidate()
    }

    // A negative bound is kept as is and hides the arrow on that side.
    fun setRange(min: Float, max: Float) {
        autoScale = true
        useProgress = false
        if (min < 0) {
            startProgress = min
            // With no start arrow, the end range may take the whole bar, 0 to 1.
            endProgress = if (max < 0) max else max.coerceIn(0F, 1F)
        } else {
            startProgress = min.coerceIn(0F, 1F)
            // The end is capped at 1 minus the start so the ranges never cross. For example, min
            // 0.7 with max 0.5 gives an end of 0.3.
            endProgress = if (max < 0) max else max.coerceIn(0F, 1F - startProgress)
        }
        invalidate()
    }

    fun setAutoScaleProgress(autoScale: Boolean) {
        if (!autoScale) {
            // Uses the current width and range, so call it after layout and after setRange. A
            // hidden side stores 0. There is no invalidate here, so the change shows on the next
            // redraw.
            startScale = scaleToWidth(startProgress)
            endScale = scaleToWidth(endProgress)
        }
        this.autoScale = autoScale
    }
}
