package timeline.drag

import timeline.widget.scale.ScaleCalculator

/**
 * 拖拽框模型
 * @param clazz 拖拽view，即继承DragTrackView
 * @param startTime 开始游标
 * @param endTime 结束游标
 * @param minDistance 最小距离
 * @param trackIndex 轨道下标
 * @param id 模型Id
 */
data class DragModel(val clazz: Class<out DragTrackView>,
                     val startTime: Long = 0,
                     val endTime: Long = 0,
                     val minDistance: Long = 0,
                     val trackIndex: Int = -1,
                     val id: String) {

    fun toDragViewModel(scaleCalculator: ScaleCalculator?): DragViewModel {
        // Without a calculator, times are truncated to Int and used as pixels, e.g. 1500L becomes
        // 1500.
        val startPosition = scaleCalculator?.timeToPosition(startTime) ?: startTime.toInt()
        val endPosition = scaleCalculator?.timeToPosition(endTime) ?: endTime.toInt()
        return DragViewModel(clazz, startPosition, endPosition, minDistance, trackIndex, id, scaleCalculator)
    }
}
