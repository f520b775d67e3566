/*
 * Draws an audio range selector: a nine-patch frame between two draggable handles, dimming masks
 * outside it, a playhead indicator and a label showing the selected duration. On ACTION_DOWN,
 * onTouchEvent picks a press type from where the finger lands. Later ACTION_MOVE events go through
 * dispatchTouch to the matching drag routine, which rewrites the handle offsets or
 * indicatorFraction and reports to seekListener. Pixel offsets map to times linearly over
 * thumbnailsTotalWidth, which is the view width minus positions.height, so endOffset sits
 * positions.height beyond the time it stands for. Each onDraw runs initDefaultBounds first,
 * because that step loads the handle bitmap and fills any offset still at -1 from the duration and
 * range given to setDurationAndRange.
 */
package com.tencent.videocut.module.contribute.main.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.NinePatch
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.tencent.tavcut.thumbnail.ThumbnailProviderManager
import com.tencent.videocut.template.TimeRange
import kotlin.math.abs
import app.config2.AppContextHolder
import app.res.anim2.ColorResources
import app.timeline.thumb.ThumbListener
import app.timeline.thumb.style.HandleSizes
import app.timeline.thumb.style.IndicatorStyle
import app.timeline.thumb.style.LabelStyle
import app.timeline.thumb.style.ThumbHandleStyle
import app.util.DensityUtils
import app.util.TimeUtil2
import com.tencent.tavcut.thumbnail.ThumbnailListener

/**
 * Selection state lives in positions (handle offsets in pixels) and indicatorFraction (playhead as
 * a fraction of indicatorAreaWidth), and totalDuration scales both into times.
 */
class AudioRangeSelectBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr) {

    private val sliderState = IndicatorStyle()
    private val positions = ThumbHandleStyle()
    private val sliderMetrics = HandleSizes()
    private val timeConfig = LabelStyle()

    /**
     * Read only by initDefaultBounds while an offset is still -1, so a later range does not move
     * handles that are already placed.
     */
    private var range: TimeRange? = null
    private var indicatorFraction = 0f
    /**
     * Whole-pixel x of the last accepted event; dragSlider moves the window by the difference from
     * it.
     */
    private var lastTouchX = 0
    private var totalDuration = 0L

    var seekListener: ThumbListener? = null
    private var ninePatchBitmap: Bitmap? = null
    /**
     * Set once per gesture on ACTION_DOWN, or forced to multi-pointer, and kept for every
     * following event until the next down.
     */
    private var pressType = PressType.PRESS_TYPE_NONE

    private val maskColor = ColorResources.black_alpha_50
    private val maskPaint: Paint = Paint()

    init {
        maskPaint.color = ContextCompat.getColor(AppContextHolder.appContext, maskColor)
    }

    private val scaleDetector = ScaleGestureDetector(
        context,
        object : ScaleGestureDetector.OnScaleGestureListener {
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean = true

            // Widens or narrows the window evenly around its centre by the width change the scale
            // factor implies. For example, width 1000 and factor 1.1 add 100 px, 50 on each side.
            // The change is refused unless the result is wider than positions.height. Each edge is
            // clamped to the view on its own, so a clamped side does not pass its excess to the
            // other side.
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val changeWidth = width * detector.scaleFactor - width
                var left = positions.startOffset - changeWidth / 2
                var right = positions.endOffset + changeWidth / 2
                if (right - left > positions.height) {
                    if (left < 0) {
                        left = 0f
                    }
                    if (right > measuredWidth) {
                        right = measuredWidth.toFloat()
                    }
                    positions.startOffset = left
                    positions.endOffset = right
                    notifySelectionChanged()
                    invalidate()
                    return true
                } else {
                    return false
                }
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {}
        },
    )

    private val thumbnailListener = object : ThumbnailListener {
        override fun onThumbnailLoaded(key: Any?, curTime: Long, bitmap: Bitmap?) {
            // Only loads under this key trigger a redraw; postInvalidate may be called from any
            // thread.
            if (key == "TemplateThumbnail") {
                postInvalidate()
            }
        }
    }

