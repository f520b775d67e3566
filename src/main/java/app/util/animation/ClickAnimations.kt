package app.util.animation

import android.animation.ObjectAnimator
import android.view.View

/**
 * Press feedback for throttled clicks: a short scale-down-and-back on the clicked view.
 */
object ClickAnimations {
    private const val DURATION_MS = 150L

    /**
     * Cancels the running [previous] animator and returns a new one for [view] (not started).
     */
    fun createClickAnimator(view: View, previous: ObjectAnimator?): ObjectAnimator {
        previous?.cancel()
        return ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0.9f, 1f).apply {
            duration = DURATION_MS
            addUpdateListener { view.scaleY = view.scaleX }
        }
    }
}
