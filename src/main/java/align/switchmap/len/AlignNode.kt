/*
 * Holds one timeline item's position, lengths, track and identities, with an optional alignment
 * rule. isActiveIn reads that rule's bind bits to decide whether the item falls inside a parent
 * span, and the parent-matching helpers rely on that answer.
 */
package align.switchmap.len

data class AlignNode(
    val timelineStart: Long,
    val selectDuration: Long,
    val scaleDuration: Long,
    val timelineTrackIndex: Int,
    val timelineType: String,
    val identify: NodeIdentify,
    val parentIdentify: NodeIdentify? = null,
    val basedIdentify: NodeIdentify? = null,
    val alignRule: AlignRule2? = null
) {
    val identifyType: String get() = identify.type
    val identifyUuid: String get() = identify.uuid

    // Checks the node's start and/or end against the parent range, depending on bits 2 and 4 of the bind rule.
    fun isActiveIn(parentStart: Long, parentDuration: Long): Boolean {
        // A null rule yields false through the elvis, and a rule with neither bit set falls to the
        // else branch.
        return alignRule?.run {
            val isFrontAbandon = BitFlags.hasAllBits(bindRule, 2)
            val isAfterAbandon = BitFlags.hasAllBits(bindRule, 4)

            when {
                isFrontAbandon && isAfterAbandon -> {
                    // The start test is half-open but the end test is inclusive: with parent 100
                    // and duration 100, an end of 200 still counts.
                    parentStart.isInTimeRange(parentDuration, timelineStart) &&
                            timelineStart + scaleDuration in parentStart..(parentStart + parentDuration)
                }

                isFrontAbandon -> {
                    parentStart.isInTimeRange(parentDuration, timelineStart)
                }

                isAfterAbandon -> {
                    timelineStart + scaleDuration in parentStart..(parentStart + parentDuration)
                }

                else -> false
            }
        } ?: false
    }
}
