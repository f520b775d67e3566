/*
 * Keeps one horizontal scroll offset for a timeline panel and pushes it to every attached bar
 * adapter, converting between offsets and times through a ScaleCalculator. Every offset change
 * goes through setPosition, which refreshes each child's attract points, forwards the offset to
 * the other children and dispatches a SeekEvent. Offsets are driven by a ValueAnimator for timed
 * moves, by a stepping runnable posted on the panel for scrollToTime, and by scale animation.
 * Stepped scrolling does nothing until attachPanel has supplied a panel.
 */
package com.tencent.tavcut.timeline.widget.panel

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.animation.LinearInterpolator

import com.tencent.tavcut.timeline.widget.panel.event.PanelEventHandler

import timeline.BaseTimeBarAdapter
import com.tencent.tavcut.timeline.widget.config.TimelinePanelConfig
import timeline.drag.AttractPoint
import app.timeline.animation.ScaleAnimator
import com.tencent.tavcut.timeline.widget.event.type.ScaleEvent
import com.tencent.tavcut.timeline.widget.event.type.SeekEvent
import timeline.widget.scale.ScaleCalculator
import app.util.DensityUtils

import androidx.core.view.ViewCompat

import kotlin.math.roundToInt

class TimelinePanelViewController {

    var currentOffset = 0
        private set
    private val childControllers = mutableListOf<BaseTimeBarAdapter<*>>()
    val eventHandler = PanelEventHandler()
    val autoScroller = ScaleAnimator()
    val timeline: ScaleCalculator = ScaleCalculator()
    var config: TimelinePanelConfig = TimelinePanelConfig()
    private var timelinePanelView: TimelinePanel? = null
    /**
     * -1 means no pending stepped-scroll target; cancelPendingScroll resets it to this.
     */
    private var scrollTargetOffset = -1
    var isDragging = false
        private set
    var isTimelineEnabled = true
    private val scrollStepRunnable = ScrollStepRunnable()
    private val animationUpdateListener =
        ValueAnimator.AnimatorUpdateListener { animation ->
            setOffset(animation.animatedValue as Int)
        }
    val scrollAnimator: ValueAnimator by lazy {
        ValueAnimator.ofInt(0, 0).apply {
            interpolator = LinearInterpolator()
            addUpdateListener(animationUpdateListener)
        }
    }

    init {
        refreshTimeline()
    }

    /**
     * Moves the offset toward scrollTargetOffset in equal half-step increments. For example, from
     * 0 to a target of 100 the step is 100 and halfStep is 50, so the offset goes 0 → 50 → 100 and
     * then stops.
     */
    inner class ScrollStepRunnable : Runnable {
        private var stepSize = 0
        private var halfStep = 0

        fun setStepSize(step: Int) {
            stepSize = step
            halfStep = step / 2
        }

        /**
         * setStepSize only ever receives positive steps, so this is true only for a step of 1,
         * where halfStep rounds down to 0.
         */
        fun isFastScroll(): Boolean = stepSize != 0 && halfStep == 0

        override fun run() {
            if (isFastScroll()) {
                // In fast mode the offset moves by the step once and the runnable is not reposted.
                setOffset(currentOffset + stepSize)
            } else {
                when {
                    // Clamps to the target so the last increment never overshoots.
                    currentOffset + halfStep > scrollTargetOffset -> setOffset(scrollTargetOffset)
                    else -> setOffset(currentOffset + halfStep)
                }
                // Posting -1 keeps the current step size, because postScrollStep only replaces it
                // for positive values.
                if (currentOffset < scrollTargetOffset) postScrollStep(-1)
            }
        }
    }

    fun attachPanel(panel: TimelinePanel) {
        timelinePanelView = panel
        panel.attachController(this)
    }

    fun setOffset(offset: Int) = setPosition(offset, this)

    // origin is the one that caused the change; it is not told about it again
    fun setPosition(offset: Int, origin: Any) {
        // An unchanged offset updates no children and sends no SeekEvent.
        if (currentOffset == offset) return
        currentOffset = offset
        updateChildren()
        childControllers
            .filter { it !== origin }
            .forEach { it.setOffset(offset) }

        // Merges every child's offset-to-time map; for a shared offset, a later child's entry
        // replaces an earlier one.
        val timeMapping = childControllers
            .mapNotNull { it.getOffsetTimes() }
            .fold(LinkedHashMap<Int, Long>()) { acc, map ->
                acc.putAll(map)
                acc
            }
        // Uses the mapped time for this exact offset if there is one, otherwise the computed
        // currentTime. The flag is true when the change came from something other than this
        // controller.
        eventHandler.dispatchEvent(SeekEvent(timeMapping[offset] ?: currentTime, origin !== this))
    }

