/*
 * Pairs an old node with its new version, built by addUpdateOperations when only the position
 * changed, or by addMoveOperations when the two nodes differ.
 */
package align.switchmap.diff

import align.switchmap.len.AlignNode
import com.tencent.videocut.lib.align.core.diff.TimelineOperationType

class MoveOperation(
    val oldItem: AlignNode,
    val newItem: AlignNode
) : TimelineOperation(TimelineOperationType.MOVE) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MoveOperation) return false

        if (oldItem != other.oldItem) return false
        if (newItem != other.newItem) return false

        return true
    }

    /**
     * Hash combines both nodes, matching equals, for duplicate checks.
     */
    override fun hashCode(): Int {
        var result = oldItem.hashCode()
        result = 31 * result + newItem.hashCode()
        return result
    }

    override fun toString(): String {
        return "MoveOperation(old=$oldItem, new=$newItem)"
    }
}
