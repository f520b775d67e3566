/*
 * Handles horizontal touch scrolling for a ViewGroup delegate. The intercept and touch entry
 * points decide when movement past the touch slop becomes a drag, pass each drag move to the
 * delegate's overScrollBy, and on release hand the tracked velocity to the delegate's fling. Both
 * entry points share the active pointer id, the dragging flag, the last x and a pooled
 * VelocityTracker. The tracker is obtained lazily and recycled when a fling or a cancelled drag
 * ends. Only x is measured, and the pointer id is taken from the first pointer at each down.
 */
package app.timeline.touch

import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

/**
 * 底层的touch处理类
 */
internal class DragHandler<T>(
    private val delegate: T,
) where T : ViewGroup, T : NestedScrollable, T : Flingable {
    /**
     * 一次触摸中触摸的点id
     */
    var activePointerId = -1

    /**
     * 是否处于触摸滑动状态中
     */
    var isDragging = false

    /**
     * x坐标
     */
    var lastX = 0

    /**
     * fling过程的速度跟踪
     */
    private var velocityTracker: VelocityTracker? = null

    /**
     * 认为是滑动的临界值
     */
    private val touchSlop: Int
    /**
     * Fling thresholds in pixels per second, below which no fling starts and above which velocity
     * is capped.
     */
    private val minFlingVelocity: Int
    private val maxFlingVelocity: Int

    /**
     * 超出最大边界的距离，可滑动
     */
    private val overscrollDistance: Int

    /**
     * All four values come from ViewConfiguration for the delegate's context, so they scale with
     * screen density.
     */
    init {
        ViewConfiguration.get(delegate.context).apply {
            touchSlop = this.scaledTouchSlop
            minFlingVelocity = this.scaledMinimumFlingVelocity
            maxFlingVelocity = this.scaledMaximumFlingVelocity
            overscrollDistance = this.scaledOverscrollDistance
        }
    }

    /**
     * Returns true to take the gesture away from children. A move during an active drag is claimed
     * at once, without consulting superCallback.
     */
    fun onInterceptTouchEvent(ev: MotionEvent, superCallback: (MotionEvent) -> Boolean): Boolean {
        val action = ev.action
        if (action == MotionEvent.ACTION_MOVE && isDragging) {
            // we're already dragging
            return true
        }
        // When the delegate's own interception claims the event, none of this handler's state is
        // updated for it.
        if (superCallback(ev)) {
            return true
        }
        return when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                lastX = (ev.x).toInt()
                activePointerId = ev.getPointerId(0)
                // Clears the tracker, or obtains one, so that velocity from an earlier gesture
                // does not leak into this one.
                resetVelocityTracker()
                velocityTracker?.addMovement(ev)
                isDragging = false
                isDragging
            }

            MotionEvent.ACTION_MOVE -> {
                // No down was recorded for this gesture, so there is no reference x to measure the
                // move against.
                if (activePointerId == -1) {
                    isDragging
                } else {
                    val pointerIndex = ev.findPointerIndex(activePointerId)
                    if (pointerIndex == -1) {
                        isDragging
                    } else {
                        val x = ev.getX(pointerIndex).toInt()
                        val xDiff = abs(x - lastX)
                        // Example: with touchSlop 16, a move 20 px from lastX starts a drag, while
                        // a 10 px move does not and lastX stays at the down x.
                        if (xDiff > touchSlop) {
                            isDragging = true
                            lastX = x
                            getVelocityTracker().addMovement(ev)
                            val parent = delegate.parent
                            // Stops ancestors from intercepting the rest of this gesture once the
                            // drag starts.
                            parent?.requestDisallowInterceptTouchEvent(true)
                        }
                        isDragging
                    }
                }
            }

            // Only the flags are reset here. The tracker is kept and is cleared at the next down.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                isDragging = false
                activePointerId = -1
                isDragging
            }

            else -> isDragging
        }
    }

    fun onTouchEvent(ev: MotionEvent): Boolean {
        // Every event feeds the tracker before its action is handled, obtaining a tracker if none
        // exists.
        getVelocityTracker().addMovement(ev)
        return when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // With no children there is nothing to scroll, and returning false from a down
                // declines the rest of the gesture.
                if (delegate.childCount == 0) {
                    return false
                }
                onDown(ev)
                true
            }

            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = ev.findPointerIndex(activePointerId)
                // The active pointer is unknown or gone, so the move is consumed but ignored.
                if (pointerIndex == -1) {
                    return true
                }
                onMove(ev, pointerIndex)
                true
            }

            MotionEvent.ACTION_CANCEL -> {
                endDrag()
                true
            }

            MotionEvent.ACTION_UP -> {
                // A release without a drag starts no fling and leaves the tracker in place.
                if (!isDragging) {
                    return true
                }
                fling()
                true
            }

            else -> true
        }
    }

    private fun resetVelocityTracker() {
        // clear() yields Unit, so the run block executes only when no tracker exists yet.
        velocityTracker?.clear() ?: run {
            velocityTracker = VelocityTracker.obtain()
        }
    }

    private fun getVelocityTracker(): VelocityTracker {
        return velocityTracker ?: run {
            VelocityTracker.obtain().also {
                velocityTracker = it
            }
        }
    }

    private fun recycleVelocityTracker() {
        velocityTracker?.recycle()
        velocityTracker = null
    }

    private fun fling() {
        velocityTracker?.apply {
            // A unit of 1000 gives pixels per second, clamped to maxFlingVelocity.
            computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
            val initialVelocity = getXVelocity(activePointerId).toInt()
            if (delegate.childCount > 0) {
                // Example: if minFlingVelocity were 50, a release at -800 px/s flings with 800,
                // while 30 px/s starts no fling. The state below is reset in both cases.
                if (abs(initialVelocity) > minFlingVelocity) {
                    initialVelocity.also {
                        // The velocity is negated because a finger moving right (positive
                        // velocity) should move the content toward a smaller scrollX, matching
                        // deltaX = lastX - x.
                        delegate.fling(-it)
                    }
                }
            }
            activePointerId = -1
            isDragging = false
            recycleVelocityTracker()
        }
    }

    private fun onDown(ev: MotionEvent) {
        isDragging = false
        val preventScrollingCompletely = false
        if (preventScrollingCompletely) {
            val parent = delegate.parent
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        lastX = (ev.x).toInt()
        activePointerId = ev.getPointerId(0)
    }

    private fun onMove(ev: MotionEvent, pointerIndex: Int) {
        val x = ev.getX(pointerIndex).toInt()
        // A positive deltaX means the finger moved left, so scrollX grows.
        var deltaX = lastX - x
        if (!isDragging && abs(deltaX) > touchSlop) {
            val parent = delegate.parent
            parent?.requestDisallowInterceptTouchEvent(true)
            isDragging = true
            // Removes the slop so the content does not jump when the drag starts: a 20 px move
            // with slop 16 scrolls 4 px.
            deltaX = if (deltaX > 0) {
                deltaX - touchSlop
            } else {
                deltaX + touchSlop
            }
        }
        if (isDragging) {
            lastX = x
            // The scroll is bounded by scrollRange and may pass either end by overscrollDistance.
            // When the call returns true, the tracker is cleared so that older movement does not
            // feed the fling velocity.
            if (delegate.overScrollBy(deltaX, 0, delegate.scrollX, 0, delegate.scrollRange, 0, overscrollDistance, 0, true)) {
                velocityTracker?.clear()
            }
        }
    }

    private fun endDrag() {
        // Nothing is reset unless a drag is active and the delegate has children.
        if (isDragging && delegate.childCount > 0) {
            activePointerId = -1
            isDragging = false
            recycleVelocityTracker()
        }
    }

    fun scrollTo(scrollX: Int, scrollY: Int) {
        delegate.scrollTo(scrollX, scrollY)
    }
}
