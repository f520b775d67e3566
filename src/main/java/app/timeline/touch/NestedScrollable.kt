package app.timeline.touch

internal interface NestedScrollable {
    /**
     * Same parameter order as View.overScrollBy; DragHandler passes X values only and zeros for Y.
     */
    fun overScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean,
    ): Boolean
}
