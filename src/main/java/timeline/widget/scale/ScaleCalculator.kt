package timeline.widget.scale

import com.tencent.tavcut.timeline.widget.scale.TimeScaleListener
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Converts timeline time (us) to horizontal pixel positions and back at the timeline's zoom,
 * [pxPerSecond] pixels for one second.
 */
class ScaleCalculator(var pxPerSecond: Float = DEFAULT_PX_PER_SECOND) {

    fun timeToPosition(timeUs: Long): Int = (timeUs * pxPerSecond / US_PER_SECOND).roundToInt()

    /** Least and most [pxPerSecond] that zooming reaches. */
    var minScale: Float = 0f
    var maxScale: Float = Float.MAX_VALUE

    /** The time (us) that the timeline spans. */
    var duration: Long = 0L

    /** Pixels before time 0 (the panel's start padding). */
    var startOffset: Int = 0

    /** Told the new [pxPerSecond] after each zoom. */
    var scaleListener: TimeScaleListener? = null

    /**
     * Zooms by [scaleChange] (kept within [minScale]..[maxScale]) and hands [onScaled] the offset
     * at which the time under [anchorOffset] now lies.
     */
    fun animateScale(scaleChange: Float, anchorOffset: Int, onScaled: (Float) -> Unit) {
        val anchorTime = positionToTime(anchorOffset)
        pxPerSecond = (pxPerSecond * scaleChange).coerceIn(minScale, maxOf(minScale, maxScale))
        onScaled(anchorTime * pxPerSecond / US_PER_SECOND)
        scaleListener?.reportTimeScale(pxPerSecond)
    }

    /** Zero for a zoom of 0 or less. */
    fun positionToTime(position: Int): Long =
        if (pxPerSecond > 0f) (position * US_PER_SECOND / pxPerSecond).roundToLong() else 0L

    /** A tick of the time bar at [position] seconds: a labelled time or a dot between two. */
    data class Mark(val position: Float, val type: Int)

    val scale: Float
        get() = pxPerSecond

    /** Width (px) of the whole [duration]. */
    val totalWidth: Int
        get() = timeToPosition(duration)

    /**
     * The ticks over [duration]: a label every interval (the shortest of [LABEL_INTERVALS] that
     * leaves [MIN_LABEL_SPACING_PX] between labels) and a dot half-way between two labels.
     */
    val marks: List<Mark>
        get() {
            val interval = LABEL_INTERVALS.firstOrNull { it * pxPerSecond >= MIN_LABEL_SPACING_PX }
                ?: LABEL_INTERVALS.last()
            val half = interval / 2f
            val count = (duration / US_PER_SECOND / half).toInt()
            return (0..count).map { Mark(it * half, if (it % 2 == 0) MARK_NUMBER else MARK_DOT) }
        }

    /** "mm:ss" of a labelled tick. */
    fun labelOf(mark: Mark): String {
        val seconds = mark.position.toInt()
        return "%02d:%02d".format(seconds / 60, seconds % 60)
    }

    companion object {
        private const val US_PER_SECOND = 1_000_000f
        const val MARK_NUMBER = 0
        const val MARK_DOT = 1
        private const val MIN_LABEL_SPACING_PX = 100f
        private val LABEL_INTERVALS = floatArrayOf(1f, 2f, 5f, 10f, 30f, 60f, 300f)
        const val DEFAULT_PX_PER_SECOND = 100f
    }
}
