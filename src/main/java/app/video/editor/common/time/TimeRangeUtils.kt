package app.video.editor.common.time

import align.switchmap.len.AlignNode
import align.switchmap.len.TimeRange2

object TimeRangeUtils {

    /** The node's timeline range [timelineStart, timelineStart + scaleDuration). */
    fun rangeOf(node: AlignNode): TimeRange2 =
        TimeRange2(node.timelineStart, node.timelineStart + node.scaleDuration)

    /** The selected source length that fills [scaleDuration] at the node's own speed. */
    fun durationFor(node: AlignNode, scaleDuration: Long): Long =
        if (node.scaleDuration == 0L) scaleDuration
        else (scaleDuration.toDouble() * node.selectDuration / node.scaleDuration).toLong()
}
