package app.timeline.model

/**
 * 主轨两个片段之间的转场位。
 *
 * @property uuid 转场 id，没有时为 null
 * @property index 第几个片段间隙
 * @property transitionData 转场数据，间隙上没有转场时为 null
 * @property drawData 绘制数据（选择状态等）
 */
data class Segment(
    val uuid: String?,
    val index: Int,
    val transitionData: TransitionData?,
    val drawData: DrawData = DrawData(),
)
