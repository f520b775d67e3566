/*
 * Turns two ordered lists of AlignNode into a sorted list of timeline operations. diff replays the
 * DiffUtil updates on a copy of the old list to get raw ADD, REMOVE, MOVE and UPDATE records,
 * pairing each added or changed slot with the new node at the same index. toOperations groups
 * these records and runs the collectors in a fixed order: collectFreezes and then collectMoves
 * consume add and update records that together form a freeze or split, leftover adds become
 * AddOperation, and the rest becomes remove, move, scale, sketch or other operations. addIfAbsent
 * drops equal duplicates, and OperationComparator orders the result by type.
 */
package align.switchmap.diff

import align.switchmap.len.AlignNode
import align.switchmap.len.util.timeRange
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.tencent.videocut.lib.align.core.diff.DiffOperationType

object DiffCalculator {

    /**
     * 差异计算过程中列表每个位置的状态
     */
    data class StateItem(val data: AlignNode?, var type: DiffOperationType = DiffOperationType.ORIGINAL)

    /**
     * Builds raw records in two passes: removals and moves are recorded as the callbacks fire,
     * while adds and updates are read from the final state list, where each index matches
     * newSegments.
     */
    fun diff(
        oldSegments: List<AlignNode>,
        newSegments: List<AlignNode>
    ): List<TimelineOperation> {
        val diffCallback = object : DiffUtil.Callback() {
            override fun getNewListSize() = newSegments.size

            override fun getOldListSize() = oldSegments.size

            // Asked only for pairs that already share the same identify; if the nodes differ by
            // equals, DiffUtil reports the pair through onChanged, and it becomes an UPDATE
            // record.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldSegments[oldItemPosition] == newSegments[newItemPosition]

            // Nodes with the same identify count as one item even if their time or duration
            // changed, so such edits show up as changes rather than as a remove plus an add.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldSegments[oldItemPosition].identify == newSegments[newItemPosition].identify
        }

        /**
         * A mutable copy of the old list, changed in the same order as the callbacks, because each
         * callback position refers to the list as already changed by the callbacks before it.
         */
        val currentData =
            oldSegments.mapTo(mutableListOf()) { StateItem(it) }

        val operations = mutableListOf<DiffOperationData>()
        /**
         * The true flag turns on move detection, so reordered items arrive as onMoved instead of a
         * remove plus an insert.
         */
        val result = DiffUtil.calculateDiff(diffCallback, true)
        result.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {
                repeat(count) {
                    // Inserting at the same position count times leaves count placeholders in a
                    // row; their new nodes are filled in later by index.
                    currentData.add(position, StateItem(null, DiffOperationType.ADD))
                }
            }

            override fun onRemoved(position: Int, count: Int) {
                repeat(count) {
                    // Removing at the same position count times works because each removal shifts
                    // the following items down into that slot.
                    val item = currentData.removeAt(position)
                    item.data?.let {
                        operations.add(
                            DiffOperationData(
                                DiffOperationType.REMOVE,
                                it,
                                null
                            )
                        )

                    }
                }
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                // The moved node is recorded as both old and new item, so addMoveOperations later
                // skips it as unchanged; a content change on a moved item is reported by onChanged
                // at its new position.
                val item = currentData.removeAt(fromPosition)
                currentData.add(toPosition, item)
                item.data?.let {
                    operations.add(
                        DiffOperationData(
                            DiffOperationType.MOVE,
                            it,
                            it
                        )
                    )
                }
            }

            override fun onChanged(position: Int, count: Int, payload: Any?) {
                repeat(count) {
                    // Only the type is set; the old node is kept so the final pass can pair it
                    // with the new node at that index.
                    currentData[position + it].type = DiffOperationType.UPDATE
                }
            }
        })
        /**
         * After the replay, currentData has the size and order of newSegments, so
         * newSegments[index] is the new node for each ADD or UPDATE slot.
         */
        currentData.forEachIndexed { index, stateData ->
            when (stateData.type) {
                DiffOperationType.ADD -> {
                    operations.add(
                        DiffOperationData(
                            DiffOperationType.ADD,
                            null,
                            newSegments[index]
                        )
                    )
                }
                DiffOperationType.UPDATE -> {
                    stateData.data?.let {
                        operations.add(
                            DiffOperationData(
                                DiffOperationType.UPDATE,
                                it,
                                newSegments[index]
                            )
                        )
                    }
                }
                else -> {}
            }
        }
        return toOperations(operations)
    }

    /**
     * 将差异数据转换为操作列表
     */
    fun toOperations(diffData: List<DiffOperationData>): List<TimelineOperation> {
        // No records means no operations, and no grouping or sorting is done.
        if (diffData.isEmpty()) return emptyList()

        // 按操作类型分组
        val groupedData = diffData.groupBy { diffOperationData ->
            diffOperationData.operation
        }

        // Mutable copies let collectFreezes and collectMoves remove the records they consume; a
        // type with no records stays null, and each helper accepts null.
        val addData = groupedData[DiffOperationType.ADD]?.toMutableList()
        val removeData = groupedData[DiffOperationType.REMOVE]?.toMutableList()
        val moveData = groupedData[DiffOperationType.MOVE]?.toMutableList()
        val updateData = groupedData[DiffOperationType.UPDATE]?.toMutableList()

        // Freezes must be collected before splits, because both take records from addData and
        // updateData, and anything a freeze consumes must not become a split, add, scale or move
        // later.
        val operations = mutableListOf<TimelineOperation>()

        // 收集冻结操作
        collectFreezes(addData, updateData, operations)

        // 收集拆分和新增操作
        collectMoves(addData, updateData, operations)

        // 添加移除操作
        addRemoveOperations(removeData, operations)

        // 添加移动操作
        addMoveOperations(moveData, operations)

        // 添加更新操作
        addUpdateOperations(updateData, operations)

        // 按优先级排序
        operations.sortWith(OperationComparator)

        return operations
    }

    /**
     * 两个新增片段与一个更新片段能组合并拆分时，生成冻结操作，
     * 匹配到的新增项从列表中移除，更新项也被消耗。
     */
    fun collectFreezes(
        addedItems: MutableList<DiffOperationData>?,
        movedItems: MutableList<DiffOperationData>?,
        freezeOperations: MutableList<TimelineOperation>
    ) {
        // A freeze needs two added nodes, so fewer than two adds leaves every list unchanged.
        if (addedItems == null || addedItems.size < 2) return
        val processedItems = mutableListOf<DiffOperationData>()

        for (addItem in addedItems) {
            val freezeSegment = addItem.newItem ?: continue
            // DiffOperationData is a data class, so an entry equal to one already matched is also
            // skipped here and removed at the end.
            if (addItem in processedItems) continue
            // Looks for an update whose old node can hold the updated node plus this added node:
            // same track for the two pieces, old duration minus their summed durations at most
            // 2000, and the earlier of their starts equal to the old start.
            val movedItem = movedItems?.firstOrNull { item ->
                val newSegment = item.newItem ?: return@firstOrNull false
                val oldSegment = item.oldItem ?: return@firstOrNull false
                isCombinable(oldSegment, newSegment, freezeSegment)
            } ?: continue
            val newSegment = movedItem.newItem ?: continue
            val oldSegment = movedItem.oldItem ?: continue

            // The second added node must fill the gap between the two pieces: for an old node
            // starting at 0 with duration 5000, an updated node ending at 1000 and a first added
            // node starting at 3000, the gap is 5000 - (1000 + 2000) = 2000 when their durations
            // are 1000 and 2000, which passes, and the second node must start at 1000 and end at
            // 3000.
            val splitItem = addedItems.firstOrNull { item ->
                val itemSegment = item.newItem ?: return@firstOrNull false
                item != addItem && item !in processedItems &&
                        isSplittable(oldSegment, newSegment, freezeSegment, itemSegment)
            } ?: continue

            val splitSegment = splitItem.newItem ?: continue

            // Taking the update out keeps it from becoming a scale or move later and from being
            // matched by collectMoves.
            movedItems.remove(movedItem)
            processedItems.add(addItem)
            processedItems.add(splitItem)

            // Whichever piece begins at the old start goes into startItem: if the updated node
            // kept the old start it comes first, otherwise the first added node, which then holds
            // the old start, comes first; the gap node is always the freeze item.
            if (newSegment.timeRange.start == oldSegment.timeRange.start) {
                addIfAbsent(
                    freezeOperations,
                    FreezeOperation(
                        oldSegment,
                        newSegment,
                        freezeSegment,
                        splitSegment
                    )
                )
            } else {
                addIfAbsent(
                    freezeOperations,
                    FreezeOperation(
                        oldSegment,
                        freezeSegment,
                        newSegment,
                        splitSegment
                    )
                )
            }
        }

        // Removed here rather than inside the loop so iteration over addedItems is not disturbed;
        // the matched adds will not become AddOperation.
        addedItems.removeAll(processedItems)
    }

    /**
     * 判断二者是否为shift关系（只进行了平移）
     *
     * selectDuration和scaleDuration不变
     */
    fun isShifted(oldSegment: AlignNode, newSegment: AlignNode) =
        oldSegment.selectDuration == newSegment.selectDuration &&
                oldSegment.scaleDuration == newSegment.scaleDuration &&
                (oldSegment.timelineTrackIndex != newSegment.timelineTrackIndex ||
                        oldSegment.timelineStart != newSegment.timelineStart)


    /**
     * 添加移除操作
     */
    fun addRemoveOperations(
        removedItems: List<DiffOperationData>?,
        operations: MutableList<TimelineOperation>
    ) {
        // Each removed old node becomes one RemoveOperation; records without an old node are
        // skipped.
        removedItems?.forEach { item ->
            item.oldItem?.let { oldSegment ->
                addIfAbsent(operations, RemoveOperation(oldSegment))
            }
        }
    }

    /**
     * 添加更新操作
     */
    fun addUpdateOperations(
        updatedItems: List<DiffOperationData>?,
        operations: MutableList<TimelineOperation>
    ) {
        // Records with a missing node or equal old and new nodes add nothing.
        updatedItems?.forEach { item ->
            val oldSegment = item.oldItem ?: return@forEach
            val newSegment = item.newItem ?: return@forEach

            if (oldSegment != newSegment) {
                // The checks run in this order, so the first match wins: a node on the same track
                // with the same selectDuration and a new scaleDuration is a scale even if its
                // start also moved, while a node that changed track and selectDuration matches
                // none of them and becomes OtherOperation.
                val replaceOperation = when {
                    isResized(oldSegment, newSegment) -> ScaleOperation(
                        oldSegment,
                        newSegment
                    )

                    isShifted(oldSegment, newSegment) -> MoveOperation(
                        oldSegment,
                        newSegment
                    )

                    isRelocated(oldSegment, newSegment) -> SketchOperation(
                        oldSegment,
                        newSegment
                    )

                    else -> OtherOperation(newSegment)
                }

                addIfAbsent(operations, replaceOperation)
            }
        }
    }

    /**
     * 判断是否为位置交换操作
     *
     * selectDuration和scaleDuration都变化，轨道不变
     */
    fun isRelocated(oldSegment: AlignNode, newSegment: AlignNode): Boolean {
        // Both durations must change and the track must stay; a change in only one duration does
        // not count.
        return oldSegment.selectDuration != newSegment.selectDuration
                && oldSegment.scaleDuration != newSegment.scaleDuration
                && oldSegment.timelineTrackIndex == newSegment.timelineTrackIndex
    }

    /**
     * 收集拆分操作，无法匹配的新增项生成新增操作
     */
    fun collectMoves(
        removedItems: List<DiffOperationData>?,
        addedItems: MutableList<DiffOperationData>?,
        moveOperations: MutableList<TimelineOperation>
    ) {
        // toOperations passes the adds left after collectFreezes as removedItems and the update
        // records as addedItems; with no such adds there is nothing to do.
        if (removedItems.isNullOrEmpty()) return

        removedItems.forEach { removedItem ->
            val combinedNewSegment = removedItem.newItem ?: return@forEach
            // Looks for an update whose old node is exactly covered by the updated node and this
            // added node: for an old node from 0 to 5000, an updated node from 0 to 2000 and an
            // added node from 2000 to 5000, the starts give 0 and the ends give 5000, so they
            // match.
            val matchingItem = addedItems?.firstOrNull { item ->
                val newSegment = item.newItem ?: return@firstOrNull false
                val oldSegment = item.oldItem ?: return@firstOrNull false
                isMergeable(oldSegment, newSegment, combinedNewSegment)
            } ?: run {
                // With no matching update the added node is a plain addition.
                addIfAbsent(moveOperations, AddOperation(combinedNewSegment))
                return@forEach
            }

            val newMovedSegment = matchingItem.newItem ?: return@forEach
            val oldMovedSegment = matchingItem.oldItem ?: return@forEach

            // The matched update is consumed so addUpdateOperations will not also turn it into a
            // scale or move.
            addedItems.remove(matchingItem)

            // The piece that begins at the old start is passed second: the updated node if it kept
            // its start, otherwise the added node, which isMergeable then forces to start at the
            // old start.
            if (newMovedSegment.timeRange.start == oldMovedSegment.timeRange.start) {
                addIfAbsent(
                    moveOperations,
                    SplitOperation(
                        oldMovedSegment,
                        newMovedSegment,
                        combinedNewSegment
                    )
                )
            } else {
                addIfAbsent(
                    moveOperations,
                    SplitOperation(
                        oldMovedSegment,
                        combinedNewSegment,
                        newMovedSegment
                    )
                )
            }
        }
    }

    /**
     * 判断媒体片段是否可以合并
     *
     * 两个source在同一轨道
     * target时长与两个source时长之和相差不超过2000
     * range开头和结尾一致
     */
    fun isMergeable(
        targetSegment: AlignNode,
        sourceSegment1: AlignNode,
        sourceSegment2: AlignNode
    ): Boolean {
        // Unlike isCombinable, both the start and the end of the two sources together must equal
        // those of the target; the duration difference may be negative, so sources whose durations
        // add up to more than the target also pass.
        val targetRange = targetSegment.timeRange
        val sourceRange1 = sourceSegment1.timeRange
        val sourceRange2 = sourceSegment2.timeRange

        return sourceSegment1.timelineTrackIndex == sourceSegment2.timelineTrackIndex &&
                targetRange.duration - (sourceRange1.duration + sourceRange2.duration) <= 2000 &&
                minOf(
                    sourceRange1.start,
                    sourceRange2.start
                ) == targetRange.start && maxOf(
            sourceRange1.end,
            sourceRange2.end
        ) == targetRange.end
    }

    /**
     * 判断是否为调整大小操作
     *
     * 轨道和selectDuration不变，scaleDuration变化
     */
    fun isResized(oldSegment: AlignNode, newSegment: AlignNode): Boolean {
        // The track and selectDuration must stay the same while scaleDuration changes;
        // timelineStart is not checked.
        return oldSegment.timelineTrackIndex == newSegment.timelineTrackIndex
                && (oldSegment.selectDuration == newSegment.selectDuration)
                && (oldSegment.scaleDuration != newSegment.scaleDuration)
    }

    /**
     * 判断两个片段是否可以组合
     */
    fun isCombinable(
        newSegment: AlignNode,
        oldSegment1: AlignNode,
        oldSegment2: AlignNode
    ): Boolean {
        // Only the shared track, the duration slack of at most 2000 and the common start are
        // checked; the end is left free so a third piece can fill a gap.
        val newRange = newSegment.timeRange
        val oldRange1 = oldSegment1.timeRange
        val oldRange2 = oldSegment2.timeRange

        return oldSegment1.timelineTrackIndex == oldSegment2.timelineTrackIndex &&
                newRange.duration - (oldRange1.duration + oldRange2.duration) <= 2000 &&
                minOf(oldRange1.start, oldRange2.start) == newRange.start
    }

    /**
     * 判断是否可以拆分
     */
    fun isSplittable(
        newSegment: AlignNode,
        oldSegment1: AlignNode,
        oldSegment2: AlignNode,
        splittedSegment: AlignNode
    ): Boolean {
        // Besides isCombinable, the split node must start where the earlier piece ends and end
        // where the later piece starts, which fits two pieces with a gap between them.
        val range1 = oldSegment1.timeRange
        val range2 = oldSegment2.timeRange
        val splittedRange = splittedSegment.timeRange
        return isCombinable(newSegment, oldSegment1, oldSegment2) &&
                minOf(range1.end, range2.end) == splittedRange.start &&
                maxOf(range1.start, range2.start) == splittedRange.end
    }

    /**
     * 添加移动操作
     */
    fun addMoveOperations(
        movedItems: List<DiffOperationData>?,
        operations: MutableList<TimelineOperation>
    ) {
        movedItems?.forEach { item ->
            val oldSegment = item.oldItem ?: return@forEach
            val newSegment = item.newItem ?: return@forEach
            // The diff records a moved node as both its old and new item, so those records are
            // equal and add nothing here.
            if (oldSegment != newSegment) {
                addIfAbsent(
                    operations,
                    MoveOperation(oldSegment, newSegment)
                )
            }
        }
    }

    /**
     * 如果操作不存在，则添加到列表中
     */
    fun addIfAbsent(
        operations: MutableList<TimelineOperation>,
        element: TimelineOperation
    ) {
        // Uses the equals of each operation class, so an equal operation already in the list is
        // not added twice; the check scans the whole list each time.
        if (element !in operations) {
            operations.add(element)
        }
    }
}
