package app.timeline.model

/**
 * Clip属性的动态结构，中间状态使用
 *
 * @property startOverlapTimeUs 开始转场的重叠时长
 * @property endOverlapTimeUs 结束转场的重叠时长
 */
data class VariableClipModel(
    val uuid: String,
    val type: Int,
    var path: String,
    var timeData: ClipRange,
    var startOverlapTimeUs: Long,
    var endOverlapTimeUs: Long,
    var drawData: DrawData,
)
