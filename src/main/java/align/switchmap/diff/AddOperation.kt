/*
 * Records a node that appears only in the new list. Equality and hash depend only on newItem, so
 * addIfAbsent in DiffCalculator keeps one AddOperation per equal node.
 */
package align.switchmap.diff

import align.switchmap.len.AlignNode
import com.tencent.videocut.lib.align.core.diff.TimelineOperationType

class AddOperation(val newItem: AlignNode) : TimelineOperation(TimelineOperationType.ADD) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddOperation) return false

        if (newItem != other.newItem) return false

        return true
    }

    override fun hashCode(): Int {
        return newItem.hashCode()
    }

    override fun toString(): String {
        return "AddOperation(new=$newItem)"
    }


}
