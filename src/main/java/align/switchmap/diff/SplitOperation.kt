package align.switchmap.diff

import align.switchmap.len.AlignNode
import com.tencent.videocut.lib.align.core.diff.TimelineOperationType

/**
 * item was cut in two: startItem and endItem, ordered by timeline start.
 */
data class SplitOperation(
    val item: AlignNode,
    val startItem: AlignNode,
    val endItem: AlignNode
) : TimelineOperation(TimelineOperationType.SPLIT)
