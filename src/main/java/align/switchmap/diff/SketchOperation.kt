package align.switchmap.diff

import align.switchmap.len.AlignNode
import com.tencent.videocut.lib.align.core.diff.TimelineOperationType

/**
 * Same track, selected and timeline lengths both changed (a trim).
 */
data class SketchOperation(val oldItem: AlignNode, val newItem: AlignNode) :
    TimelineOperation(TimelineOperationType.SKETCH)
