/*
 * Helpers that place nodes relative to a parent and onto tracks. resolveRange picks durations from
 * the length rule, and the parent finders and child filter pair nodes by type and by isActiveIn.
 * clampNode trims a node to its parent and to zero, and attachChildren with findTrackIndex moves a
 * node to a track where it overlaps no other node of its type.
 */
package align.switchmap.len

import app.video.editor.common.time.TimeRangeUtils
import com.tencent.videocut.lib.align.core.LenRule
import com.tencent.videocut.lib.align.core.WrapRule

/**
 * Half-open: a timeline equal to the receiver plus parentDuration is outside.
 */
fun Long.isInTimeRange(parentDuration: Long, timeline: Long) =
    TimeRange2(this, this + parentDuration).contains(timeline)

fun resolveLength(
    lenRule: LenRule,
    node: AlignNode,
    parentDuration: Long,
    scaleDuration: Long
): Pair<Long, Long> = when (lenRule) {
    LenRule.NONE -> Pair(parentDuration, scaleDuration)
    // resolveRange passes the scale length first and the selected length second. MIN raises each
    // to the node's own value, so a scale of 300 with node scaleDuration 500 becomes 500.
    LenRule.MIN -> Pair(
        parentDuration.coerceAtLeast(node.scaleDuration),
        scaleDuration.coerceAtLeast(node.selectDuration)
    )
    LenRule.MAX -> Pair(
        parentDuration.coerceAtMost(node.scaleDuration),
        scaleDuration.coerceAtMost(node.selectDuration)
    )
    LenRule.ALL -> Pair(node.scaleDuration, node.selectDuration)
}

fun resolveRange(node: AlignNode, scaleDuration: Long, isTransitionType: Boolean = false): Pair<Long, Long> {
    val selectDuration = TimeRangeUtils.durationFor(node, scaleDuration)
    // Transition nodes ignore the length rule and keep the passed scale.
    return if (isTransitionType) {
        Pair(scaleDuration, selectDuration)
    } else {
        val lenRule = node.alignRule?.lenRule ?: LenRule.NONE
        resolveLength(lenRule, node, scaleDuration, selectDuration)
    }
}

fun matchesParentType(
    childNode: AlignNode,
    newParent: AlignNode,
    associateParentType: String
): Boolean {
    // Here the candidate parent's type is checked, while matchesParentTypes below checks the
    // child's type.
    val identifyType = newParent.identifyType

    return identifyType == associateParentType && childNode.isActiveIn(
        newParent.timelineStart,
        newParent.scaleDuration
    )
}

fun matchesParentTypes(
    childNode: AlignNode,
    parentNode: AlignNode,
    childType: List<String>
): Boolean {
    val identifyType = childNode.identifyType

    return childType.contains(identifyType) && childNode.isActiveIn(
        parentNode.timelineStart,
        parentNode.scaleDuration
    )
}

// Uses the recorded parent when bit 1 of the bind rule is clear, otherwise the first matching node by type and time.
fun findParentNode(newNodes: List<AlignNode>, childNode: AlignNode, parentType: String): AlignNode? {
    // If the recorded parent is absent from newNodes this returns null without falling back to
    // type matching. A node with no rule always takes the matching path.
    return if (childNode.alignRule != null && BitFlags.isBitClear(childNode.alignRule.bindRule) &&
        childNode.parentIdentify != null
    ) {
        newNodes.firstOrNull {
            it.identify == childNode.parentIdentify
        }
    } else {
        newNodes.firstOrNull { matchesParentType(childNode, it, parentType) }
    }
}

fun filterChildNodes(
    newNodes: List<AlignNode>,
    parentNode: AlignNode,
    childType: List<String>
): List<AlignNode> {
    return newNodes.filter { matchesParentTypes(it, parentNode, childType) }
}

// Cuts the node at the parent's end (for WrapRule.LIMIT) and at zero.
fun clampNode(node: AlignNode, parentDuration: Long): AlignNode {
    var clamped = node
    // For LIMIT with start 80, scale 50 and parent 100, the end is 130, so scale becomes 20.
    if (clamped.alignRule?.wrapRule == WrapRule.LIMIT &&
        clamped.timelineStart + clamped.scaleDuration > parentDuration
    ) {
        val newScale = parentDuration - clamped.timelineStart
        clamped = clamped.copy(
            scaleDuration = newScale,
            selectDuration = TimeRangeUtils.durationFor(clamped, newScale)
        )
    }
    // Runs after the limit step, so it trims the already limited length: start -30 with scale 100
    // becomes start 0 with scale 70.
    if (clamped.timelineStart < 0) {
        val newScale = clamped.scaleDuration - (0 - clamped.timelineStart)
        clamped = clamped.copy(
            timelineStart = 0,
            scaleDuration = newScale,
            selectDuration = TimeRangeUtils.durationFor(clamped, newScale)
        )
    }
    return clamped
}

fun attachChildren(nodeResult: List<AlignNode>, node: AlignNode): AlignNode {
    var nodeRet = node
    // Only nodes sharing this node's timelineType compete for tracks; with none, the node is
    // returned unchanged.
    val identifyTypeMap = nodeResult.groupBy { it.timelineType }
    val newNodes = identifyTypeMap[node.timelineType]
    newNodes?.let {
        nodeRet = node.copy(
            timelineTrackIndex = findTrackIndex(
                node,
                newNodes
            )
        )
    }
    return nodeRet
}

// Keeps the node's own track if free, else the first free track, else a new track after the last one.
fun findTrackIndex(newItem: AlignNode, typeNodes: List<AlignNode>): Int {
    val rangeMap = typeNodes.groupBy { it.timelineTrackIndex }
    val newRange = TimeRangeUtils.rangeOf(newItem)

    // A track with no nodes comes back null from the map, which isTrackFree treats as free.
    if (rangeMap[newItem.timelineTrackIndex].isTrackFree(newItem.identify, newRange)) return newItem.timelineTrackIndex

    // Lower free tracks win before a new one: with tracks 0 and 1 both overlapping, the result is
    // 2.
    val maxIndex = rangeMap.keys.maxOrNull() ?: 0
    for (trackIndex in 0..maxIndex) {
        if (rangeMap[trackIndex].isTrackFree(newItem.identify, newRange)) return trackIndex
    }

    return maxIndex + 1
}

fun List<AlignNode>?.isTrackFree(filterIdentify: NodeIdentify, addTimeRange: TimeRange2): Boolean =
    this?.firstOrNull { filterIdentify != it.identify && addTimeRange.overlaps(TimeRangeUtils.rangeOf(it)) } == null
