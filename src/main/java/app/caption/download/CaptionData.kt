package app.caption.download

/**
 * 描述caption
 * @param content 字幕内容
 * @param startTimeUs 字幕开始时间，微秒
 * @param durationUs 字幕持续时长，微秒
 */
data class CaptionData(
    var content: String, var startTimeUs: Long, var durationUs: Long
)
