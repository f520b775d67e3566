package app.ui.core.swipeback

/**
 * Hears the swipe-back gesture of a page.
 */
interface SwipeListener2 {
    fun onSwipeProgress(state: Int, scrollPercent: Float)

    fun onSwipeCancelled()

    fun onSwipeFinished()

    fun onSwipeStarted()
}