    /**
     * Runs on every draw but does each job only once: the bitmap is decoded while ninePatchBitmap
     * is null, and each offset is set only while it is -1 and the duration is positive. Example:
     * width 1000, bitmap width 40, range start 2s, length 3s, total 10s. This gives thumbnail
     * width 960, start 960*0.2 = 192 and end 960*0.5 + 40 = 520.
     */
    private fun initDefaultBounds() {
        if (ninePatchBitmap == null) {
            ninePatchBitmap = BitmapFactory.decodeResource(resources, positions.iconRes)
            val bitmap = BitmapFactory.decodeResource(resources, positions.iconRes)
            // The handle hit zone is half the bitmap width, and the minimum window width
            // (positions.height) is the full bitmap width.
            positions.thumbWidth = (bitmap.width / 2).toFloat()
            positions.height = bitmap.width.toFloat()
            ninePatchBitmap = bitmap
        }
        if (positions.endOffset == -1f && totalDuration > 0L) {
            range?.let { currentRange ->
                positions.endOffset =
                    (thumbnailsTotalWidth * ((currentRange.start + currentRange.duration) / totalDuration.toFloat())) +
                    positions.height
            } ?: run {
                positions.endOffset = measuredWidth.toFloat()
            }
        }
        if (positions.startOffset == -1f && totalDuration > 0L) {
            range?.let { currentRange ->
                positions.startOffset =
                    thumbnailsTotalWidth * (currentRange.start / totalDuration.toFloat())
            } ?: run {
                positions.startOffset = 0f
            }
        }
    }

    private fun drawSelectedRange(canvas: Canvas) {
        // Built lazily from the bitmap's nine-patch chunk and reused until release clears it.
        if (positions.backgroundPatch == null) {
            positions.backgroundPatch =
                NinePatch(ninePatchBitmap, ninePatchBitmap?.ninePatchChunk, null)
        }
        val rectF = RectF(
            positions.startOffset,
            positions.handlePadding,
            positions.endOffset,
            (height - positions.handleInset),
        )
        positions.backgroundPatch?.draw(canvas, rectF)
    }

    private fun drawTimeLabel(canvas: Canvas) {
        // Skipped when no pixels map to time, which also avoids dividing by zero.
        if (thumbnailsTotalWidth > 0) {
            // Inverts the offset-to-time mapping. For the window 192..520 with height 40 over 960
            // px of a 10s total, this gives 288/960*10s = 3s.
            val selectedDuration = (positions.endOffset - positions.startOffset - positions.height) /
                thumbnailsTotalWidth * totalDuration
            val durationStr = TimeUtil2.formatDuration(selectedDuration.toLong(), -1)
            val fontMetrics = timeConfig.textPaint.fontMetrics
            // Offset from the vertical centre to the baseline, so the text is centred on height/2.
            val y =
                ((fontMetrics.bottom - fontMetrics.top) / 2.0f - fontMetrics.bottom)
            canvas.drawText(
                durationStr,
                computeCenterX(timeConfig.textPaint.measureText(durationStr)),
                (height / 2.0f) + y,
                timeConfig.textPaint,
            )
        }
    }

    /**
     * At the largest possible start, measuredWidth - height, the start time equals totalDuration.
     */
    private val thumbnailsTotalWidth: Float
        get() = measuredWidth - positions.height

    private val indicatorAreaLeft: Float
        get() = positions.thumbWidth + sliderState.strokeWidth

    private val indicatorAreaRight: Float
        get() = measuredWidth.toFloat() - positions.thumbWidth - sliderState.strokeWidth

    /**
     * Denominator for indicatorFraction in both dragIndicator and notifySelectionChanged.
     */
    private val indicatorAreaWidth: Float
        get() = measuredWidth - positions.height + sliderState.outlineWidth

    private fun isOnIndicator(event: MotionEvent?): Boolean {
        // A null event counts as x = 0.
        return abs((event?.x ?: 0f) - indicatorPos) < sliderState.cornerRadius
    }