    private fun updateChildren() {
        childControllers.forEach {
            it.setAttractPoints(collectItemsExcept(it))
        }
    }

    /**
     * The requester gets snap points from every other child, plus the current offset when the
     * timeline is enabled; its own points are left out.
     */
    private fun collectItemsExcept(requester: BaseTimeBarAdapter<*>): Set<AttractPoint> {
        val points = hashSetOf<AttractPoint>()
        if (isTimelineEnabled) {
            points += AttractPoint(-1L, currentOffset, "", false)
        }
        val otherChildren = childControllers.filterNot { it === requester }
        otherChildren.forEach { points += it.getAttractPoints() }
        return points
    }

    fun stopAutoScroll() {
        if (autoScroller.isRunning()) autoScroller.cancel()
    }

    fun attachChildView(controller: BaseTimeBarAdapter<*>) {
        controller.getView()?.let { timelinePanelView?.addChildView(it) }
    }

    fun animateToTime(targetTime: Long, duration: Long = 300L) {
        with(scrollAnimator) {
            // A running animation is cancelled so the new one starts from the present offset.
            if (isStarted || isRunning) cancel()
            setIntValues(currentOffset, timeline.timeToPosition(targetTime))
            setDuration(duration)
            start()
        }
    }

    fun scrollToTime(timeMillis: Long) {
        // Ignored while the auto scroller runs or when the offset already matches the time.
        if (autoScroller.isRunning() || currentOffset == timeline.timeToPosition(timeMillis)) return
        val newOffset = timeline.timeToPosition(timeMillis)
        if (newOffset != scrollTargetOffset && newOffset >= 0) {
            // An earlier stepped scroll that is still short of its target is finished at once
            // before the new target is set.
            if (currentOffset < scrollTargetOffset) {
                scrollToTarget()
                currentOffset = scrollTargetOffset
            }
            scrollTargetOffset = newOffset
            when {
                // Forward moves are stepped over frames; backward moves jump straight to the
                // target.
                currentOffset < scrollTargetOffset ->
                    postScrollStep(scrollTargetOffset - currentOffset)

                currentOffset > scrollTargetOffset ->
                    setOffset(scrollTargetOffset)
            }
        }
    }

    private fun postScrollStep(step: Int) {
        val panel = timelinePanelView ?: return
        panel.removeCallbacks(scrollStepRunnable)
        with(scrollStepRunnable) {
            // The step is reposted 10 ms later on the panel's animation timing.
            if (step > 0) setStepSize(step)
            ViewCompat.postOnAnimationDelayed(panel, scrollStepRunnable, 10L)
        }
    }

    fun cancelPendingScroll() {
        timelinePanelView?.removeCallbacks(scrollStepRunnable)
        scrollTargetOffset = -1
    }

    fun scrollToTarget() {
        timelinePanelView?.removeCallbacks(scrollStepRunnable)
        setOffset(scrollTargetOffset)
    }

    val currentTime: Long
        get() = timeline.positionToTime(currentOffset)

    fun scaleChildren(scaleChange: Float) {
        // After each scale update, a ScaleEvent is sent, children rescale, and the offset is moved
        // to the rounded position from the calculator.
        timeline.animateScale(scaleChange, currentOffset) { newOffset ->
            eventHandler.dispatchEvent(ScaleEvent())
            childControllers.forEach { it.onScale() }
            setOffset(newOffset.roundToInt())
        }
    }

    fun refreshTimeline() {
        timelinePanelView?.reset()
        // Scale limits are set in pixels, converted from the dp range in config.
        timeline.minScale = DensityUtils.dp2px(config.scaleRange.minDp).toFloat()
        timeline.maxScale = DensityUtils.dp2px(config.scaleRange.maxDp).toFloat()
        autoScroller.setScale(config.timeRange.step)
        childControllers.forEach { it.refresh() }
    }

    val totalPixels: Int
        get() = timeline.timeToPosition(config.timeRange.duration)

    fun syncChildrenMax() {
        // Is 0 when no children are attached.
        val maxValue = maxChildValue
        childControllers.forEach { it.setMaxValue(maxValue) }
    }

    fun onTouchEvent(event: MotionEvent?) {
        // A null event matches no branch and is ignored.
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                autoScroller.cancel()
                isDragging = true
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                isDragging = false
            }
        }
    }

    fun attachTo(controller: BaseTimeBarAdapter<*>) {
        childControllers += controller
        // The controller is added to the list before its attachToPanel call.
        controller.attachToPanel(this)
    }

    fun setTimelineTime(time: Long) {
        // Children are refreshed only when the duration actually changes.
        if (timeline.duration != time) {
            timeline.duration = time
            childControllers.forEach {
                it.refresh()
            }
        }
    }

    private val maxChildValue: Int
        get() = childControllers.maxOfOrNull { it.getMaxValue() } ?: 0
}
