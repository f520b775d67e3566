package galtavia

/**
 * 音频波形展示所需要的字段
 */
data class AudioWaveTrackModel(
    val startTimeInTimeline: Long,
    val startOffsetTime: Long,
    val perSecondSampleCnt: Int,
    val durationInTimeline: Long,
    val speed: Float,
    val audioPath: String,
)
