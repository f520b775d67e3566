/*
 * Draws a horizontally scrolled time ruler of dots and text labels at positions taken from the
 * controller's ScaleCalculator, and turns drags, flings and taps into controller calls. Drags do
 * not scroll the view themselves: onScroll clamps the new offset to [0, computeScrollRange()] and
 * passes it to controller.scrollToTime. Flings go to scaleAnimator, whose updates reach the same
 * call through valueListener. Every mark is shifted by timeBarStartX, which is half the view width
 * minus the panel's totalPixels. Until setController receives a TimeBarScrollAdapter the
 * controller stays null, so nothing is drawn and gestures do nothing.
 */
package com.tencent.tavcut.timeline.widget.timebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Scroller
import app.resources2.R
import androidx.dynamicanimation.animation.DynamicAnimation
import com.tencent.tavcut.timeline.widget.event.type.ClickEvent
import timeline.BaseTimeBarAdapter
import timeline.ControllableView
import timeline.widget.scale.ScaleCalculator
import app.timeline.timebar.TimeBarScrollAdapter
import app.util.DensityUtils

class TimeBarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ControllableView {
    /**
     * X of the ruler's zero position; 0 counts as unset, so onDraw recomputes it, and
     * updateBarStartX must be called for a later change to take effect.
     */
    private var timeBarStartX = 0
    /**
     * Width of "M", measured on the first draw and then kept; it sets the off-screen culling
     * margin.
     */
    private var markWidth = 0f
    private var controller: TimeBarScrollAdapter? = null
    private var textTypeface: Typeface? = null
    private var textPaddingLeft = 0
    /**
     * Null means labels are vertically centred on the dot row instead.
     */
    private var textPaddingTop: Int? = null
    private var textPaddingRight = 0
    /**
     * These defaults are replaced by the first init block's setDotSize() call, which runs after
     * these initialisers.
     */
    private var dotWidth = 3
    private var dotHeight = 3
    private var dotRadius = 3f
    /**
     * 时间标签颜色
     */
    private var textColor = -0x1
    /**
     * 画笔
     */
    private val paint: Paint = Paint()
    /**
     * 文字大小
     */
    private var textSize = resources.getDimensionPixelSize(R.dimen.tavcut_timeline_d09)
    private var scroller: Scroller?
    private val valueListener = object : DynamicAnimation.OnAnimationUpdateListener {
        // The animated value is truncated to Int and fed to the same scrollToTime call that drags
        // use.
        override fun onAnimationUpdate(animation: DynamicAnimation<*>?, value: Float, velocity: Float) {
            controller?.scrollToTime(value.toInt())
        }
    }
    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // Returning true lets GestureDetector keep delivering scroll, fling and tap callbacks for
        // this gesture; cancelling here means a touch stops a running fling.
        override fun onDown(e: MotionEvent?): Boolean {
            controller?.scaleAnimator?.cancel()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            // The velocity is negated so that a leftward fling, which has negative velocityX,
            // moves toward larger scroll values.
            controller?.scaleAnimator?.animateTo(-velocityX, scrollX.toFloat(), computeScrollRange().toFloat(), valueListener)
            return false
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            controller?.scaleAnimator?.cancel()
            // distanceX is the previous x minus the current x, so adding it follows the finger:
            // scrollX 100 with distanceX -150 gives -50, which is clamped to 0.
            var scrollX = scrollX + distanceX.toInt()
            when {
                scrollX < 0 -> {
                    scrollX = 0
                }
                scrollX > computeScrollRange() -> {
                    scrollX = computeScrollRange()
                }
            }
            controller?.scrollToTime(scrollX)
            return false
        }

        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            controller?.eventHandler?.dispatchEvent(ClickEvent())
            return super.onSingleTapUp(e)
        }
    }

    /**
     * 0毫秒处的左侧留白宽度
     */
    private fun getMinScrollPosition(): Int {
        // Returns 0 when there is no controller or panel controller.
        return controller?.panelController?.totalPixels ?: 0
    }

    // 第一条刻度线的位置
    private fun getTimeBarStartX(): Int {
        // For example, width 1080 and totalPixels 200 put the zero mark at 540 - 200 = 340.
        return measuredWidth / 2 - getMinScrollPosition()
    }

    override fun computeScroll() {
        scroller?.let {
            if (it.computeScrollOffset()) {
                scrollTo(it.currX, it.currY)
                postInvalidate()
            }
        }
        super.computeScroll()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Without a scale calculator only the background from super.onDraw is drawn.
        val scaleCalculator = controller?.scaleCalculator ?: return
        preparePaint()

        if (timeBarStartX == 0) {
            updateBarStartX()
        }
        drawTimeBarTicks(canvas, scaleCalculator)
    }

    private val scrollGestureDetectorLazy: Lazy<GestureDetector> = lazy {
        GestureDetector(context, gestureListener)
    }

    private val scrollGestureDetector by scrollGestureDetectorLazy

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return scrollGestureDetector.onTouchEvent(event)
    }

    /**
     * 设置时间标签颜色
     * @param textColor 时间标签颜色
     */
    fun setTextColor(textColor: Int) {
        this.textColor = textColor
    }


    /**
     * 设置时间标签大小
     */
    fun setTextSize(textSize: Int) {
        this.textSize = textSize
    }

    /**
     * 设置时间标签边距：左右边距把标签横向错开，上边距是标签顶部到视图顶部的距离（未设置时标签垂直居中）
     */
    fun setTextPadding(left: Int, top: Int, right: Int) {
        textPaddingLeft = left
        textPaddingTop = top
        textPaddingRight = right
    }

    /**
     * 设置字体
     */
    fun setTextTypeface(typeface: Typeface?) {
        textTypeface = typeface
    }

    private fun drawTimeBarTicks(canvas: Canvas, scaleCalculator: ScaleCalculator) {
        val markSize = scaleCalculator.marks.size
        val dotTop = height / 2
        val fontMetrics = paint.fontMetrics
        // Baseline under a set top padding, else one that centres the text on dotTop. For example, top -30 and bottom 8 give dotTop
        // + 19 - 8.
        val labelTop = textPaddingTop?.let { it - fontMetrics.top }
            ?: (dotTop + (fontMetrics.bottom - fontMetrics.top) / 2f - fontMetrics.bottom)
        for (i in 0 until markSize) {
            val mark = scaleCalculator.marks[i]
            val scale = scaleCalculator.scale
            // For example, start 340, mark position 10 and scale 2.5 give x = 365.
            val content = timeBarStartX + mark.position * scale
            // 移出屏幕不再绘制
            if (markWidth == 0f) {
                markWidth = paint.measureText("M")
            }
            // Marks up to five "M" widths beyond either edge are still drawn, so labels partly on
            // screen stay visible: with scrollX 0, width 1080 and markWidth 12, x from -60 to 1140
            // is drawn.
            val markOutWidth = 5 * markWidth
            if (content < this.scrollX - markOutWidth || content > this.scrollX + width + markOutWidth) {
                continue
            }
            when (mark.type) {
                TYPE_DOT -> {
                    drawDot(content, dotTop.toFloat(), canvas)
                }
                TYPE_NUMBER -> {
                    val text = scaleCalculator.labelOf(mark)
                    if (TextUtils.isEmpty(text)) continue
                    // Centres the label on the mark, then shifts it by half the padding
                    // difference: left 10 and right 4 move it 3 px right.
                    val startX = content - paint.measureText(text) / 2f + (textPaddingLeft - textPaddingRight) / 2f
                    canvas.drawText(text, 0, text.length, startX, labelTop, paint)
                }
            }
        }
    }

    private fun preparePaint() {
        // The paint is set up again on every draw, so the style setters, which do not invalidate,
        // take effect on the next redraw.
        paint.color = textColor
        paint.strokeWidth = 1f
        paint.textSize = textSize.toFloat()
        paint.isAntiAlias = true
        // A null typeface leaves whatever typeface the paint already has.
        textTypeface?.let {
            paint.typeface = it
        }
    }

    fun updateBarStartX() {
        timeBarStartX = getTimeBarStartX()
    }

    init {
        setDotSize()
    }

    private fun drawDot(cx: Float, cy: Float, canvas: Canvas) {
        // dotWidth / 2 is integer division, so a width of 5 gives a half-width of 2 and a 4 px
        // dot.
        val ovalLeft = cx - dotWidth / 2
        val ovalTop = cy - dotHeight / 2
        val ovalRight = cx + dotWidth / 2
        val ovalBottom = cy + dotHeight / 2
        canvas.drawRoundRect(ovalLeft, ovalTop, ovalRight, ovalBottom, dotRadius, dotRadius, paint)
    }

    fun setDotSize(
            width: Int = DensityUtils.dp2px(2f),
            height: Int = DensityUtils.dp2px(2f),
            radius: Float = DensityUtils.dp2px(2f).toFloat()
    ) {
        dotWidth = width
        dotHeight = height
        dotRadius = radius
    }

    private fun computeScrollRange(): Int {
        // The scrollable span is the total ruler width minus totalPixels: 3000 - 200 = 2800.
        return (controller?.scaleCalculator?.totalWidth ?: 0) - getMinScrollPosition()
    }

    override fun setController(controller: BaseTimeBarAdapter<*>) {
        // Any other adapter type makes the cast give null, leaving the view inert.
        this.controller = controller as? TimeBarScrollAdapter
    }

    init {
        // 竖线高度
        resources.getDimensionPixelSize(R.dimen.tavcut_timeline_d01)
        // Replaces the opaque white initial colour with the resource colour.
        textColor = resources.getColor(R.color.timeline_black_alpha_60)
        scroller = Scroller(getContext())
    }

    companion object {
        /**
         * Values of mark.type that drawTimeBarTicks handles; any other type draws nothing.
         */
        private const val TYPE_NUMBER = 0
        private const val TYPE_DOT = 1
    }
}
