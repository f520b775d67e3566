/*
 * Keeps a list of timeline nodes in step with a freshly computed one. process asks the
 * AlignResolver for a time and a new node list, diffs it against the nodes kept from the last run,
 * and passes the result back to the resolver. Each diff operation is replayed on a copy of the new
 * nodes, and every node whose parentIdentify points at the changed item is moved, trimmed, split
 * or removed according to its own align rule. typeAssociateMap maps a child identifyType (key) to
 * the parent identifyType (value) it may attach to. After the operations, parents are re-linked,
 * all nodes are clamped to the time, and touched nodes go through attachChildren before the list
 * replaces nodeList.
 */
package com.tencent.videocut.lib.align

import align.switchmap.len.AlignNode
import align.switchmap.len.AlignResolver
import align.switchmap.len.BitFlags
import align.switchmap.len.NodeIdentify
import align.switchmap.len.TimeRange2
import align.switchmap.len.attachChildren
import align.switchmap.len.clampNode
import align.switchmap.diff.AddOperation
import align.switchmap.diff.DiffCalculator
import align.switchmap.diff.FreezeOperation
import align.switchmap.diff.MoveOperation
import align.switchmap.diff.OtherOperation
import align.switchmap.diff.RemoveOperation
import align.switchmap.diff.ScaleOperation
import align.switchmap.diff.SketchOperation
import align.switchmap.diff.SplitOperation
import align.switchmap.diff.TimelineOperation
import align.switchmap.len.filterChildNodes
import align.switchmap.len.findParentNode
import align.switchmap.len.resolveRange
import align.switchmap.len.util.timeRange
import com.tencent.logger.Logger
import com.tencent.videocut.lib.align.core.FreezeRule
import com.tencent.videocut.lib.align.core.MoveRule
import com.tencent.videocut.lib.align.core.RemoveRule
import com.tencent.videocut.lib.align.core.ScaleRule
import com.tencent.videocut.lib.align.core.SketchRule
import com.tencent.videocut.lib.align.core.SplitRule
import java.util.UUID
import kotlin.math.max
import kotlin.math.min

/**
 * The private constructor means instances come only from Builder. One instance keeps nodeList and
 * appliedOffset between process calls, so each call diffs against the previous result.
 */
class Aligned<Data, Result> private constructor() {

    companion object {
        private const val TAG = "Aligned"
    }

    /**
     * Keys are child identifyTypes and values are the parent identifyType they look for. hasKey
     * asks "can this type have a parent", and hasValue asks "can this type have children".
     */
    private val typeAssociateMap: MutableMap<String, String> by lazy {
        mutableMapOf()
    }
    /**
     * Holds the result of the last applyDiff that found changes. It is the "old" side of the next
     * diff and is handed to the resolver by process.
     */
    private val nodeList by lazy { mutableListOf<AlignNode>() }

    /**
     * The Aligned instance is created together with the Builder. Each with call configures that
     * same object, and build returns it without copying.
     */
    class Builder<Data, Result> {
        private val aligned = Aligned<Data, Result>()

        fun withAssociateMap(associateMap: Map<String, String>): Builder<Data, Result> {
            aligned.setTypeAssociateMap(associateMap)
            return this
        }

        fun withTransform(transform: AlignResolver<Data, Result>): Builder<Data, Result> {
            aligned.setTransform(transform)
            return this
        }

        /**
         * Calling build twice returns the same instance. Configuring the builder after build still
         * changes the object already returned.
         */
        fun build(): Aligned<Data, Result> {
            return aligned
        }
    }

    /**
     * While this stays null, process does nothing and returns null.
     */
    private var transform: AlignResolver<Data, Result>? = null

    /**
     * Copies the entries into the owned map, so later edits to the caller's map do not reach it.
     */
    fun setTypeAssociateMap(associateMap: Map<String, String>) {
        typeAssociateMap.clear()
        typeAssociateMap.putAll(associateMap)
    }

    fun setTransform(transform: AlignResolver<Data, Result>) {
        this.transform = transform
    }

    /**
     * Clears and refills the existing list instead of swapping it. Any reference handed out
     * earlier, such as the list given to transform.apply, sees the new contents.
     */
    private fun setNodeList(nodes: List<AlignNode>) {
        nodeList.clear()
        nodeList.addAll(nodes)
    }

    /**
     * Returns null when no transform is set. Otherwise the resolver supplies the time and the
     * target nodes, and its apply result is returned.
     */
    fun process(data: Data, skipDiff: Boolean): Result? {
        return transform?.let { transform ->
            val pair = transform.compute(data)
            val time = pair.first
            applyDiff(nodeList, pair.second, time, skipDiff)
            // Passes the live nodeList, not a copy. The next applyDiff clears and refills this
            // same list.
            transform.apply(data, Pair(time, nodeList))
        }
    }

