/*
 * Draws a horizontally scrollable ruler whose scroll position maps linearly onto a value between a
 * minimum and a maximum, with a center line that stays fixed and marks the current value. setRange
 * lays out the ticks, the scroll limit and the snap points. After that, drags, flings and
 * scrollToRule all move scrollX, and onScrollChanged turns each new scrollX into a value for the
 * listener. On release, a slow gesture snaps to a springback point chosen by the HysteresisPicker,
 * and a fast one flings when overScroll is set. A single Paint is shared by ticks, dot and center
 * line, so each draw step sets the color, alpha or width it needs.
 */
package com.tencent.libui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.OverScroller
import androidx.core.content.ContextCompat
import app.util.ThemeUtil
import app.res5.ColorRes
import app.ui.HysteresisPicker
import kotlin.math.abs
import kotlin.math.roundToInt

class RulerWidget : View {

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, set: AttributeSet?) : super(ctx, set)

    constructor(ctx: Context, set: AttributeSet?, defStyle: Int) : super(ctx, set, defStyle)

    /**
     * Receives every scroll change with byHand true while a finger is down, and onScaleIdle once
     * no touch or fling is left in progress.
     */
    interface ScaleChangeListener {
        fun onScaleChanged(rulerValue: Float, byHand: Boolean)
        fun onScaleIdle() {}
    }

    private var scaleChangeListener: ScaleChangeListener? = null
    /**
     * Like scaleHeight and scaleGap, a value of zero or less is ignored and the ruler keeps its
     * old size.
     */
    var midScaleHeight = dpToPx(29f).roundToInt()
        set(value) {
            if (value > 0) {
                field = value
                invalidate()
            }
        }
    var scaleHeight = dpToPx(9f).roundToInt()
        set(value) {
            if (value > 0) {
                field = value
                invalidate()
            }
        }
    /**
     * Pixel distance between minor ticks; setRange reads the current value to derive the offsets,
     * maxScroll and snap points.
     */
    var scaleGap = dpToPx(9f).roundToInt()
        set(value) {
            if (value > 0) {
                field = value
                invalidate()
            }
        }
    private val thinStrokeWidth = dpToPx(1f).roundToInt()
    private val midLineWidth = dpToPx(2f).roundToInt()
    private var downX = 0f
    private var downScrollX = 0
    private val dotRadius = dpToPx(2f).roundToInt().toFloat()
    private val dotOffset = dpToPx(7f).roundToInt()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val velocityTracker = VelocityTracker.obtain()
    private val scroller = OverScroller(context, DecelerateInterpolator())
    private val snapper = HysteresisPicker()
      /**
       * 内部使用，最大刻度
       */
    private var maxValue = 1f
    /**
       * 内部使用，最小刻度
       */
    private var minValue = 0f
    /**
     * 内部使用，当前刻度值
     */
    private var value = .5f
    /**
     * 内部使用，大刻度间隔，每个小刻度为 step / 10
     */
    private var step = .2f
    private var tickCount = 60
    /**
     * Before setRange this is 60 * scaleGap, since the offsets are still 0.
     */
    private var maxScroll = scrollMaxValue()
    /**
     * 内部使用，起点不足一个小刻度的部分，单位像素，0 ~ scaleGap
     */
    private var leadOffset = 0
    /**
     * Pixels past the last whole minor tick up to max, the counterpart of leadOffset.
     */
    private var trailOffset = 0
    /**
     * 内部使用，绘制刻度的起始序号，序号为 10 的倍数时画大刻度
     */
    private var firstTickOffset = 0
    /**
     * 内部使用，原始刻度值对应的滚动位置
     */
    private var valuePosition = valueToScrollX(value)
    /**
     * Value under the center line, read from the current scrollX.
     */
    internal val curRuleValue: Float
        get() = scrollXToValue(scrollX)
    var overScroll = true
    var scaleCenter = false

    /**
     * Set on ACTION_DOWN and cleared on UP or CANCEL; reported as byHand and required to be false
     * for the ruler to count as idle.
     */
    private var touching = false
    private val scaleColor: Int = ContextCompat.getColor(
        context,
        ThemeUtil.getThemeAttrResourceId(
            ColorRes.te_edit_audio_speed_ruler_high_light_ruling_color, context,
            ),
        )
    private var midLineColor: Int = ContextCompat.getColor(
        context,
        ThemeUtil.getThemeAttrResourceId(ColorRes.tavcut_edit_filter_adjust_positiveColor, context),
        )

    init {
        paint.apply {
            isAntiAlias = true
            color = scaleColor
            alpha = 255
            strokeJoin = Paint.Join.MITER
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.FILL
            strokeWidth = thinStrokeWidth.toFloat()
        }
    }

    private fun scrollMaxValue(): Int {
        return leadOffset + (tickCount - firstTickOffset) * scaleGap + trailOffset
    }

    fun setOnScaleChangeListener(listener: ScaleChangeListener?) {
        scaleChangeListener = listener
    }

    fun setRange(
        min: Float,
        max: Float,
        origin: Float,
        step: Float,
        springbackPoints: List<Float>,
        ) {
        require(origin in min..max) { "value must be (a <= origin <= b)" }
        minValue = min
        maxValue = max
        value = origin
        this.step = step
        // Minor tick spacing in value units, one tenth of the major step.
        val pickStep = step / 10
        // Example: min 0, max 1, origin 0.25, step 0.2 gives pickStep 0.02 and a remainder of
        // about 0.01, so leadOffset is about half a scaleGap.
        leadOffset = ((origin - min) % pickStep / pickStep * scaleGap).roundToInt()
        trailOffset = ((max - value) % pickStep / pickStep * scaleGap).roundToInt()
        val leadCount = ((origin - min) / pickStep).toInt()
        // Pads the index so that firstTickOffset + leadCount is a multiple of 10, which puts a
        // major tick at origin. With leadCount 12 this is 8, and origin falls on index 20.
        firstTickOffset = (10 - (leadCount % 10)) % 10
        val trailCount = ((max - origin) / pickStep).toInt()
        // In the example, 8 + 12 + 37 gives 57, so drawTicks draws indices 8 to 57.
        tickCount = firstTickOffset + leadCount + trailCount
        maxScroll = scrollMaxValue()
        valuePosition = valueToScrollX(value)
        // Snap points are mapped with the maxScroll just computed, so this must come after it.
        snapper.update(scaleGap.toFloat(), mapToPixels(springbackPoints))
    }

    private fun dpToPx(dp: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics,
        )

    private fun drawRuler(canvas: Canvas) {
        // Ticks start half a view width into the content, so scrollX 0 puts the first tick, after
        // leadOffset, under the center line.
        val x = width / 2f + leadOffset
        drawTicks(canvas, x.roundToInt(), firstTickOffset, tickCount)
    }

    override fun computeScroll() {
        super.computeScroll()
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, 0)
            invalidate()
        }
    }

    /**
     * Order matters: the dot has no color of its own and uses scaleColor, which drawTicks has just
     * set, before drawMidLine switches the paint to midLineColor.
     */
    override fun onDraw(canvas: Canvas?) {
        canvas ?: return
        drawRuler(canvas)
        drawIndicatorDot(canvas)
        drawMidLine(canvas)
    }

    /**
     * The height is always forced to the padding plus midScaleHeight, whatever the parent offers.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                paddingTop + midScaleHeight + paddingBottom,
                MeasureSpec.EXACTLY,
                ),
            )
    }

    override fun onScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int) {
        super.onScrollChanged(left, top, oldLeft, oldTop)
        // Runs on every change, including each fling frame from computeScroll and jumps from
        // scrollToRule.
        scaleChangeListener?.onScaleChanged(scrollXToValue(left), touching)
        if (isScrollSettled()) {
            scaleChangeListener?.onScaleIdle()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        velocityTracker.addMovement(event)
        if (event != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touching = true
                    downX = event.x
                    downScrollX = scrollX
                    // Catching a running fling stops it where it is, so the drag continues from
                    // the visible position.
                    stopScroll()
                    invalidate()
                }
                MotionEvent.ACTION_MOVE -> {
                    // Moving the finger right lowers scrollX, so the ruler follows the finger; the
                    // result is clamped to 0..maxScroll.
                    var sc = (downScrollX - (event.x - downX)).toInt()
                    sc = when {
                        sc < 0 -> 0
                        sc > maxScroll -> maxScroll
                        else -> sc
                    }
                    scrollTo(sc, 0)
                    snapper.pickNearest(sc.toFloat(), false)
                    invalidate()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    touching = false
                    // Velocity comes out in pixels per `range` milliseconds, so the 0.2 * range
                    // snap threshold is 0.2 px/ms, or 200 px/s, for any width. For example, width
                    // 900 gives range 600 and a threshold of 120.
                    val range = (width * (2f / 3f)).roundToInt()
                    velocityTracker.computeCurrentVelocity(range)
                    val xVelocity = velocityTracker.xVelocity
                    if (!trySnapBack(xVelocity, range)) {
                        if (overScroll) {
                            // The sign is flipped because a rightward swipe must lower scrollX;
                            // the fling stays within 0..maxScroll.
                            scroller.fling(scrollX, 0, (-xVelocity).toInt(), 0, 0, maxScroll, 0, 0)
                        }
                    }
                    if (isScrollSettled()) {
                        scaleChangeListener?.onScaleIdle()
                    }
                    invalidate()
                }
            }
        }
        return true
    }

    private fun hasValueChanged(): Boolean {
        // Compares whole numbers, so with origin 50 a current value of 50.4 hides the dot and 50.6
        // (rounding to 51) shows it.
        return curRuleValue.roundToInt() != value.roundToInt()
    }

    private fun drawIndicatorDot(canvas: Canvas) {
        if (!hasValueChanged()) return
        // valuePosition is a content coordinate, so the dot scrolls with the ticks and marks where
        // origin lies.
        val x = (width / 2f + valuePosition).roundToInt().toFloat()
        val y = (if (scaleCenter) height / 2 - scaleHeight / 2 - dotOffset
        else height - paddingBottom - scaleHeight - dotOffset).toFloat() - dotRadius
        paint.alpha = 255
        canvas.drawCircle(x, y, dotRadius, paint)
    }

    fun stopScroll() {
        scroller.forceFinished(true)
    }

    /**
     * 跳转到指定刻度
     * scrollForward 为 false 时，跳转期间不回调监听器
     */
    fun scrollToRule(value: Float, scrollForward: Boolean = false) {
        val dest = when {
            value < minValue -> minValue
            value > maxValue -> maxValue
            else -> value
        }
        // While scrollForward is false the listener is detached, so the synchronous
        // onScrollChanged from scrollTo notifies nobody; it is then restored.
        val cache = scaleChangeListener
        if (scrollForward.not()) {
            scaleChangeListener = null
        }
        scrollTo(valueToScrollX(dest), 0)
        invalidate()
        if (scrollForward.not()) {
            scaleChangeListener = cache
        }
    }

    private fun valueToScrollX(value: Float): Int {
        val range = maxValue - minValue
        // Linear mapping: min 0, max 2 and maxScroll 1000 turn value 0.5 into 250. An empty range
        // yields 0.
        return if (range != 0f) {
            (abs((value - minValue) / range) * maxScroll).roundToInt()
        } else 0
    }

    private fun drawTicks(canvas: Canvas, left: Int, begin: Int, end: Int) {
        val bottom = if (scaleCenter) (height + scaleHeight) / 2 else height - paddingBottom
        val top = bottom - scaleHeight
        var x = left.toFloat()
        paint.color = scaleColor
        // The range is inclusive, so end - begin + 1 lines are drawn; every index that is a
        // multiple of 10 is drawn opaque as a major tick, the rest at alpha 77.
        for (i in begin..end) {
            paint.alpha = if (i % 10 == 0) 255 else 77
            canvas.drawLine(x, top.toFloat(), x, bottom.toFloat(), paint)
            x += scaleGap
        }
    }

    private fun drawMidLine(canvas: Canvas) {
        paint.alpha = 255
        paint.color = midLineColor
        paint.strokeWidth = midLineWidth.toFloat()
        // Adding scrollX keeps the line at the visible center while the content scrolls.
        val center = (width / 2f + scrollX).roundToInt().toFloat()
        val bottom = (height - paddingBottom).toFloat()
        val top = bottom - midScaleHeight
        canvas.drawLine(center, top, center, bottom, paint)
        // Restores the thin width, because the next draw of ticks and dot reuses this paint.
        paint.strokeWidth = thinStrokeWidth.toFloat()
    }

    private fun trySnapBack(velocityX: Float, range: Int): Boolean {
        val target = snapper.pickNearest(scrollX.toFloat(), true) ?: return false
        // Snapping jumps straight to the target without animation, and only when a target exists
        // and the release is slow.
        val shouldScroll = abs(velocityX) < range * .2f
        return if (shouldScroll) {
            scrollTo(target.toInt(), scrollY)
            true
        } else {
            false
        }
    }

    private fun scrollXToValue(scrollX: Int): Float {
        return if (maxScroll > 0) {
            // Inverse of valueToScrollX with scrollX clamped first; a maxScroll of 0 returns 0f.
            val p = scrollX.coerceIn(0, maxScroll).toFloat() / maxScroll
            p * (maxValue - minValue) + minValue
        } else 0f
    }

    private fun isScrollSettled(): Boolean {
        // Idle needs no finger down and the scroller at its final position, which is already true
        // after forceFinished or when no fling started.
        return !touching && scroller.currX == scroller.finalX && scroller.currY == scroller.finalY
    }

    fun mapToPixels(values: List<Float>): List<Float> {
        // Converts values to the scroll positions used as snap targets, based on the current range
        // and maxScroll.
        return values.map { valueToScrollX(it).toFloat() }
    }
}
