package app.timeline.model

/**
 * 片段在时间轴上的时间数据（微秒）。
 *
 * @property startTime 在时间轴上的开始时间
 * @property duration 在时间轴上的时长
 * @property scaleDuration 变速后的素材时长
 * @property selectDuration 选取的素材时长
 * @property selectStartTime 选取的素材开始时间
 * @property sourceDuration 原始素材时长
 * @property sourceStartTime 原始素材开始时间
 */
data class ClipRange(
    val startTime: Long,
    val duration: Long,
    val scaleDuration: Long,
    val selectDuration: Long,
    val selectStartTime: Long,
    val sourceDuration: Long,
    val sourceStartTime: Long,
)
