/*
 * Orders operations by OperationRanks; a class with no rank gets 0 and sorts before MoveOperation.
 */
package align.switchmap.diff

object OperationComparator : Comparator<TimelineOperation> {
    override fun compare(first: TimelineOperation, second: TimelineOperation): Int {
        val rank1 = OperationRanks.typeRanks[first::class.java] ?: 0
        val rank2 = OperationRanks.typeRanks[second::class.java] ?: 0
        return rank1 - rank2
    }
}
