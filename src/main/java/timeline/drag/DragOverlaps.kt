package timeline.drag

/**
 * 与 [item] 在 [startTime, endTime) 上有交集的素材个数；[models] 中与 [item] 同 id 的素材不计。
 */
fun countOverlaps(models: List<DragModel>, item: DragModel): Int {
    return models.count { it.id != item.id && it.startTime < item.endTime && item.startTime < it.endTime }
}