    /**
     * Applies the diff between the old and new lists to a working copy of newNodes and stores the
     * outcome in nodeList. skipDiff skips only the per-operation rules. Re-parenting, clamping and
     * storing still run. With skipDiff, identifies stays empty, so syncModifiedNodes changes
     * nothing.
     */
    fun applyDiff(oldNodes: List<AlignNode>, newNodes: List<AlignNode>, time: Long, skipDiff: Boolean) {
        Logger.d(TAG, "old: $oldNodes")
        Logger.d(TAG, "new: $newNodes")
        val diffResult = DiffCalculator.diff(oldNodes, newNodes)
        // With no differences the method returns before clamping and storing. A call where only
        // the time changed leaves nodeList untouched.
        if (diffResult.isEmpty()) return

        // The operations edit this copy, which starts out as the new nodes. Rules therefore adjust
        // the incoming children relative to how their parent changed.
        val mutations = newNodes.toMutableList()
        val identifies = mutableListOf<NodeIdentify>()
        Logger.d(TAG, "diffResult: $diffResult")
        if (!skipDiff) {
            applyOperations(diffResult, mutations, time, identifies)
        }
        // Recomputes every node's parent from the type map after the rules ran. This catches nodes
        // that no operation touched.
        applyAssociateAll(typeAssociateMap, mutations)

        // Clamping happens after re-parenting and before attachChildren runs on the modified
        // nodes. The touched nodes are therefore synced in their clamped form.
        shiftNodes(mutations, time)
        syncModifiedNodes(mutations, identifies)
        Logger.d(TAG, "Result: $mutations")
        setNodeList(mutations)
    }

    /**
     * Operations run in the order the diff lists them, and each one sees the list as left by the
     * previous one. Only move, sketch, scale, split and freeze record identifiers of the children
     * they changed.
     */
    private fun applyOperations(diffResult: List<TimelineOperation>, mutations: MutableList<AlignNode>, time: Long, identifies: MutableList<NodeIdentify>) {
        diffResult.forEach { op ->
            when (op) {
                is AddOperation -> {
                    applyAddOperation(mutations, op, time)
                }

                is RemoveOperation -> {
                    applyRemoveOperation(mutations, op, time)
                }

                is MoveOperation -> {
                    applyMoveOperation(mutations, identifies, op, time)
                }

                is SketchOperation -> {
                    applySketchOperation(mutations, identifies, op, time)
                }

                is ScaleOperation -> {
                    applyScaleOperation(mutations, identifies, op, time)
                }

                is SplitOperation -> {
                    applySplitOperation(mutations, identifies, op, time)
                }

                is FreezeOperation -> {
                    applyFreezeOperation(mutations, identifies, op, time)
                }

                is OtherOperation -> {
                    applyOtherOperation(mutations, op, time)
                }
            }
        }
    }

