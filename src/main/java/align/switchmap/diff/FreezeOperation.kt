/*
 * Describes one old node replaced by three new nodes: startItem and endItem are the outer pieces,
 * and freezeItem is the node that fills the gap between them. collectFreezes builds it, putting
 * whichever piece begins at the old start into startItem.
 */
package align.switchmap.diff

import align.switchmap.len.AlignNode
import com.tencent.videocut.lib.align.core.diff.TimelineOperationType

class FreezeOperation(
    val oldItem: AlignNode,
    val startItem: AlignNode,
    val endItem: AlignNode,
    val freezeItem: AlignNode
) :
    TimelineOperation(TimelineOperationType.FREEZE) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FreezeOperation) return false

        if (oldItem != other.oldItem) return false
        if (startItem != other.startItem) return false
        if (endItem != other.endItem) return false
        if (freezeItem != other.freezeItem) return false

        return true
    }

    /**
     * Hash mixes all four nodes, matching equals, so addIfAbsent finds equal freezes.
     */
    override fun hashCode(): Int {
        var result = oldItem.hashCode()
        result = 31 * result + startItem.hashCode()
        result = 31 * result + endItem.hashCode()
        result = 31 * result + freezeItem.hashCode()
        return result
    }

    override fun toString(): String {
        return "FreezeOperation(old=$oldItem, start=$startItem, end=$endItem, freeze=$freezeItem)"
    }
}
