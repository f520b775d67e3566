package shared.core.ui.scroll

import kotlin.math.abs

/**
 * Snap points of a scrolling ruler: a scroll position within one tick of a point springs back to
 * that point.
 */
class SpringbackHelper {
    private var range = 0
    private var points: List<Float> = emptyList()

    /** [tickSpacing] is the snap distance; [positions] are the snap points as scroll positions. */
    fun setPoints(tickSpacing: Int, positions: List<Float>) {
        range = tickSpacing
        points = positions
    }

    /**
     * The point nearest to [position] within the snap distance, or null. [release] tells whether
     * the finger has left the ruler.
     */
    fun checkSpringback(position: Int, release: Boolean): Float? {
        return points.filter { abs(it - position) <= range }.minByOrNull { abs(it - position) }
    }
}