    private val indicatorPos: Float
        get() = (indicatorFraction * indicatorAreaWidth) + positions.thumbWidth

    private fun handleMultiTouch(event: MotionEvent): Boolean {
        // Feeds every event of a multi-pointer gesture to the scale detector, and the event is
        // always consumed.
        scaleDetector.onTouchEvent(event)
        return true
    }

    private fun isOnLeftSlider(event: MotionEvent): Boolean {
        // The left handle's hit zone runs thumbWidth to the right of startOffset.
        return event.x >= positions.startOffset && event.x <= positions.startOffset + positions.thumbWidth
    }

    private fun isOnRightSlider(event: MotionEvent): Boolean {
        // The right handle's hit zone runs thumbWidth to the left of endOffset.
        return event.x >= positions.endOffset - positions.thumbWidth && event.x <= positions.endOffset
    }

    private fun dragSlider(event: MotionEvent): Boolean {
        // Both edges move by the same delta, clamped so that the window stays inside
        // 0..measuredWidth. For example, start 10 and a move of -30 become -10, and the window
        // stops at 0.
        var movingX = event.x - lastTouchX
        if (positions.startOffset + movingX < 0) {
            movingX = -positions.startOffset
        } else if (positions.endOffset + movingX > measuredWidth) {
            movingX = measuredWidth - positions.endOffset
        }
        val start = positions.startOffset + movingX
        val end = positions.endOffset + movingX
        if (start < 0f || end > measuredWidth) return false
        positions.startOffset = start
        positions.endOffset = end
        // Updated only for an accepted move, so a rejected step is measured again from the old
        // point.
        lastTouchX = event.x.toInt()
        // A window that spans the whole view does not report.
        if (positions.startOffset > 0f || positions.endOffset < measuredWidth) {
            notifySelectionChanged()
        }
        return true
    }

    private fun drawMasks(canvas: Canvas?) {
        // Dims from the view's left inset to just inside the left handle, and likewise on the
        // right. onDraw draws the frame after this, so the frame paints over the overlap.
        val limitRectLeft = RectF(
            sliderMetrics.handleHeight.toFloat(),
            sliderMetrics.padding.toFloat(),
            positions.startOffset + positions.iconSize,
            (measuredHeight - sliderMetrics.handleWidth).toFloat(),
        )
        val limitRectRight = RectF(
            positions.endOffset - positions.iconSize,
            sliderMetrics.padding.toFloat(),
            (measuredWidth - sliderMetrics.handleHeight).toFloat(),
            (measuredHeight - sliderMetrics.handleWidth).toFloat(),
        )
        canvas?.drawRect(limitRectLeft, maskPaint)
        canvas?.drawRect(limitRectRight, maskPaint)
    }

    /**
     * Reports the range at once, or 0..duration when it is null. Handles move to it only if their
     * offsets are still -1.
     */
    fun setDurationAndRange(duration: Long, range: TimeRange?) {
        totalDuration = duration
        this.range = range
        if (range != null) {
            seekListener?.onRangeChanged(range.start, (range.duration + range.start))
        } else {
            seekListener?.onRangeChanged(0L, totalDuration)
        }
        postInvalidate()
    }

    private fun isInSlider(event: MotionEvent): Boolean =
        event.x >= positions.startOffset && event.x <= positions.endOffset

    /**
     * Gets its argument as the text width and returns the label x. With w = width + 20dp: if the
     * window's time width holds w, it returns the window centre. Otherwise it returns endOffset +
     * w/2 when the room right of the window is at least the room left of it, and startOffset - w/2
     * when it is not.
     */
    private fun computeCenterX(baseX: Float): Float {
        val center = baseX + DensityUtils.DpConverter.dp2px(20f)
        val selectedWidth = positions.endOffset - positions.startOffset - positions.height
        val availableRight = measuredWidth - positions.endOffset
        return when {
            selectedWidth >= center -> {
                (positions.endOffset + positions.startOffset) / 2
            }

            availableRight >= positions.startOffset -> {
                positions.endOffset + center / 2
            }

            else -> {
                (2 * positions.startOffset - center) / 2
            }
        }
    }

