package align.switchmap.diff

import align.switchmap.len.AlignNode
import com.tencent.videocut.lib.align.core.diff.TimelineOperationType

/**
 * A node that the new list no longer holds.
 */
data class RemoveOperation(val item: AlignNode) : TimelineOperation(TimelineOperationType.REMOVE)
