package app.timeline.touch

/**
 * scrollRange bounds overScrollBy in DragHandler; fling receives the negated touch velocity.
 */
internal interface Flingable {
    val scrollRange: Int
    fun fling(velocityX: Int)
}