    private fun dragLeftSlider(event: MotionEvent): Boolean {
        // The finger x is truncated to whole pixels and floored at 0. If the window would become
        // narrower than positions.height, start is pushed back: with end 520 and height 40, a
        // finger at 500 gives start 480.
        val x = if (event.x.toInt() <= 0) 0f else event.x.toInt().toFloat()
        if (x + positions.height > positions.endOffset) {
            positions.startOffset = positions.endOffset - positions.height
        } else {
            positions.startOffset = x
        }
        notifySelectionChanged()
        return true
    }

    private fun dragRightSlider(event: MotionEvent): Boolean {
        // Mirrors dragLeftSlider: x is capped at measuredWidth, and end stays at least
        // positions.height right of start.
        val x = if (event.x.toInt() >= measuredWidth) measuredWidth else event.x.toInt()
        if (positions.startOffset + positions.height > x) {
            positions.endOffset = positions.startOffset + positions.height
        } else {
            positions.endOffset = x.toFloat()
        }
        notifySelectionChanged()
        return true
    }

    private fun notifySelectionChanged() {
        // Every range change also moves the playhead to the window start and reports a seek
        // through setIndicatorFraction.
        setIndicatorFraction(positions.startOffset / indicatorAreaWidth)
        val startTime = selectedStartTime
        var endTime = selectedEndTime
        // A selection shorter than the minimum length is reported as empty.
        if (endTime - startTime < 1_000_000) {
            endTime = startTime
        }
        seekListener?.onRangeChanged(startTime, endTime)
    }

    private val selectedStartTime: Long
        get() = (positions.startOffset / thumbnailsTotalWidth * totalDuration).toLong()

    /**
     * Subtracting positions.height makes a minimum-width window map to zero length.
     */
    private val selectedEndTime: Long
        get() = ((positions.endOffset - positions.height) / thumbnailsTotalWidth * totalDuration).toLong()

