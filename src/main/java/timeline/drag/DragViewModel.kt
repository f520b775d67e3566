/*
 * Pixel-space form of DragModel: its ScaleCalculator turns model times into px and px back into
 * times. When a position matches the px of the matching side of the shared attractPoints pair,
 * toDragModel takes that point's stored time instead of converting, then clears the pair. The snap
 * therefore affects only one conversion.
 */
package timeline.drag

import timeline.widget.scale.ScaleCalculator

/**
 * Drag View模型
 */
data class DragViewModel(val clazz: Class<out DragTrackView>,
                         val startPosition: Int = 0,
                         val endPosition: Int = 0,
                         val minDistance: Long = 0,
                         val trackIndex: Int = -1,
                         val id: String,
                         val scaleCalculator: ScaleCalculator? = null) {


    /**
     * 根据DragViewModel当前属性转换为DragModel
     */
    fun toDragModel(): DragModel {
        val startTime = resolveAttractTime(startPosition, true)
        val endTime = resolveAttractTime(endPosition, false)
        // Cleared only after both ends are resolved, so a stored start and end snap apply to the
        // same conversion. Later conversions use positionToTime until new points are stored.
        attractPoints = null
        return DragModel(clazz, startTime, endTime, minDistance, trackIndex, id)
    }

    /**
     * 消费DragModel，实现更新
     */
    fun applyDragModel(dragModel: DragModel) =
        copy(
            clazz = dragModel.clazz,
            startPosition = scaleCalculator?.timeToPosition(dragModel.startTime) ?: 0,
            endPosition = scaleCalculator?.timeToPosition(dragModel.endTime) ?: 0,
            minDistance = dragModel.minDistance,
            trackIndex = dragModel.trackIndex,
            id = dragModel.id
        )


    /**
     * The px comes from this model's start or end position. The time is supplied by the caller, so
     * a point can carry a time that is not derived from px.
     */
    fun toAttractPoint(positionTime: Long, start: Boolean) =
        AttractPoint(
            time = positionTime,
            px = if (start) startPosition else endPosition,
            id = id,
            isStart = start
        )

    fun resolveAttractTime(position: Int, start: Boolean): Long {
        val attractPoint =
            if (start) attractPoints?.first
            else attractPoints?.second
        // Example: the stored start point has px 120 and time 5000. A start position of 120
        // returns 5000 rather than positionToTime(120), while 121 is converted. A stored time of 0
        // or less also falls back to conversion, and with no scaleCalculator the result is 0.
        return if (attractPoint != null && position == attractPoint.px) {
            if (attractPoint.time > 0) attractPoint.time else scaleCalculator?.positionToTime(position) ?: 0
        } else {
            scaleCalculator?.positionToTime(position) ?: 0
        }
    }
}
