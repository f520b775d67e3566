package app.swipeback

import app.ui.core.swipeback.SwipeListener2

/** The swipe-back helper's listener with empty defaults: only onSwipeProgress must be written. */
interface SwipeListener : SwipeListener2 {
    override fun onSwipeStarted() {
    }

    /**
     * Only member without a default body; every listener must implement it.
     */
    override fun onSwipeProgress(
        position: Int,
        offset: Float,
    )

    override fun onSwipeCancelled() {
    }

    override fun onSwipeFinished() {
    }
}
