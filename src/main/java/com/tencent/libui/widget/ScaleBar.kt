/*
 * Draws a horizontal ruler for picking a number between the sorted scaleValues. The view's own
 * scrollX drives it: 0 is the first value, maxScrollDistance is the last, and each gap between
 * neighbouring values spans scaleSection ticks of scaleSpacing pixels. Touch events drag or fling
 * that scroll offset. onScrollChanged turns every change into currentValue by linear interpolation
 * inside the matching gap, and valueToScrollX does the reverse. onDraw keeps the tick for
 * currentValue under the centre marker and shows its one-decimal text, while a listener hears of
 * touch down, each scroll change, and the settled value once a release has finished.
 */
package com.tencent.libui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.OverScroller
import androidx.core.content.ContextCompat
import app.util.DensityUtils.DpConverter
import app.util.HapticUtil
import app.util.ThemeUtil
import app.core.ui.R
import com.tencent.libui.utils.FontUtils
import com.tencent.logger.Logger
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

class ScaleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Scroll range in pixels, spacing × (values − 1) × sections; with the defaults of three values
     * and 10 sections it is 8dp × 2 × 10 = 160dp, and it is recomputed whenever scaleValues or
     * scaleSection change.
     */
    private var maxScrollDistance = 0
    /**
     * Scroll position of initialScale, set only by setCurScale and used as the snap target on
     * release; it stays 0 until setCurScale runs.
     */
    private var currentScrollX = 0
    var listener: ScaleBarListener? = null

    //滑动起始位置
    private var touchDownX = 0f
    /**
     * Scroll offset at ACTION_DOWN; moves are applied relative to it and touchDownX so the ruler
     * does not jump when a drag begins.
     */
    private var scrollStartX = 0
    /**
     * touching enlarges the value text while a finger is down and is cleared only when the release
     * settles; settling marks a release whose onScaleSettled has not been sent yet.
     */
    private var touching = false
    private var settling = false

    //刻度部分
    val scaleSpacing = DpConverter.dpToPx(8f) //刻度之间间隔
    var smallTextSize = DpConverter.dpToPx(24f).toFloat() //滑动停止后文字大小
    var largeTextSize = DpConverter.dpToPx(32f).toFloat() //滑动时文字大小
    var textBaseline = DpConverter.dpToPx(70f).toFloat() //文字位置
    var highlightWidth = DpConverter.dpToPx(2f).toFloat() //中间高亮的刻度宽度
    var highlightHeight = DpConverter.dpToPx(44f).toFloat()  //中间高亮的刻度高度
    var highlightTop = DpConverter.dpToPx(83f).toFloat()  //中间高亮的刻度top值
    private val rulingStrokeWidth = DpConverter.dpToPx(1f).toFloat()  //刻度宽度
    var rulingHeight = DpConverter.dpToPx(10f).toFloat() //刻度高度
    var rulingTop = DpConverter.dpToPx(117f).toFloat() //刻度top值
    var valueTextSize = DpConverter.dpToPx(12f).toFloat() //刻度值字体大小
    var labelBaseline = DpConverter.dpToPx(160f).toFloat() //刻度值站位
    private val textPaint = Paint()
    private val rulingPaint = Paint()
    private val labelPaint = Paint()
    /**
     * Must be positive: onDraw draws nothing when it is 0.
     */
    private var scaleSection = 10 //两个大刻度值之间小刻度的段数
    var scaleValues: FloatArray = floatArrayOf(-1.0f, 0f, 1.0f)
        set(value) {
            // Fewer than two values leave the old array in place, because interpolation needs at
            // least one gap.
            if (value.size < 2) {
                Logger.e("ScaleBar", "ERROR! scaleBar needs at least two values!!")
                return
            }
            // Sorts the caller's array in place, since onScrollChanged and valueToScrollX rely on
            // ascending order; scroll position and currentValue are left as they are.
            value.sort()
            field = value
            maxScrollDistance = getMaxScrollDistance()
        }

    var scaleUnit: String = ""

    private val velocityTracker: VelocityTracker = VelocityTracker.obtain()

    val scroller = OverScroller(context, DecelerateInterpolator())
    var currentValue = 1.0f
    private var lastText = ""
    private val initialScale = 1.0f

    init {
        initPaints()
    }

    private fun getMaxScrollDistance(): Int {
        return scaleSpacing * (scaleValues.size - 1) * scaleSection
    }

    private fun initPaints() {
        textPaint.color = ContextCompat.getColor(context, ThemeUtil.getThemeAttrResourceId(R.attr.te_edit_audio_speed_ruler_value_color, context))
        textPaint.isAntiAlias = true
        textPaint.typeface = FontUtils.loadTypeface(context)
        rulingPaint.isAntiAlias = true
        rulingPaint.style = Paint.Style.FILL
        labelPaint.color = ContextCompat.getColor(context, ThemeUtil.getThemeAttrResourceId(R.attr.te_edit_audio_speed_ruler_ruling_font_color, context))
        labelPaint.isAntiAlias = true
        labelPaint.textSize = valueTextSize
        maxScrollDistance = getMaxScrollDistance()
    }

    /**
     * Rounds half up to at most one decimal with the '.' separator of Locale.US, so the text
     * parses back with toFloat: 1.25 gives "1.3", 0.96 gives "1", 2.0 gives "2".
     */
    private fun formatValue(value: Float): String {
        // 保留一位小数，四舍五入
        return DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US)).apply {
            roundingMode = RoundingMode.HALF_UP
        }.format(value)
    }

    override fun computeScroll() {
        super.computeScroll()
        // A running fling is advanced each frame; once the scroller is idle and a release is
        // pending, the rounded value is reported once and the text returns to its small size. A
        // snap without fling leaves the scroller idle, so the report comes on the frame after the
        // release invalidates.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, 0)
            invalidate()
        } else if (settling) {
            touching = false
            listener?.onScaleSettled(formatValue(currentValue).toFloat())
            settling = false
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawing and calculation on initial screen first rendering may occur before the screen is measured and width==0.  So leave it as is.

        if (width > 0 && scaleSection > 0) {
            // Canvas coordinates include the scroll offset, so this is the middle of the visible
            // area.
            val centerX = width / 2f + scrollX

            // 绘制文本
            if (touching) {
                textPaint.textSize = largeTextSize
            } else {
                textPaint.textSize = smallTextSize
            }

            val text = formatValue(currentValue)
            // Called during draw, so the haptic tick fires when the shown one-decimal text
            // changes, not on every scrolled pixel.
            updateDisplayText(text)

            // 计算文本宽度并计算居中位置
            val textToDraw = text + scaleUnit
            val textX = centerX - textPaint.measureText(textToDraw) / 2
            val textY = textBaseline
            canvas.drawText(textToDraw, 0, textToDraw.length, textX, textY, textPaint)

            // 绘制刻度
            var left = centerX - valueToScrollX(currentValue) + paddingLeft  //从当前值刻度开始计算
            var right = left + rulingStrokeWidth

            // Index of the last tick: 3 values with 10 sections give ticks 0..20, with major ticks
            // at 0, 10 and 20.
            val endPos = scaleSection * (scaleValues.size - 1)

            for (i in 0..endPos) {
                // Every scaleSection-th tick is major and labelled with scaleValues[i /
                // scaleSection]; the others are minor.
                if (i % scaleSection == 0) { // 绘制大刻度
                    // 设置大刻度颜色
                    rulingPaint.color = ContextCompat.getColor(context, ThemeUtil.getThemeAttrResourceId(R.attr.te_edit_audio_speed_ruler_high_light_ruling_color, context))

                    // 绘制大刻度
                    canvas.drawRoundRect(left, rulingTop, right, rulingTop + rulingHeight, rulingStrokeWidth / 2, rulingStrokeWidth / 2, rulingPaint)

                    //绘制大刻度值
                    val scaleValue = scaleValues[i / scaleSection]

                    val scaleText = formatValue(scaleValue) + scaleUnit

                    // 计算刻度值文本宽度并绘制居中
                    val textWidth = labelPaint.measureText(scaleText)
                    canvas.drawText(scaleText, 0, scaleText.length, (left + right) / 2 - textWidth / 2, labelBaseline, labelPaint)
                } else { // 绘制小刻度
                    // 设置默认颜色
                    rulingPaint.color = ContextCompat.getColor(context, ThemeUtil.getThemeAttrResourceId(R.attr.te_edit_audio_speed_ruler_default_ruling_color, context))

                    // 绘制小刻度
                    canvas.drawRoundRect(left, rulingTop, right, rulingTop + rulingHeight, rulingStrokeWidth / 2, rulingStrokeWidth / 2, rulingPaint)
                }
                left += scaleSpacing
                right += scaleSpacing
            }

            // 绘制中间高亮刻度
            left = centerX - highlightWidth / 2
            right = left + highlightWidth
            val bottom = highlightTop + highlightHeight

            // The centre marker uses textPaint, so it shares the value text's colour.
            canvas.drawRoundRect(left, highlightTop, right, bottom, highlightWidth / 2, highlightWidth / 2, textPaint)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val floatSectionValue = 1f / (scaleValues.size - 1)
        val scrollX = l.coerceAtLeast(0)
        // Maps the offset to currentValue: with values [-1, 0, 1] each gap is 0.5 of the range, so
        // at 3/4 of maxScrollDistance section = 1 and currentValue = 0 + 1 × (0.75 − 0.5) / 0.5 =
        // 0.5.
        val float = scrollX.toFloat() / maxScrollDistance
        // At the far end the fraction is 1, which would point past the last gap, so the section is
        // capped at size − 2 and interpolates to the last value.
        val section = (float / floatSectionValue).toInt().coerceAtMost(scaleValues.size - 2)
        currentValue =
            scaleValues[section] + (scaleValues[section + 1] - scaleValues[section]) * ((float - section * floatSectionValue) / floatSectionValue) // 计算当前刻度值
        // Fires on every scroll change, whether it comes from a drag, a fling, a snap or
        // setCurScale.
        listener?.onScaleScrolling(formatValue(currentValue).toFloat())
    }

    @SuppressLint("ClickableViewAccessibility")
    @Suppress("KotlinConstantConditions")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event goes to the tracker, so the release velocity covers the whole gesture.
        velocityTracker.addMovement(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                // The drag starts from the offset derived from currentValue, and any running fling
                // is stopped so it cannot keep moving the ruler under the finger.
                scrollStartX = valueToScrollX(currentValue)
                stopScroller()
                touching = true
                settling = false
                listener?.onScaleTouchDown()
                invalidate()
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - touchDownX
                // A finger moving right (dx > 0) lowers the offset and so the value; the result is
                // held within 0..maxScrollDistance.
                var targetX = (scrollStartX - dx).toInt()
                // 更新后的滚动区间
                if (targetX < 0) {
                    targetX = 0
                } else if (targetX > maxScrollDistance) {
                    targetX = maxScrollDistance
                }
                scrollTo(targetX, 0)
                invalidate()
            }

            // 取消事件，也被认为是一次抬起事件，如：遇到系统控件弹框、手指超出控件范围、被拦截...
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Velocity is measured in pixels per this many milliseconds, two thirds of the
                // width; a width of 900 gives 600.
                val velocityThreshold = (width * (2f / 3)).roundToInt()
                velocityTracker.computeCurrentVelocity(velocityThreshold)
                val velocityX = velocityTracker.xVelocity
                if (!trySnapToCurrent(velocityX, velocityThreshold)) {
                    // The velocity is negated because a rightward swipe scrolls toward lower
                    // values; the fling is bounded to 0..maxScrollDistance.
                    scroller.fling(scrollX, 0, -velocityX.toInt(), 0, 0, maxScrollDistance, 0, 0)
                }
                // Either way, computeScroll sends onScaleSettled once the scroller is idle.
                settling = true
                invalidate()
            }
        }
        // Consumes every event so the view keeps receiving the whole gesture.
        return true
    }

    fun setCurScale(scale: Float) {
        // Clamped to the first and last values, so an out-of-range scale shows as the nearest end.
        currentValue = scale.coerceAtLeast(scaleValues.first()).coerceAtMost(scaleValues.last())
        val scrollX = valueToScrollX(currentValue)
        // scrollTo calls onScrollChanged only when the offset changes; that recomputes
        // currentValue from the integer offset and notifies onScaleScrolling.
        this.scrollTo(scrollX, 0)
        currentScrollX = valueToScrollX(initialScale)
        invalidate()
    }

    fun setScaleBarChangedListener(scaleBarChangeListener: ScaleBarListener) {
        listener = scaleBarChangeListener
    }

    fun setScaleSection(section: Int) {
        scaleSection = section
        maxScrollDistance = getMaxScrollDistance()
    }

    /**
     * 更新给定的显示文本，并在文本变化时触发震动。
     * 此函数首先比较新的文本与上一次显示的文本，如果它们不同，则更新上一次的文本，并调用震动反馈。
     */
    private fun updateDisplayText(text: String) {
        if (lastText != text) {
            // The first text shown only initialises lastText, so the first draw does not vibrate.
            if (lastText.isNotEmpty()) {
                HapticUtil.performHapticHeavy(this)
            }
            lastText = text
        }
    }

    private fun stopScroller() {
        scroller.forceFinished(true)
    }

    private fun valueToScrollX(value: Float): Int {
        // Values at or beyond either end map to the ends of the scroll range.
        if (value >= scaleValues.last()) return maxScrollDistance
        if (value <= scaleValues.first()) return 0
        // 计算value与哪两个值最接近
        var end = scaleValues.indexOfFirst { it >= value }
        var start = end - 1

        // Inverse of onScrollChanged: for [-1, 0, 1] and value 0.5, end = 2, start = 1 and the
        // fraction is (1 + 0.5 / 1) / 2 = 0.75. end is at least 1 because value is above the first
        // value.
        val valueRangePercent = (start + (value - scaleValues[start]) / (scaleValues[end] - scaleValues[start])) / (scaleValues.size - 1)
        return (maxScrollDistance * valueRangePercent).toInt()
    }

    private fun trySnapToCurrent(velocityX: Float, velocityThreshold: Int): Boolean {
        var result = false
        // Snaps only when the release is within half of scaleSpacing from currentScrollX and
        // slower than a fifth of the threshold; otherwise the caller flings.
        if (abs(currentScrollX - scrollX) < scaleSpacing.toFloat() / 2 && abs(velocityX) < velocityThreshold * 0.2f) {
            scrollTo(currentScrollX, 0)
            result = true
        }
        return result
    }

    /**
     * During a gesture the calls come as down, scrolling any number of times, then settled; both
     * value callbacks get the value rounded to one decimal.
     */
    interface ScaleBarListener {
        fun onScaleTouchDown()
        fun onScaleScrolling(value: Float)
        fun onScaleSettled(value: Float)
    }
}
