/*
 * Wraps a click action so that clicks closer than intervalMillis to the last accepted one are
 * dropped, with an optional press animation. Each listener keeps its own last time. A global
 * listener also checks the shared lastGlobalClickTime, which every accepted click updates, whether
 * global or not. Times come from elapsedRealtime, so wall-clock changes do not affect throttling.
 */
package app.util

import android.animation.ObjectAnimator
import android.os.SystemClock
import android.view.View
import app.util.animation.ClickAnimations
import video.report.api.ClickTracker

class ClickThrottleListener(
    private val intervalMillis: Long = 500L,
    private val isGlobal: Boolean = false,
    private val clickAction: (View?) -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long = 0L
    private var animator: ObjectAnimator? = null
    private var animate: Boolean = false
    private var enabled: Boolean = true

    fun setAnimate(animate: Boolean) {
        this.animate = animate
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun onClick(view: View?) {
        val currentTime = SystemClock.elapsedRealtime()

        // Clicks inside the interval are dropped, optionally across all listeners.
        if (!isGlobal ||
            (currentTime - lastGlobalClickTime) >= intervalMillis
        ) {
            val elapsedSinceLast = currentTime - lastClickTime
            // With the default 500 ms and a last accepted click at 1000, a click at 1400 is
            // dropped and one at 1500 runs.
            if (elapsedSinceLast >= intervalMillis) {
                if (animate && view != null) {
                    if (animator?.target != null) {
                    }
                    animator = ClickAnimations.createClickAnimator(view, animator)
                    animator?.start()
                }

                lastClickTime = currentTime
                lastGlobalClickTime = currentTime
                clickAction.invoke(view)
            }
        }

        // Tracking runs for dropped clicks too.
        ClickTracker.getInstance().track(view)
    }

    fun cancelAnimation() {
        if (!enabled) return
        val runningAnimator = animator
        if (runningAnimator != null && runningAnimator.isRunning) {
            runningAnimator.end()
        }
    }
}
