package align.switchmap.diff

import align.switchmap.len.AlignNode
import com.tencent.videocut.lib.align.core.diff.TimelineOperationType

/**
 * Any other change of a node; item is its new state.
 */
data class OtherOperation(val item: AlignNode) : TimelineOperation(TimelineOperationType.OTHER)
