/*
 * Draws a horizontal range control with two draggable thumbs: start progress is measured from the
 * left end of the track and end progress from the right end, so together they may not exceed max.
 * Touch events go through a hit test, then the move and up handlers turn the finger's travel since
 * the down into a new progress, which updateProgress clamps and reports to the listener. Every
 * change to progress, max or a drawable runs layoutThumbs, which recomputes all cached bounds and
 * drawable levels, reports the last touched thumb's center and invalidates. onDraw only paints
 * those cached bounds.
 */
package com.tencent.libui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.tencent.libui.R
import kotlin.math.abs
import kotlin.math.roundToInt

class MultipleSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Thumb ids passed to the public methods and listener callbacks.
     */
    companion object {
        const val THUMB_NONE = 0

        const val THUMB_START = 1

        const val THUMB_END = 2

        /**
         * Serves as the default max when the attribute is absent, and also as the full-scale
         * drawable level, since Drawable levels run from 0 to 10000.
         */
        private const val MAX_GRADE = 10000
    }

    /**
     * Like every progress and drawable property below, setting it re-lays out at once;
     * layoutThumbs does nothing while the view has no size, so values set in init only take effect
     * at the first layout.
     */
    var max = 0
        set(value) {
            field = value
            layoutThumbs()
        }

    /**
     * Only updateProgress clamps this to 0..max - endProgress; values read from XML attributes are
     * assigned as given.
     */
    private var startProgress = 0
        set(value) {
            field = value
            layoutThumbs()
        }

    /**
     * Counted from the right end of the track; updateProgress clamps it to 0..max - startProgress
     * so the thumbs cannot pass each other.
     */
    private var endProgress = 0
        set(value) {
            field = value
            layoutThumbs()
        }

    private var startThumb: Drawable? = null
        set(value) {
            field = value
            layoutThumbs()
        }

    private var endThumb: Drawable? = null
        set(value) {
            field = value
            layoutThumbs()
        }

    /**
     * Drawn across progressBounds beneath both thumb parts.
     */
    private var backgroundProgressDrawable: Drawable? = null
        set(value) {
            field = value
            layoutThumbs()
        }

    /**
     * Spans the whole track; how much of it shows is controlled through its level, set in
     * layoutThumbs.
     */
    private var startProgressDrawable: Drawable? = null
        set(value) {
            field = value
            layoutThumbs()
        }

    private var endProgressDrawable: Drawable? = null
        set(value) {
            field = value
            layoutThumbs()
        }

    private var listener: OnMultipleSeekbarChangeListener? = null

    /**
     * Filled in by layoutThumbs and read by drawing, hit testing and notifyThumbCenters; they are
     * empty until the view has a non-zero size.
     */
    private val startThumbBounds: Rect = Rect()

    private val endThumbBounds: Rect = Rect()

    /**
     * Padded content area inset by half of each thumb's width, so a thumb centred at either end of
     * the track stays inside the view.
     */
    private val progressBounds: Rect = Rect()

    private val startProgressBounds: Rect = Rect()

    private val endProgressBounds: Rect = Rect()

    /**
     * A disabled thumb is neither drawn nor hit-tested, and setThumbEnabled sets its progress to
     * 0.
     */
    private var startEnabled: Boolean = true

    private var endEnabled: Boolean = true

    /**
     * Fraction of the track taken from the right end, e.g. endProgress 2500 with max 10000 gives
     * 0.25, placing the end thumb (before any offset) three quarters along the track.
     */
    private val endScale: Float
        get() = endProgress.toFloat() / max

    private val startScale: Float
        get() = startProgress.toFloat() / max

    /**
     * Decides which part onDraw paints on top and which thumb's center notifyThumbCenters reports;
     * starts with the start thumb.
     */
    private var lastTouchStart = true
        set(value) {
            field = value
            invalidate() // 更新UI
        }

    /**
     * Thumb captured by the current gesture; THUMB_NONE between gestures and when the down missed
     * both thumbs.
     */
    private var touchState = THUMB_NONE

    private var touchDownX = 0

    /**
     * Progress at ACTION_DOWN; move and up add the total finger travel since touchDownX to this,
     * rather than accumulating step-by-step deltas.
     */
    private var dragStartProgress = 0

    init {
        val resources = context.resources

        // Without an attribute set, max stays 0 and no drawables are assigned.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultipleSeekbar)
            max = typedArray.getInteger(R.styleable.MultipleSeekbar_max, MAX_GRADE)
            startProgress = typedArray.getInteger(R.styleable.MultipleSeekbar_startProgress, 0)
            endProgress = typedArray.getInteger(R.styleable.MultipleSeekbar_endProgress, 0)
            // Each drawable falls back to a library resource when its attribute is missing.
            startThumb = typedArray.getDrawable(R.styleable.MultipleSeekbar_startThumb)
                ?: AppCompatResources.getDrawable(context, R.drawable.icon_text_animation_adjust_admission)

            endThumb = typedArray.getDrawable(R.styleable.MultipleSeekbar_endThumb)
                ?: AppCompatResources.getDrawable(context, R.drawable.icon_text_animation_adjust_appearance)

            backgroundProgressDrawable = typedArray.getDrawable(R.styleable.MultipleSeekbar_backgroundProgressDrawable)
                ?: AppCompatResources.getDrawable(context, R.drawable.mutiple_seekbar_bg_drawable)
            startProgressDrawable = typedArray.getDrawable(R.styleable.MultipleSeekbar_startProgressDrawable)
                ?: AppCompatResources.getDrawable(context, R.drawable.mutiple_seekbar_start_progress_drawable)

            endProgressDrawable = typedArray.getDrawable(R.styleable.MultipleSeekbar_endProgressDrawable)
                ?: AppCompatResources.getDrawable(context, R.drawable.mutiple_seekbar_end_progress_drawable)
            typedArray.recycle()
        }
    }

    fun drawBackgroundProgress(canvas: Canvas) {
        backgroundProgressDrawable?.setBounds(progressBounds)
        backgroundProgressDrawable?.draw(canvas)
    }

    /**
     * The thumb is drawn after its fill so it sits above it.
     */
    fun drawStartPart(canvas: Canvas) {
        if (!startEnabled) {
            return
        }
        startProgressDrawable?.setBounds(startProgressBounds)
        startProgressDrawable?.draw(canvas)

        startThumb?.setBounds(startThumbBounds)
        startThumb?.draw(canvas)
    }

    fun drawEndPart(canvas: Canvas) {
        if (!endEnabled) {
            return
        }
        endProgressDrawable?.setBounds(endProgressBounds)
        endProgressDrawable?.draw(canvas)
        endThumb?.setBounds(endThumbBounds)
        endThumb?.draw(canvas)
    }

    /**
     * Equivalent to updateProgress with fromUser true; the touch handlers use it.
     */
    fun setProgressAndNotify(thumb: Int, progress: Int) {
        updateProgress(thumb, progress, true)
    }

    /**
     * 调用顺序是：先绘制 background，然后绘制 foreground
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas != null) {
            drawBackgroundProgress(canvas)

            // The part of the most recently touched thumb is painted last, so it lies on top where
            // the two overlap.
            if (lastTouchStart) {
                drawEndPart(canvas)
                drawStartPart(canvas)
            } else {
                drawStartPart(canvas)
                drawEndPart(canvas)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Bounds depend only on the size, so they are recomputed only when the layout changed.
        if (changed) {
            layoutThumbs()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            val x = it.x.roundToInt()
            val y = it.y.roundToInt()

            when (it.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    return onTouchDown(x, y)
                }

                MotionEvent.ACTION_UP -> {
                    return onTouchUp(x)
                }

                MotionEvent.ACTION_MOVE -> {
                    return onTouchMove(x)
                }

                // A cancelled gesture is committed like a release, at the cancel event's x.
                MotionEvent.ACTION_CANCEL -> {
                    return onTouchUp(x)
                }

                else -> {

                }
            }
        }
        // Other actions fall through to the default View handling.
        return super.onTouchEvent(event)
    }

    fun setOnMultipleSeekbarChangeListener(listener: OnMultipleSeekbarChangeListener) {
        this.listener = listener
    }

    /**
     * Returns the thumb whose enlarged hit area contains the point. When both match, the thumb
     * whose center is horizontally nearer wins, and a tie goes to the start thumb: centers at 100
     * and 140 with x 125 give distances 25 and 15, so THUMB_END.
     */
    fun hitTestThumb(x: Int, y: Int): Int {
        val startHit = startEnabled && startThumbBounds.isPointInThumb(x, y)
        val endHit = endEnabled && endThumbBounds.isPointInThumb(x, y)

        // 如果 startThumb 和 endThumb 都满足条件
        return if (startHit && endHit) {
            // 计算和面积中心的距离，返回距离近的Thumb的index值
            val distanceToStart = abs(startThumbBounds.centerX() - x)
            val distanceToEnd = abs(endThumbBounds.centerX() - x)
            if (distanceToStart > distanceToEnd) {
                THUMB_END
            } else {
                THUMB_START
            }
        } else if (startHit) {
            THUMB_START
        } else if (endHit) {
            THUMB_END
        } else {
            THUMB_NONE
        }
    }

    /**
     * extendX works out to half the width, so the hit area is twice the thumb in each direction: a
     * 40 by 40 thumb with left 100 accepts x from 80 to 160.
     */
    fun Rect.isPointInThumb(x: Int, y: Int): Boolean {
        // 在 Thumb 周围扩充 Thumb 的大小
        val extendX = (width() * 2.0f - width()).div(2.0f).roundToInt()
        val extendY = (height() * 2.0f - height()).div(2.0f).roundToInt()
        val rect = Rect(left - extendX, top - extendY, right + extendX, bottom + extendY)
        return rect.contains(x, y)
    }

    /**
     * A drag starts only on a thumb hit; returning false for a miss means this view receives no
     * further events of that gesture.
     */
    fun onTouchDown(x: Int, y: Int): Boolean {
        touchDownX = x
        touchState = hitTestThumb(x, y)
        when (touchState) {
            THUMB_START -> {
                lastTouchStart = true
                dragStartProgress = startProgress
                // Re-layout so the listener is told the touched thumb's center right away, as
                // lastTouchStart has just changed.
                layoutThumbs()
                listener?.onStartTrackingTouch(this, touchState)
            }

            THUMB_END -> {
                lastTouchStart = false
                dragStartProgress = endProgress
                layoutThumbs()
                listener?.onStartTrackingTouch(this, touchState)
            }

            else -> dragStartProgress = 0
        }
        return touchState != THUMB_NONE
    }

    fun onTouchUp(x: Int): Boolean {
        val handled: Boolean
        when (touchState) {
            THUMB_START -> {
                // The final progress is computed once more from the release x, so the listener
                // gets onProgressChanged before onStopTrackingTouch.
                val deltaX = x - touchDownX
                val deltaPro = deltaX.toFloat() / progressBounds.width() * max
                val progress = dragStartProgress + deltaPro.roundToInt()
                setProgressAndNotify(THUMB_START, progress)
                handled = true
                listener?.onStopTrackingTouch(this, touchState)
            }

            THUMB_END -> {
                // End progress grows as the finger moves left, hence the reversed difference.
                val deltaX = touchDownX - x
                val deltaPro = deltaX.toFloat() / progressBounds.width() * max
                val progress = dragStartProgress + deltaPro.roundToInt()
                setProgressAndNotify(THUMB_END, progress)
                handled = true
                listener?.onStopTrackingTouch(this, touchState)
            }

            else -> handled = false
        }
        // Cleared so a later move without a new down is ignored.
        touchState = THUMB_NONE
        dragStartProgress = 0
        return handled
    }

    /**
     * Any value other than THUMB_START addresses the end thumb.
     */
    fun setThumbEnabled(thumb: Int, enabled: Boolean) {
        if (thumb == THUMB_START) {
            startEnabled = enabled
        } else {
            endEnabled = enabled
        }

        // thumb 不可用时，进度设置为0
        if (!enabled) {
            // setProgressSilently still fires onProgressChanged, with fromUser false; enabling
            // keeps the current progress and only re-lays out.
            setProgressSilently(thumb, 0)
        } else {
            layoutThumbs()
        }
    }

    fun setProgressSilently(thumb: Int, progress: Int) {
        updateProgress(thumb, progress, false)
    }

    /**
     * Clamps to at least 0, then to the room the other thumb leaves, so the two progresses sum to
     * at most max: with max 10000 and endProgress 3000, a start request of 9000 becomes 7000 and
     * -50 becomes 0. Assigning the field runs layoutThumbs before the listener receives the
     * clamped value.
     */
    fun updateProgress(thumb: Int, progress: Int, fromUser: Boolean) {
        if (thumb == THUMB_START) {
            val newValue = progress.coerceAtLeast(0).coerceAtMost(1 * max - endProgress)
            this.startProgress = newValue
            listener?.onProgressChanged(this, thumb, startProgress, fromUser)
        } else {
            val newValue = progress.coerceAtLeast(0).coerceAtMost(1 * max - startProgress)
            this.endProgress = newValue
            listener?.onProgressChanged(this, thumb, endProgress, fromUser)
        }
    }

    fun onTouchMove(x: Int): Boolean {
        val handled: Boolean
        // 按下后手指移动时调用
        when (touchState) {
            // 开启的到点移动的距离
            THUMB_START -> {
                val deltaX = x - touchDownX
                // E.g. with a 500 px track and max 10000, dragging 50 px right adds 1000 to
                // dragStartProgress.
                val deltaPro = deltaX.toFloat() / progressBounds.width() * max
                // 当前的进度是开始值加上（当前距离除以总宽度）乘以进度值这么多的进度的和。
                val progress = dragStartProgress + deltaPro.roundToInt()
                setProgressAndNotify(THUMB_START, progress)
                handled = true
            }

            THUMB_END -> {
                // Mirrors onTouchUp's end branch but sends no stop callback.
                val deltaX = touchDownX - x
                val deltaPro = deltaX.toFloat() / progressBounds.width() * max
                val progress = dragStartProgress + deltaPro.roundToInt()
                setProgressAndNotify(THUMB_END, progress)
                handled = true
            }

            else -> handled = false
        }
        return handled
    }


    /**
     * 回调最近触摸的 thumb 的中心坐标
     */
    fun notifyThumbCenters() {
        // Points are in this view's coordinates and include the outward shift applied in
        // layoutThumbs when both thumbs are enabled.
        if (lastTouchStart) {
            listener?.onThumbPositionChanged(THUMB_START, Point(startThumbBounds.centerX(), startThumbBounds.centerY()))
        } else {
            listener?.onThumbPositionChanged(THUMB_END, Point(endThumbBounds.centerX(), endThumbBounds.centerY()))
        }
    }

    /**
     * 给每个 drawable 设置 bounds
     * 给每个 thumb 设置 bounds
     */
    fun layoutThumbs() {
        // Without a size there is nothing to place against; the next layout with a change
        // recomputes everything.
        if (width == 0 || height == 0) {
            return
        }

        val startThumbHeight = startThumb?.intrinsicHeight ?: 0

        val backgroundProgressDrawableHeight = backgroundProgressDrawable?.intrinsicHeight ?: 0
        val startProgressDrawableHeight = startProgressDrawable?.intrinsicHeight ?: 0
        val endProgressDrawableHeight = endProgressDrawable?.intrinsicHeight ?: 0

        val startThumbWidth = startThumb?.intrinsicWidth ?: 0
        val startThumbCenterX = startThumbWidth.div(2)

        val endThumbHeight = endThumb?.intrinsicHeight ?: 0
        val endThumbWidth = endThumb?.intrinsicWidth ?: 0
        val endThumbCenterX = endThumbWidth.div(2)

        // Padding is removed first, and every part is centred vertically on the padded area.
        val availableRect = Rect(paddingStart, paddingTop, width - paddingEnd, height - paddingBottom)
        val centerY = availableRect.centerY()
        progressBounds.set(
            availableRect.left + startThumbCenterX,
            centerY - backgroundProgressDrawableHeight.div(2),
            availableRect.right - endThumbCenterX,
            centerY + backgroundProgressDrawableHeight.div(2)
        )

        // Both fill drawables span the whole track and differ only in height; their levels decide
        // the visible share.
        startProgressBounds.set(
            progressBounds.left,
            centerY - startProgressDrawableHeight.div(2),
            progressBounds.right,
            centerY + startProgressDrawableHeight.div(2)
        )

        endProgressBounds.set(
            progressBounds.left,
            centerY - endProgressDrawableHeight.div(2),
            progressBounds.right,
            centerY + endProgressDrawableHeight.div(2)
        )

        // The start thumb's center lies startScale along the track from its left edge, e.g. left +
        // 0.6 × 500 = left + 300.
        val startThumbOrigin = startScale * progressBounds.width() + progressBounds.left
        val startThumbRight = startThumbOrigin + startThumbCenterX
        val startThumbLeft = startThumbOrigin - startThumbCenterX
        startThumbBounds.set(
            startThumbLeft.roundToInt(),
            centerY - startThumbHeight.div(2),
            startThumbRight.roundToInt(),
            centerY + startThumbHeight.div(2)
        )

        // The end thumb's center is measured from the right: endProgress 4000 of 10000 on a 500 px
        // track also puts it at left + 300.
        val endThumbOrigin = progressBounds.left + (1 - this.endScale) * progressBounds.width()
        val endThumbRight = endThumbOrigin + endThumbCenterX
        val endThumbLeft = endThumbOrigin - endThumbCenterX
        endThumbBounds.set(
            endThumbLeft.roundToInt(),
            centerY - endThumbHeight.div(2),
            endThumbRight.roundToInt(),
            centerY + endThumbHeight.div(2)
        )
        // 两个 Thumb 都可用时，按进度偏移 thumb，使两者相遇时不重叠
        if (startEnabled && endEnabled) {
            // Each thumb is pushed outward in proportion to its progress, by up to half their
            // combined widths, so when the progresses sum to max the centers end up exactly
            // thumbSum apart. Example: 500 px track, max 10000, two 40 px thumbs, start 6000 and
            // end 4000: start center left + 300 - 24, end center left + 300 + 16, 40 apart.
            val thumbSum = startThumbBounds.width().div(2.0f) + endThumbBounds.width().div(2.0f)
            // startProgressDrawable 所占的百分比之比
            val startProgressOffset = -(thumbSum * startProgress / max).roundToInt()

            // The fill follows the shifted thumb center: (300 - 24) / 500 = 0.552 gives level 5520
            // in the example above.
            val startProgressScale =
                (startScale * progressBounds.width() + startProgressOffset) / progressBounds.width()
            startThumbBounds.offset(startProgressOffset, 0)

            // endProgressDrawable 所占的百分比之比
            val endProgressOffset = (thumbSum * endProgress / max).roundToInt()
            endThumbBounds.offset(endProgressOffset, 0)
            // Likewise (200 - 16) / 500 = 0.368 gives the end fill level 3680.
            val endProgressScale =
                (-endProgressOffset + endScale * progressBounds.width()) / progressBounds.width()

            startProgressDrawable?.setLevel((startProgressScale * MAX_GRADE).roundToInt())
            endProgressDrawable?.setLevel((endProgressScale * MAX_GRADE).roundToInt())
        } else {
            // With a thumb disabled nothing is shifted and the levels follow the raw fractions.
            startProgressDrawable?.setLevel((startScale * MAX_GRADE).roundToInt())
            endProgressDrawable?.setLevel((endScale * MAX_GRADE).roundToInt())
        }

        // Runs on every layout, not only during touch, so the listener also hears about positions
        // after programmatic changes.
        notifyThumbCenters() // 回调 thumb 当前的坐标。
        invalidate()
    }

    /**
     * Any value other than THUMB_START returns the end progress.
     */
    fun getProgressOf(thumb: Int): Int {
        return if (thumb == THUMB_START) startProgress else endProgress
    }

    /**
     * The thumb arguments are THUMB_START or THUMB_END.
     */
    interface OnMultipleSeekbarChangeListener {
        fun onProgressChanged(seekBar: MultipleSeekbar, thumb: Int, progress: Int, fromUser: Boolean)

        fun onStartTrackingTouch(seekBar: MultipleSeekbar, thumb: Int)

        fun onStopTrackingTouch(seekBar: MultipleSeekbar, thumb: Int)

        fun onThumbPositionChanged(thumb: Int, point: Point)
    }
}
