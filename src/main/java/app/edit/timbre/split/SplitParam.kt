package app.edit.timbre.split

import com.tencent.videocut.base.edit.timbre.TimbreChanger

/**
 * 分离参数
 * startTime 开始时间
 * duration 分离时长
 * limitDurationUs 可选的，缺省取 TimbreChanger 的默认值
 */
data class SplitParam(
    val mediaFilePath: String,
    val startTime: Long,
    val duration: Long,
    val limitDurationUs: Long = TimbreChanger.timeoutMicros
)
