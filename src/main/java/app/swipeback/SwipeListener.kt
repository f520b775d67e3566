package app.swipeback

interface SwipeListener {
    fun onSwipeStarted() {
    }

    /**
     * Only member without a default body; every listener must implement it.
     */
    fun onSwipeProgress(
        position: Int,
        offset: Float,
    )

    fun onSwipeCancelled() {
    }

    fun onSwipeFinished() {
    }
}
