package timeline.widget.scale

import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Converts timeline time (us) to horizontal pixel positions and back at the timeline's zoom,
 * [pxPerSecond] pixels for one second.
 */
class ScaleCalculator(var pxPerSecond: Float = DEFAULT_PX_PER_SECOND) {

    fun timeToPosition(timeUs: Long): Int = (timeUs * pxPerSecond / US_PER_SECOND).roundToInt()

    /** Zero for a zoom of 0 or less. */
    fun positionToTime(position: Int): Long =
        if (pxPerSecond > 0f) (position * US_PER_SECOND / pxPerSecond).roundToLong() else 0L

    companion object {
        private const val US_PER_SECOND = 1_000_000f
        const val DEFAULT_PX_PER_SECOND = 100f
    }
}
