package timemark.model

import com.tencent.videocut.model.TimeMark

/**
 * 打点数据模型，基于 MediaClip
 */
data class TimeMarkMediaClipModel(
    val startTime: Long = 0,
    val duration: Long = 0,
    val scaleRate: Float = 1f,
    val timeMarkList: List<TimeMark> = emptyList()
)
