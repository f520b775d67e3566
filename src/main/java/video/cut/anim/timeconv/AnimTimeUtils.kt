package video.cut.anim.timeconv

import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Converts between the animation panel's seek bar progress (permille, 0..1000, of a duration) and
 * times in the duration's unit (us); the bubbles show the time in seconds with one decimal.
 */
object AnimTimeUtils {
    private const val PERMILLE = 1000
    private const val US_PER_SECOND = 1_000_000f

    /** Time at [progress] permille of [total]. */
    fun toMillis(progress: Int, total: Long): Long = progress * total / PERMILLE

    /** Permille of [total] that [time] takes, rounded down and kept in 0..1000. */
    fun toPermille(time: Long, total: Long): Int =
        (time * PERMILLE / total.coerceAtLeast(1L)).toInt().coerceIn(0, PERMILLE)

    /** Permille of [total] that [time] takes, rounded to the nearest and kept in 0..1000. */
    fun toPermilleFloat(time: Long, total: Long): Int =
        (time.toFloat() * PERMILLE / total.coerceAtLeast(1L)).roundToInt().coerceIn(0, PERMILLE)

    /** Seconds at [progress] permille of [total], rounded to one decimal: the value a bubble shows. */
    fun toRoundedFloat(progress: Int, total: Long): Float =
        (toMillis(progress, total) / US_PER_SECOND * 10).roundToInt() / 10f

    fun toRoundedSeconds(progress: Int, total: Long): Float = toRoundedFloat(progress, total)

    /** The time of the seconds that the bubble shows at [progress], so what is applied is what was shown. */
    fun toMillisFromSeconds(progress: Int, total: Long): Long =
        (toRoundedFloat(progress, total) * US_PER_SECOND).roundToLong()
}