    private fun dragIndicator(event: MotionEvent): Boolean {
        // Outside the indicator area the fraction pins to 0 or 1. Inside, it is measured from the
        // area's left edge.
        when {
            (event.x < indicatorAreaLeft) -> setIndicatorFraction(0f)
            (event.x > indicatorAreaRight) -> setIndicatorFraction(1f)
            else -> {
                setIndicatorFraction(
                    (event.x - sliderState.strokeWidth - positions.thumbWidth) / indicatorAreaWidth,
                )
            }
        }
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the removal in release, which runs on detach.
        ThumbnailProviderManager.addListener(thumbnailListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawing order matters: bounds first, then masks, frame, indicator and label, each
        // painted over the previous ones.
        initDefaultBounds()
        drawMasks(canvas)
        drawSelectedRange(canvas)
        drawIndicator(canvas)
        drawTimeLabel(canvas)
    }

    private fun drawIndicator(canvas: Canvas?) {
        // A bar outlineWidth wide starting strokeWidth left of indicatorPos, shifted back so it
        // never passes the right edge.
        var start = indicatorPos - sliderState.strokeWidth
        val indicatorWidth = sliderState.outlineWidth
        val indicatorHeight = sliderState.indicatorHeight
        var end = start + indicatorWidth
        if (end > measuredWidth) {
            end = measuredWidth.toFloat()
            start = end - indicatorWidth
        }
        val rectF = RectF(start, 0f, end, indicatorHeight)
        canvas?.drawRoundRect(
            rectF,
            DensityUtils.DpConverter.dp2px(1f).toFloat(),
            DensityUtils.DpConverter.dp2px(1f).toFloat(),
            sliderState.paint,
        )
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return event?.let { ev ->
            when {
                // A second pointer switches the gesture to scaling for the rest of it, whatever
                // was pressed first.
                ev.pointerCount > 1 -> pressType = PressType.PRESS_TYPE_MULTI_POINTER
                ev.action == MotionEvent.ACTION_DOWN -> {
                    pressType = resolvePressType(ev)
                    lastTouchX = ev.x.toInt()
                    if (pressType == PressType.PRESS_TYPE_INDICATOR) {
                        // Grabbing the playhead calls onClear before any seek is reported.
                        seekListener?.onClear()
                    }
                }
            }
            // Touches outside every zone fall back to the ImageView's default handling.
            if (pressType == PressType.PRESS_TYPE_NONE) {
                super.onTouchEvent(ev)
            } else {
                dispatchTouch(ev)
            }
        } ?: super.onTouchEvent(event)
    }

    private fun dispatchTouch(event: MotionEvent): Boolean {
        // Only ACTION_MOVE changes state. Other actions, such as up, return true, so the gesture
        // stays with this view.
        when {
            event.action == MotionEvent.ACTION_MOVE -> {
                when (pressType) {
                    PressType.PRESS_TYPE_INDICATOR -> return dragIndicator(event)

                    PressType.PRESS_TYPE_SLIDER_LEFT -> return dragLeftSlider(event)

                    PressType.PRESS_TYPE_SLIDER_RIGHT -> return dragRightSlider(event)

                    PressType.PRESS_TYPE_SLIDER -> return dragSlider(event)

                    PressType.PRESS_TYPE_MULTI_POINTER -> return handleMultiTouch(event)

                    else -> {
                        // An unrecognised type ends handling for the rest of the gesture.
                        pressType = PressType.PRESS_TYPE_NONE
                        return false
                    }
                }
            }

            else -> {}
        }
        return true
    }

    fun setOnSeekListener(listener: ThumbListener) {
        this.seekListener = listener
    }

    /**
     * Order sets priority: the indicator wins over the handles, and the handles win over the
     * window body when zones overlap.
     */
    private fun resolvePressType(event: MotionEvent): PressType = when {
        event.pointerCount > 1 -> PressType.PRESS_TYPE_MULTI_POINTER
        isOnIndicator(event) -> PressType.PRESS_TYPE_INDICATOR
        isOnLeftSlider(event) -> PressType.PRESS_TYPE_SLIDER_LEFT
        isOnRightSlider(event) -> PressType.PRESS_TYPE_SLIDER_RIGHT
        isInSlider(event) -> PressType.PRESS_TYPE_SLIDER
        else -> PressType.PRESS_TYPE_NONE
    }

    private fun setIndicatorFraction(fraction: Float) {
        indicatorFraction = fraction
        // Reports fraction*totalDuration with true, while seekToTime reports false.
        seekListener?.onSeek((totalDuration * fraction).toLong(), true)
        invalidate()
    }

    fun setVideoPath(path: String) {
        postInvalidate()
    }

    fun seekToTime(timeUs: Long) {
        // Needs a positive duration to form a fraction. For example, 2.5s of 10s gives 0.25.
        if (totalDuration <= 0L) return
        val fraction = timeUs.toFloat() / totalDuration
        indicatorFraction = fraction
        seekListener?.onSeek(timeUs, false)
        invalidate()
    }

    fun release() {
        // The bitmap and patch are rebuilt on the next draw by initDefaultBounds and
        // drawSelectedRange.
        ninePatchBitmap?.takeIf { !it.isRecycled }?.recycle()
        ninePatchBitmap = null
        positions.backgroundPatch = null
        ThumbnailProviderManager.removeListener(thumbnailListener)
    }

    /**
     * Each state except NONE maps to one drag routine in dispatchTouch, and NONE hands events to
     * the superclass.
     */
    private enum class PressType {
        PRESS_TYPE_NONE,
        PRESS_TYPE_INDICATOR,
        PRESS_TYPE_SLIDER_LEFT,
        PRESS_TYPE_SLIDER_RIGHT,
        PRESS_TYPE_SLIDER,
        PRESS_TYPE_MULTI_POINTER,
    }
}
