package align.switchmap.diff

import align.switchmap.len.AlignNode
import com.tencent.videocut.lib.align.core.diff.TimelineOperationType

/**
 * Same track and selected length, other timeline length (a speed change).
 */
data class ScaleOperation(val oldItem: AlignNode, val newItem: AlignNode) :
    TimelineOperation(TimelineOperationType.SCALE)