    /**
     * Handles a freeze inserted into a parent: the old item becomes startItem, a freeze segment
     * and endItem. Children with a null alignRule are skipped. For DEFAULT, the child's bindRule
     * bits choose whether to split it around the freeze or shift it by the freeze length. When the
     * old item's type can itself have a parent, the three new pieces are re-parented afterwards.
     */
    fun applyFreezeOperation(
        nodeResult: MutableList<AlignNode>,
        modifyIdentifies: MutableList<NodeIdentify>,
        freezeOperation: FreezeOperation,
        time: Long,
    ) {
        val old = freezeOperation.oldItem
        val start = freezeOperation.startItem
        val end = freezeOperation.endItem
        val freeze = freezeOperation.freezeItem
        // The children are collected once, before any edit. Later steps work on these snapshot
        // objects while replaceNode writes the new copies into nodeResult by identify.
        if (hasValue(old.identifyType)) {
            val children = filterByIdentifier(nodeResult, old.identify)
            children.forEach { child ->
                val alignRule = child.alignRule ?: return@forEach
                val freezeRule = alignRule.freezeRule
                when (freezeRule) {
                    FreezeRule.NONE -> {
                        applyAssociateAt(typeAssociateMap, nodeResult, child, time)
                    }

                    FreezeRule.DEFAULT -> {
                        val timeRangeChild = child.timeRange
                        val timeRangeStart = start.timeRange
                        // bind flags: 2 = before the freeze point, 4 = after it
                        if (BitFlags.hasAllBits(alignRule.bindRule, 2)
                            && BitFlags.hasAllBits(alignRule.bindRule, 4)
                        ) {
                            // Both bits set: the child is cut at the freeze point and the two
                            // halves are attached to startItem and endItem.
                            applyFreezeRange(
                                child,
                                freeze,
                                start,
                                end,
                                nodeResult,
                                modifyIdentifies,
                                time,
                            )
                        } else if (BitFlags.hasAllBits(alignRule.bindRule, 2)) {
                            // Only bit 2: the child moves by the freeze length unless its start
                            // lies in startItem's range. A child starting at 4000 when startItem
                            // covers [0, 3000) and the freeze lasts 500 moves to 4500.
                            if (timeRangeStart.contains(timeRangeChild.start).not()) {
                                moveNodeBy(child, freeze.scaleDuration, nodeResult, time)
                                modifyIdentifies.add(child.identify)
                            }
                        } else if (BitFlags.hasAllBits(alignRule.bindRule, 4)) {
                            // Only bit 4: this is the same shift, but the test uses the child's
                            // end instead of its start.
                            if (timeRangeStart.contains(timeRangeChild.end).not()) {
                                moveNodeBy(child, freeze.scaleDuration, nodeResult, time)
                                modifyIdentifies.add(child.identify)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
        // These three pieces are new items in the diff, so their parent links are looked up here
        // with clamping through replaceNode.
        if (hasKey(old.identifyType)) {
            applyAssociateAt(typeAssociateMap, nodeResult, start, time)
            applyAssociateAt(typeAssociateMap, nodeResult, end, time)
            applyAssociateAt(typeAssociateMap, nodeResult, freeze, time)
        }
    }

    /**
     * Splits a child that spans the freeze start into a part before the freeze and a part after
     * it. It shifts a child that starts after the freeze, and leaves a child that ends before it
     * alone. Example: node [1000, 5000) with a freeze at 3000 lasting 500 gives a 2000-long part
     * under start and a part at 3500 lasting 2000 under end.
     */
    private fun applyFreezeRange(
        node: AlignNode,
        freeze: AlignNode,
        start: AlignNode,
        end: AlignNode,
        mutations: MutableList<AlignNode>,
        identifies: MutableList<NodeIdentify>,
        time: Long,
    ) {
        val nodeTimeRange = node.timeRange
        val freezeOffset = freeze.timelineStart
        if (nodeTimeRange.contains(freezeOffset)) {
            val beforeDuration = freezeOffset - nodeTimeRange.start
            // resolveRange turns the wanted timeline length into the pair of scale and select
            // durations for this node.
            val (scaleDuration, selectDuration) = resolveRange(node, beforeDuration)
            val beforeFreeze = node.copy(
                selectDuration = selectDuration,
                scaleDuration = scaleDuration,
                parentIdentify = start.identify,
            )
            // The first half keeps the original identify, so it overwrites the node in place.
            replaceNode(beforeFreeze, mutations, time)
            val afterDuration = nodeTimeRange.end - freezeOffset
            val (scaleDuration1, selectDuration1) = resolveRange(node, afterDuration)
            // The second half gets a fresh random uuid, so upsertNode appends it as a new node.
            // basedIdentify records which node it was cut from.
            val afterFreeze = node.copy(
                timelineStart = freezeOffset + freeze.scaleDuration,
                selectDuration = selectDuration1,
                scaleDuration = scaleDuration1,
                parentIdentify = end.identify,
                identify = node.identify.copy(uuid = java.util.UUID.randomUUID().toString()),
                basedIdentify = node.identify,
            )
            replaceNode(afterFreeze, mutations, time)
            // Both halves are recorded so that syncModifiedNodes later runs attachChildren on
            // them.
            identifies.add(beforeFreeze.identify)
            identifies.add(afterFreeze.identify)
        } else if (freezeOffset < nodeTimeRange.start) {
            moveNodeBy(node, freeze.scaleDuration, mutations, time)
            identifies.add(node.identify)
        }
    }

    /**
     * Handles a parent whose range changed (old to new). The child's sketchRule picks how its
     * range follows: shift, clip to the overlap, proportional scale of the whole node, or
     * stretching only the overlapping part. A null alignRule or an unlisted rule leaves the child
     * unchanged.
     */
    fun applySketchOperation(
        nodeResult: MutableList<AlignNode>,
        modifyIdentifies: MutableList<NodeIdentify>,
        sketchOperation: SketchOperation,
        time: Long,
    ) {
        val old = sketchOperation.oldItem
        val new = sketchOperation.newItem
        if (hasValue(old.identifyType)) {
            filterByIdentifier(nodeResult, old.identify).forEach { child ->
                val alignRule = child.alignRule
                when (alignRule?.sketchRule) {
                    SketchRule.NONE -> {
                        applyAssociateAt(typeAssociateMap, nodeResult, child, time)
                    }

                    SketchRule.WRAP -> {
                        shiftRelativeTo(nodeResult, child, old, new, time)
                        // The id lookup fetches the version replaceNode just stored. The snapshot
                        // child would overwrite the new range. If the child was removed, nothing
                        // happens.
                        applyAssociateById(typeAssociateMap, nodeResult, child.identify)
                        modifyIdentifies.add(child.identify)
                    }

                    SketchRule.WRAP_OVERLAPPING -> {
                        applyTransformedRange(nodeResult, child, old, new, time)
                        applyAssociateById(typeAssociateMap, nodeResult, child.identify)
                        modifyIdentifies.add(child.identify)
                    }

                    SketchRule.SKETCH_ALL -> {
                        scaleToProportion(nodeResult, child, old, new, time)
                        applyAssociateById(typeAssociateMap, nodeResult, child.identify)
                        modifyIdentifies.add(child.identify)
                    }

                    SketchRule.SKETCH_OVERLAPPING -> {
                        stretchOverlapping(nodeResult, child, old, new, time)
                        applyAssociateById(typeAssociateMap, nodeResult, child.identify)
                        modifyIdentifies.add(child.identify)
                    }

                    else -> {}
                }
            }
        }
        // Only the new version of the parent is re-parented. It goes through replaceNode, so it is
        // clamped too.
        if (hasKey(old.identifyType)) {
            applyAssociateAt(typeAssociateMap, nodeResult, new, time)
        }
    }

    /**
     * Re-parents the current copy of a node found by identify, without clamping. It is a no-op
     * when no node has that identify.
     */
    private fun applyAssociateById(
        typeAssociateMap: MutableMap<String, String>,
        mutations: MutableList<AlignNode>,
        identify: NodeIdentify,
    ) {
        mutations.firstOrNull { it.identify == identify }?.let { child ->
            applyAssociate(typeAssociateMap, mutations, child)
        }
    }

    /**
     * Existing nodes whose type maps to the new item's type and that filterChildNodes selects are
     * attached to the new item first. Then the new item looks up its own parent.
     */
    fun applyAddOperation(nodeResult: MutableList<AlignNode>, addOperation: AddOperation, time: Long) {
        reparentChildren(nodeResult, addOperation.newItem, time)
        if (hasKey(addOperation.newItem.identifyType)) {
            applyAssociateAt(typeAssociateMap, nodeResult, addOperation.newItem, time)
        }
    }

    /**
     * Handles the children of a removed node. NONE detaches them, DEFAULT deletes them and handles
     * their children in turn, and OVERLAPPING trims them to what lies outside the removed range.
     * Several paths (clipOverlap, replaceNode, shiftNodes) call back into this method for nodes
     * they drop.
     */
    fun applyRemoveOperation(nodeResult: MutableList<AlignNode>, removeOperation: RemoveOperation, time: Long) {
        val old = removeOperation.item
        if (hasValue(old.identifyType)) {
            val children = filterByIdentifier(nodeResult, old.identify)
            children.forEach { child ->
                val alignRule = child.alignRule
                when (alignRule?.removeRule) {
                    RemoveRule.NONE -> {
                        replaceNode(child.copy(parentIdentify = null), nodeResult, time)
                    }

                    RemoveRule.DEFAULT -> {
                        nodeResult.remove(child)
                        // Recursion on the deleted child applies the same rules one level down, so
                        // a whole subtree goes away.
                        applyRemoveOperation(nodeResult, RemoveOperation(child), time)
                    }

                    RemoveRule.OVERLAPPING -> {
                        clipOverlap(child, old, nodeResult, time)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Cuts the removed parent's range out of the child. No overlap detaches the child. An overlap
     * that leaves nothing, by TimeRange2.subtract, deletes the child and cascades. Otherwise the
     * child is moved and resized to the remaining range.
     */
    private fun clipOverlap(node: AlignNode, removed: AlignNode, mutations: MutableList<AlignNode>, time: Long) {
        val childRange = node.timeRange
        val removedRange = removed.timeRange
        val overlapRange = childRange.intersect(removedRange)
        if (overlapRange != null) {
            val diff = childRange.subtract(overlapRange)
            // A null or empty remainder means the removed range covered the child completely.
            if (diff == null || !diff.isNotEmpty()) {
                mutations.remove(node)
                applyRemoveOperation(mutations, RemoveOperation(node), time)
            } else {
                // For example, if subtract leaves [0, 600) from a child at [0, 1000), the child
                // keeps start 0 and is resized to a timeline length of 600.
                val (scaleDuration, selectDuration) = resolveRange(node, diff.duration)
                replaceNode(
                    node.copy(
                        timelineStart = diff.start,
                        selectDuration = selectDuration,
                        scaleDuration = scaleDuration,
                    ),
                    mutations,
                    time,
                )
            }
        } else {
            replaceNode(node.copy(parentIdentify = null), mutations, time)
        }
    }

    /**
     * When a parent moves, DEFAULT children shift by the same amount. A parent moving from 2000 to
     * 2500 takes a child at 2200 to 2700. Durations are unchanged, and the moved child still
     * passes through clamping in replaceNode.
     */
    fun applyMoveOperation(
        nodeResult: MutableList<AlignNode>,
        modifyIdentifies: MutableList<NodeIdentify>,
        moveOperation: MoveOperation,
        time: Long,
    ) {
        val oldItem = moveOperation.oldItem
        val newItem = moveOperation.newItem
        if (hasValue(oldItem.identifyType)) {
            val children = filterByIdentifier(nodeResult, oldItem.identify)
            children.forEach { child ->
                val alignRule = child.alignRule
                when (alignRule?.moveRule) {
                    MoveRule.NONE -> {
                        applyAssociateAt(typeAssociateMap, nodeResult, child, time)
                    }

                    MoveRule.DEFAULT -> {
                        val delta = newItem.timelineStart - oldItem.timelineStart
                        val afterMove = child.copy(timelineStart = child.timelineStart + delta)
                        replaceNode(afterMove, nodeResult, time)
                        modifyIdentifies.add(afterMove.identify)
                    }

                    else -> {}
                }
            }
        }
        if (hasKey(oldItem.identifyType)) {
            applyAssociateAt(typeAssociateMap, nodeResult, newItem, time)
        }
    }

    /**
     * Operations other than the listed kinds only get the item's parent link refreshed. Children
     * are not touched.
     */
    fun applyOtherOperation(
        nodeResult: MutableList<AlignNode>,
        otherOperation: OtherOperation,
        time: Long,
    ) {
        val newItem = otherOperation.item
        if (hasKey(newItem.identifyType)) {
            applyAssociateAt(typeAssociateMap, nodeResult, newItem, time)
        }
    }

    /**
     * Handles a parent whose duration was scaled. OVERLAPPING stretches only the part of the child
     * inside the old parent range. ALL maps the whole child proportionally. Both pass true to
     * resolveRange, unlike the matching sketch rules.
     */
    fun applyScaleOperation(
        nodeResult: MutableList<AlignNode>,
        modifyIdentifies: MutableList<NodeIdentify>,
        scaleOperation: ScaleOperation,
        time: Long,
    ) {
        val oldItem = scaleOperation.oldItem
        val newItem = scaleOperation.newItem
        if (hasValue(oldItem.identifyType)) {
            val children = filterByIdentifier(nodeResult, oldItem.identify)
            children.forEach { child ->
                val alignRule = child.alignRule
                when (alignRule?.scaleRule) {
                    ScaleRule.NONE -> {
                        applyAssociateAt(typeAssociateMap, nodeResult, child, time)
                    }

                    ScaleRule.OVERLAPPING -> {
                        stretchToTarget(nodeResult, child, oldItem, newItem, time)
                        modifyIdentifies.add(child.identify)
                    }

                    ScaleRule.ALL -> {
                        alignProportionally(nodeResult, child, oldItem, newItem, time)
                        modifyIdentifies.add(child.identify)
                    }

                    else -> {}
                }
            }
        }
        if (hasKey(oldItem.identifyType)) {
            applyAssociateAt(typeAssociateMap, nodeResult, newItem, time)
        }
    }

    /**
     * Handles a parent cut into startItem and endItem at endItem's start. Only children whose
     * range includes that point change. START keeps the part before it, END keeps the part after
     * it, and ALL keeps both, the later part under a fresh uuid.
     */
    fun applySplitOperation(
        nodeResult: MutableList<AlignNode>,
        modifyIdentifies: MutableList<NodeIdentify>,
        splitOperation: SplitOperation,
        time: Long,
    ) {
        val oldItem = splitOperation.item
        val startItem = splitOperation.startItem
        val endItem = splitOperation.endItem

        if (hasValue(oldItem.identifyType)) {
            // The split point is taken from endItem, so it is the timeline position where the
            // second piece begins.
            val splitPoint = endItem.timelineStart
            val children = filterByIdentifier(nodeResult, oldItem.identify)
            children.forEach { child ->
                val alignRule = child.alignRule
                when (alignRule?.splitRule) {
                    SplitRule.NONE -> {
                        applyAssociateAt(typeAssociateMap, nodeResult, child, time)
                    }

                    SplitRule.START -> {
                        // Whether a child ending exactly at the split point counts depends on
                        // TimeRange2.isInRange.
                        if (TimeRange2.isInRange(child.timelineStart, child.scaleDuration, splitPoint)) {
                            trimNodeStart(nodeResult, splitPoint, child, startItem.identify, time)
                            modifyIdentifies.add(child.identify)
                        }
                    }

                    SplitRule.END -> {
                        if (TimeRange2.isInRange(child.timelineStart, child.scaleDuration, splitPoint)) {
                            splitNodeAt(nodeResult, splitPoint, child, child.identify, endItem.identify, time)
                            modifyIdentifies.add(child.identify)
                        }
                    }

                    SplitRule.ALL -> {
                        if (TimeRange2.isInRange(child.timelineStart, child.scaleDuration, splitPoint)) {
                            // Example: a child [1000, 4000) split at 2500 keeps [1000, 2500) under
                            // startItem. Then a new node [2500, 4000) is added under endItem.
                            trimNodeStart(nodeResult, splitPoint, child, startItem.identify, time)
                            val newIdentify = child.identify.copy(uuid = java.util.UUID.randomUUID().toString())
                            // This is passed the snapshot child, not the trimmed copy, so the
                            // later part is measured from the child's original end.
                            splitNodeAt(nodeResult, splitPoint, child, newIdentify, endItem.identify, time)
                            modifyIdentifies.add(child.identify)
                            modifyIdentifies.add(newIdentify)
                        }
                    }

                    else -> {}
                }
            }
        }
        if (hasKey(oldItem.identifyType)) {
            applyAssociateAt(typeAssociateMap, nodeResult, startItem, time)
            applyAssociateAt(typeAssociateMap, nodeResult, endItem, time)
        }
    }

    // Keeps the part of the node before the split point, attached to the given parent
    private fun trimNodeStart(
        mutations: MutableList<AlignNode>,
        splitPoint: Long,
        node: AlignNode,
        parentIdentify: NodeIdentify,
        time: Long,
    ) {
        // The kept length is the distance from the node's start to the split point. The start
        // itself does not move.
        val (scaleDuration, selectDuration) = resolveRange(node, splitPoint - node.timelineStart)
        replaceNode(
            node.copy(
                selectDuration = selectDuration,
                scaleDuration = scaleDuration,
                parentIdentify = parentIdentify,
            ),
            mutations,
            time,
        )
    }

    // Keeps the part of the node from the split point on, under the given identify and parent
    private fun splitNodeAt(
        mutations: MutableList<AlignNode>,
        splitPoint: Long,
        node: AlignNode,
        identify: NodeIdentify,
        parentIdentify: NodeIdentify,
        time: Long,
    ) {
        // The kept length runs from the split point to the node's original end, and the node is
        // moved to start at the split point.
        val (scaleDuration, selectDuration) = resolveRange(node, node.timelineStart + node.scaleDuration - splitPoint)
        replaceNode(
            node.copy(
                timelineStart = splitPoint,
                selectDuration = selectDuration,
                scaleDuration = scaleDuration,
                identify = identify,
                parentIdentify = parentIdentify,
                basedIdentify = if (identify != node.identify) node.identify else null,
            ),
            mutations,
            time,
        )
    }

    /**
     * Scales only the part of the node inside the old parent range to the new parent range. Parts
     * sticking out before or after keep their absolute length. An old parent of zero length leaves
     * the node as it is.
     */
    private fun stretchToTarget(
        mutations: MutableList<AlignNode>,
        node: AlignNode,
        old: AlignNode,
        new: AlignNode,
        time: Long,
    ) {
        val scaleDuration = old.scaleDuration
        if (scaleDuration == 0L) return
        val oldStart = node.timelineStart
        val oldEnd = node.timelineStart + node.scaleDuration
        val refStart = old.timelineStart
        val refEnd = old.timelineStart + old.scaleDuration
        val factor = scaleDuration.toDouble()
        val beginLocalTime = max(oldStart, refStart)
        val endLocalTime = min(oldEnd, refEnd)
        val startRelative = beginLocalTime - refStart
        val endRelative = endLocalTime - refStart
        // Example: old [1000, 3000), new [1000, 5000), node [500, 2000). Overlap [1000, 2000) maps
        // to [1000, 3000), and the 500 before it stays, giving start 500. The factor division is
        // in Double and toLong truncates.
        val newTimelineStart = new.timelineStart + (startRelative / factor * new.scaleDuration).toLong() + (oldStart - beginLocalTime)
        val endGap = oldEnd - endLocalTime
        // The end is the mapped overlap end plus the part of the node past the old end. In the
        // example this gives 3000, so the timeline length is 2500.
        val relativeDuration = new.timelineStart + (endRelative / factor * new.scaleDuration).toLong() + endGap - newTimelineStart
        val (scaleDuration1, selectDuration) = resolveRange(node, relativeDuration, true)
        val changed = node.copy(
            timelineStart = newTimelineStart,
            selectDuration = selectDuration,
            scaleDuration = scaleDuration1,
        )
        replaceNode(changed, mutations, time)
    }

    /**
     * Maps both ends of the node through the ratio new length / old length, measured from the
     * parent starts. Parts outside the parent scale as well. Example: old [1000, 3000), new [1000,
     * 5000), node [500, 2000) becomes [0, 3000).
     */
    private fun alignProportionally(
        mutations: MutableList<AlignNode>,
        node: AlignNode,
        old: AlignNode,
        new: AlignNode,
        time: Long,
    ) {
        val oldScaleDuration = old.scaleDuration
        if (oldScaleDuration == 0L) return
        val nodeRelativeStart = node.timelineStart - old.timelineStart
        val nodeRelativeEnd = node.timelineStart + node.scaleDuration - old.timelineStart
        val factor = oldScaleDuration.toDouble()
        val startRatio = nodeRelativeStart / factor
        val endRatio = nodeRelativeEnd / factor
        val newTimelineStart = new.timelineStart + (startRatio * new.scaleDuration).toLong()
        val relativeDuration = new.timelineStart + (endRatio * new.scaleDuration).toLong() - newTimelineStart
        // The true flag is the only difference from scaleToProportion. The arithmetic is
        // identical.
        val (scaleDuration, selectDuration) = resolveRange(node, relativeDuration, true)
        val newNode = node.copy(
            timelineStart = newTimelineStart,
            selectDuration = selectDuration,
            scaleDuration = scaleDuration,
        )
        replaceNode(newNode, mutations, time)
    }

    /**
     * Same proportional mapping as alignProportionally, but it calls resolveRange without the
     * extra flag.
     */
    private fun scaleToProportion(
        mutations: MutableList<AlignNode>,
        node: AlignNode,
        old: AlignNode,
        new: AlignNode,
        time: Long,
    ) {
        val oldScaleDuration = old.scaleDuration
        if (oldScaleDuration == 0L) return
        val nodeRelativeStart = node.timelineStart - old.timelineStart
        val nodeRelativeEnd = node.timelineStart + node.scaleDuration - old.timelineStart
        val factor = oldScaleDuration.toDouble()
        val startRatio = nodeRelativeStart / factor
        val endRatio = nodeRelativeEnd / factor
        val newTimelineStart = new.timelineStart + (startRatio * new.scaleDuration).toLong()
        val relativeDuration = new.timelineStart + (endRatio * new.scaleDuration).toLong() - newTimelineStart
        val (scaleDuration, selectDuration) = resolveRange(node, relativeDuration)
        val newNode = node.copy(
            timelineStart = newTimelineStart,
            selectDuration = selectDuration,
            scaleDuration = scaleDuration,
        )
        replaceNode(newNode, mutations, time)
    }

    /**
     * Uses computeRange to follow the parent's start and end changes. It deletes the node and
     * cascades to its children when the resulting range is empty.
     */
    private fun applyTransformedRange(
        mutations: MutableList<AlignNode>,
        node: AlignNode,
        old: AlignNode,
        new: AlignNode,
        time: Long,
    ) {
        val range = computeRange(node, old, new)
        if (range.isNotEmpty()) {
            val (scaleDuration, selectDuration) = resolveRange(node, range.duration)
            replaceNode(
                node.copy(
                    timelineStart = range.start,
                    selectDuration = selectDuration,
                    scaleDuration = scaleDuration,
                ),
                mutations,
                time,
            )
        } else {
            mutations.remove(node)
            applyRemoveOperation(mutations, RemoveOperation(node), time)
        }
    }

    /**
     * Moves the node's start by the parent's start change and its end by the parent's end change.
     * Example: parent [1000, 3000) to [800, 3500) takes node [1500, 2500) to start 1300 with
     * length 1700, ending at 3000.
     */
    private fun shiftRelativeTo(
        mutations: MutableList<AlignNode>,
        node: AlignNode,
        old: AlignNode,
        new: AlignNode,
        time: Long,
    ) {
        val pre = new.timelineStart - old.timelineStart
        val post = (new.timelineStart + new.scaleDuration) - (old.timelineStart + old.scaleDuration)
        val baseDuration = node.scaleDuration + (post - pre)
        val (scaleDuration, selectDuration) = resolveRange(node, baseDuration)
        val newNode = node.copy(
            timelineStart = node.timelineStart + pre,
            selectDuration = selectDuration,
            scaleDuration = scaleDuration,
        )
        replaceNode(newNode, mutations, time)
    }

    /**
     * Same overlap-only stretch as stretchToTarget, but without the extra resolveRange flag.
     * Zero-length old parents again leave the node unchanged.
     */
    private fun stretchOverlapping(
        mutations: MutableList<AlignNode>,
        node: AlignNode,
        old: AlignNode,
        new: AlignNode,
        time: Long,
    ) {
        val oldScaleDuration = old.scaleDuration
        if (oldScaleDuration == 0L) return
        val oldStart = node.timelineStart
        val oldEnd = node.timelineStart + node.scaleDuration
        val refStart = old.timelineStart
        val refEnd = old.timelineStart + old.scaleDuration
        val factor = oldScaleDuration.toDouble()
        val beginLocalTime = max(oldStart, refStart)
        val endLocalTime = min(oldEnd, refEnd)
        val startRelative = beginLocalTime - refStart
        val endRelative = endLocalTime - refStart
        val newTimelineStart = new.timelineStart + (startRelative / factor * new.scaleDuration).toLong() + (oldStart - beginLocalTime)
        val endGap = oldEnd - endLocalTime
        val relativeDuration = new.timelineStart + (endRelative / factor * new.scaleDuration).toLong() + endGap - newTimelineStart
        val (scaleDuration, selectDuration) = resolveRange(node, relativeDuration)
        val newNode = node.copy(
            timelineStart = newTimelineStart,
            selectDuration = selectDuration,
            scaleDuration = scaleDuration,
        )
        replaceNode(newNode, mutations, time)
    }

    // Clamps every node to the given time once per new time; nodes that become invalid are removed
    private fun shiftNodes(mutations: MutableList<AlignNode>, time: Long) {
        // Clamping runs only when the time differs from the last clamped time. Because
        // appliedOffset starts at 0, a first call with time 0 also skips it.
        if (appliedOffset == time) {
            appliedOffset = time
            return
        }
        // All clamps are computed before any write, so each result lines up with the node at the
        // same index.
        val results = mutations.map { node -> shiftedNodeOrNull(node, time) }
        results.forEachIndexed { index, shifted ->
            if (shifted != null) {
                mutations[index] = shifted
            }
        }
        // The nodes to drop are collected into a new list first, from indices that were not
        // overwritten. Removing them afterwards cannot shift the indices being read.
        results.mapIndexedNotNull { index, shifted -> if (shifted == null) mutations[index] else null }
            .forEach { removed ->
                mutations.remove(removed)
                applyRemoveOperation(mutations, RemoveOperation(removed), time)
            }
        appliedOffset = time
    }

    /**
     * Returns the clamped node, or null when clamping leaves a negative scale or select duration.
     * A null result means the node must be deleted.
     */
    private fun shiftedNodeOrNull(node: AlignNode, time: Long): AlignNode? {
        val result = clampNode(node, time)
        return if (result.scaleDuration < 0 || result.selectDuration < 0) null else result
    }

    // replace or delete node
    private fun replaceNode(node: AlignNode, mutations: MutableList<AlignNode>, time: Long) {
        // A node that clamps away is deleted by identify, including any older copy still in the
        // list, and its children get remove handling.
        val maybeShiftedNode = shiftedNodeOrNull(node, time) ?: run {
            mutations.removeAll { it.identify == node.identify }
            applyRemoveOperation(mutations, RemoveOperation(node), time)
            return
        }
        maybeShiftedNode.also {
            upsertNode(it, mutations)
        }
    }

    private fun moveNodeBy(node: AlignNode, delta: Long, mutations: MutableList<AlignNode>, time: Long) {
        val newNode = node.copy(timelineStart = node.timelineStart + delta)
        replaceNode(newNode, mutations, time)
    }

    /**
     * Sets the node's parent to what findParentNode picks among nodes of the mapped parent types.
     * The link is cleared when the type has no entry or no parent is found. The node is stored
     * without clamping.
     */
    private fun applyAssociate(map: Map<String, String>, nodes: MutableList<AlignNode>, node: AlignNode) {
        val types = map[node.identifyType]
        val parent = if (types == null) {
            null
        } else {
            findParentNode(nodes, node, types)
        }
        upsertNode(
            if (parent != null) {
                node.copy(parentIdentify = parent.identify)
            } else {
                node.copy(parentIdentify = null)
            },
            nodes,
        )
    }

    /**
     * Same parent lookup as applyAssociate, but the result goes through replaceNode. It is clamped
     * to the time and may be deleted.
     */
    private fun applyAssociateAt(
        map: Map<String, String>,
        nodes: MutableList<AlignNode>,
        node: AlignNode,
        time: Long,
    ) {
        val types = map[node.identifyType]
        val parent = if (types == null) {
            null
        } else {
            findParentNode(nodes, node, types)
        }
        replaceNode(
            if (parent != null) {
                node.copy(parentIdentify = parent.identify)
            } else {
                node.copy(parentIdentify = null)
            },
            nodes,
            time,
        )
    }

    /**
     * Iterates the list while upsertNode overwrites entries of the same identify in place.
     */
    private fun applyAssociateAll(map: Map<String, String>, nodes: MutableList<AlignNode>) {
        nodes.forEach { node ->
            applyAssociate(map, nodes, node)
        }
    }

    /**
     * Returns every child type whose mapped parent type equals the given value, which is the
     * inverse lookup of typeAssociateMap.
     */
    private fun getKeysForValue(value: String): List<String> {
        return typeAssociateMap.filter { (_, v) -> v == value }.mapNotNull { it.key }
    }

    /**
     * Attaches to the node every node of a child type that filterChildNodes selects, clamping each
     * one. It does nothing when the node's type is no parent type.
     */
    private fun reparentChildren(nodes: MutableList<AlignNode>, node: AlignNode, time: Long) {
        if (hasValue(node.identifyType)) {
            val types = getKeysForValue(node.identifyType)
            filterChildNodes(nodes, node, types).forEach { child ->
                replaceNode(child.copy(parentIdentify = node.identify), nodes, time)
            }
        }
    }

    // Moves the node's range along with the change of the old range to the new one
    private fun computeRange(
        node: AlignNode,
        old: AlignNode,
        new: AlignNode,
    ): TimeRange2 {
        // startDelta and endDelta are how far the parent's start and end moved.
        val previousRange = old.timeRange
        val nodeRange = node.timeRange
        val newRange = new.timeRange
        val startDelta = newRange.start - previousRange.start
        val endDelta = newRange.end - previousRange.end

        return when {
            // The node covers the whole old parent range, so both of its ends follow the parent's
            // ends.
            nodeRange.containsRange(previousRange) -> {
                nodeRange.copy(
                    start = nodeRange.start + startDelta,
                    end = nodeRange.end + endDelta,
                )
            }

            // The old parent starts inside the node. A shrinking parent end pulls the node's end
            // to the new parent end, but not below the old parent start. Otherwise the start moves
            // by startDelta, and a rightward move is limited to the node end minus the old parent
            // start.
            nodeRange.contains(previousRange.start) -> {
                val nodeEndDelta = previousRange.end + endDelta - nodeRange.end
                if (endDelta < 0 && nodeEndDelta < 0) {
                    nodeRange.copy(
                        start = nodeRange.start + startDelta,
                        end = nodeRange.end + max(previousRange.start - nodeRange.end, nodeEndDelta),
                    )
                } else if (startDelta > 0) {
                    nodeRange.copy(
                        start = nodeRange.start + min(startDelta, nodeRange.end - previousRange.start),
                    )
                } else {
                    nodeRange.copy(
                        start = nodeRange.start + startDelta,
                    )
                }
            }

            // Mirror case: the old parent ends inside the node. A start moving right past the
            // node's start pulls it to the new parent start, but not beyond the old parent end.
            // Otherwise the end moves by endDelta, and a shrink is limited to the old parent end
            // minus the node start.
            nodeRange.contains(previousRange.end) -> {
                val nodeStartDelta = previousRange.start + startDelta - nodeRange.start
                if (startDelta > 0 && nodeStartDelta > 0) {
                    nodeRange.copy(
                        start = nodeRange.start + min(previousRange.end - nodeRange.start, nodeStartDelta),
                        end = nodeRange.end + endDelta,
                    )
                } else if (endDelta < 0) {
                    nodeRange.copy(
                        end = nodeRange.end + max(endDelta, nodeRange.start - previousRange.end),
                    )
                } else {
                    nodeRange.copy(
                        end = nodeRange.end + endDelta,
                    )
                }
            }

            else -> {
                // Any other case (for example a node lying inside the parent range) only trims.
                // Example: parent [0, 4000) to [1000, 3000) with node [500, 3500) gives start
                // min(4000, 1000) and end max(0, 3000), so the node becomes [1000, 3000).
                val nodeStartDelta = previousRange.start + startDelta - nodeRange.start
                val intermediate = if (startDelta > 0 && nodeStartDelta > 0) {
                    nodeRange.copy(
                        start = nodeRange.start + min(previousRange.end - nodeRange.start, nodeStartDelta),
                    )
                } else {
                    nodeRange
                }
                val nodeEndDelta = previousRange.end + endDelta - nodeRange.end
                if (endDelta < 0 && nodeEndDelta < 0) {
                    intermediate.copy(
                        end = nodeRange.end + max(previousRange.start - nodeRange.end, nodeEndDelta),
                    )
                } else {
                    intermediate
                }
            }
        }
    }

    /**
     * Returns only the direct children, matched by parentIdentify equality. The result is a new
     * list, so callers may edit the source while iterating it.
     */
    private fun filterByIdentifier(
        mutations: List<AlignNode>,
        identity: NodeIdentify,
    ): List<AlignNode> {
        return mutations.filter { it.parentIdentify == identity }
    }

    /**
     * Identify decides identity. An existing entry is replaced at its position, and an unknown
     * identify is appended at the end.
     */
    private fun upsertNode(node: AlignNode, nodes: MutableList<AlignNode>) {
        val index = nodes.indexOfFirst { it.identify == node.identify }
        if (index >= 0) {
            nodes[index] = node
        } else {
            nodes.add(node)
        }
    }

    /**
     * The identifier list may hold duplicates or ids of nodes removed later. Only nodes still
     * present are passed to attachChildren, and the result replaces them.
     */
    private fun syncModifiedNodes(mutations: MutableList<AlignNode>, identifies: MutableList<NodeIdentify>) {
        mutations.forEachIndexed { index, alignNode ->
            if (alignNode.identify in identifies) {
                mutations[index] = attachChildren(mutations, alignNode)
            }
        }
    }

    /**
     * The time that shiftNodes last clamped to, kept across applyDiff calls on the same instance.
     */
    private var appliedOffset: Long = 0

    /**
     * True when some child type maps to this type, meaning nodes of this type can have children to
     * update.
     */
    fun hasValue(value: String): Boolean {
        return typeAssociateMap.containsValue(value)
    }

    /**
     * True when this type has a parent type mapped, meaning nodes of this type need their parent
     * looked up.
     */
    fun hasKey(key: String): Boolean {
        return typeAssociateMap.containsKey(key)
    }
}
