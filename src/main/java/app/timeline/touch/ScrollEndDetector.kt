/*
 * Detects when a horizontal scroll settles after the finger lifts. On up or cancel it polls the
 * view's scrollX every 100 ms and calls the callback once two consecutive polls see the same
 * value. A down event stops the polling, and isOpen gates both event handling and restarts. The
 * checker runnable holds the only state, the last scrollX it saw.
 */
package app.timeline.touch

import android.view.MotionEvent
import android.view.View

internal class ScrollEndDetector(
    private val view: View,
    private val isOpen: () -> Boolean,
    callback: () -> Unit,
) {
    /**
     * 在{@link MotionEvent#ACTION_UP}或{@link MotionEvent#ACTION_CANCEL}事件之后，{@link View#getScrollX()}不再改变时认为滚动结束
     */
    private val checker = object : Runnable {
        /**
         * 记录上一次的滚动位置
         */
        var lastScrollX = Int.MIN_VALUE

        fun cancelCheck(): Boolean {
            return view.removeCallbacks(this)
        }

        fun restartIfOpen() {
            if (isOpen()) {
                // Cancelling first keeps a single polling chain. Resetting to Int.MIN_VALUE makes
                // the first run store the position instead of matching it, so at least one 100 ms
                // wait follows.
                cancelCheck()
                // clear the lastScrollPosition
                lastScrollX = Int.MIN_VALUE
                view.post(this)
            }
        }

        override fun run() {
            val currentScrollX = view.scrollX
            // Example: polls that see 300, then 340, then 340 fire the callback on the third run,
            // about 200 ms after the first.
            if (currentScrollX == lastScrollX) {
                // 该次检测前后的滚动位置不再改变，认为是滚动结束
                callback()
                // This path posts nothing new, so the removal only drops a post that is still
                // pending.
                cancelCheck()
                return
            }
            lastScrollX = currentScrollX
            // check back after 100ms
            view.postDelayed(this, 100)
        }
    }

    // stop the check
    fun stop() {
        checker.cancelCheck()
    }

    fun onTouchEvent(e: MotionEvent) {
        // When closed, events are ignored, so a chain that is already running keeps polling until
        // the scroll settles.
        if (!isOpen()) {
            return
        }
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A new touch stops the polling, so the callback cannot fire in the middle of a
                // gesture.
                checker.cancelCheck()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                checker.restartIfOpen()
            }

            else -> {
                // do nothing.
            }
        }
    }
}
