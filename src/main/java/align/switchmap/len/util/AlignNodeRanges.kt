/*
 * Gives each AlignNode its timeline range, recomputed by TimeRangeUtils.rangeOf on every read.
 */
package align.switchmap.len.util

import align.switchmap.len.AlignNode
import align.switchmap.len.TimeRange2
import app.video.editor.common.time.TimeRangeUtils

val AlignNode.timeRange: TimeRange2
    get() = TimeRangeUtils.rangeOf(this)
