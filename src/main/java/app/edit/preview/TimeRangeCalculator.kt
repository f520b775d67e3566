/*
 * Computes time ranges for splitting a clip at the current frame and for finding a clip's span on
 * the timeline. splitTimeRanges produces the two halves, and hasValidRanges checks both against a
 * minimum duration. findClipRange looks up a uuid in the edited track models first and only then
 * in the media clips.
 */
package app.edit.preview

import app.clip.convert.getResId
import app.timeline.model.ClipModel
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.template.TimeRange

/**
 * 时间范围计算工具类
 * 用于分割操作中的片段时间范围计算
 */
object TimeRangeCalculator {

    /** 分割时左右时间最小值 */
    private const val MIN_CLIP_DURATION_US = 33333

    /**
     * 检查分割后左右片段是否都满足最小时长要求
     *
     * @param translationTime 当前帧
     * @param inPoint 片段入点
     * @param resourceDuration 资源总时长
     * @return 是否满足分割条件
     */
    fun hasValidRanges(translationTime: Long, inPoint: Long, resourceDuration: Long): Boolean {
        // Both halves must reach MIN_CLIP_DURATION_US; if either side is short, the split is
        // rejected.
        val (left, right) = splitTimeRanges(translationTime, inPoint, resourceDuration)
        return left.duration >= MIN_CLIP_DURATION_US && right.duration >= MIN_CLIP_DURATION_US
    }

    /**
     * 分割片段时间范围计算
     *
     * @param translationTime 当前帧
     * @param inPoint 片段入点
     * @param resourceDuration 资源总时长
     * @return 左右分割后的时间范围
     */
    fun splitTimeRanges(
        translationTime: Long,
        inPoint: Long,
        resourceDuration: Long
    ): Pair<TimeRange, TimeRange> {
        // For example, translationTime 5,000,000 and inPoint 1,000,000 give left 4,000,000, so the
        // left range is built from (1,000,000, 3,999,000) and the right from (5,000,000,
        // resourceDuration − 4,000,000).
        val left = translationTime - inPoint
        return Pair(
            TimeRange(inPoint, left - 1000L),
            TimeRange(translationTime, resourceDuration - left)
        )
    }

    /**
     * 查找 UUID 对应的视频片段时间范围
     */
    fun findClipRange(
        videoTrackModelList: List<ClipModel>,
        mediaClips: List<MediaClip>,
        uuid: String
    ): Pair<Long, Long>? {
        // 先在 videoTrackModelList 中查找
        val clip = videoTrackModelList.find { it.uuid == uuid }
        // A match in the track models returns its start and its start plus duration directly.
        if (clip != null) {
            val start = clip.timeData.startTime
            return start to (start + clip.timeData.duration)
        }

        // 在 mediaClips 中查找
        if (mediaClips.size == videoTrackModelList.size) return null

        // This is reached only when the two lists differ in size; a uuid that is also absent from
        // mediaClips gives null.
        val index = mediaClips.indexOfFirst { it.getResId() == uuid }
        if (index < 0) return null

        // A media clip with no resource counts as zero length.
        val duration = mediaClips[index].resource?.scaleDuration ?: 0L

        // 计算起始时间：取前一个片段的结束时间
        val prevIndex = index - 1
        // The first media clip starts at 0, e.g. a duration of 2,000,000 gives (0, 2,000,000).
        if (prevIndex < 0) return 0L to duration

        val prevClip = mediaClips[prevIndex]
        val prevEdit = videoTrackModelList.find { it.uuid == prevClip.getResId() }
        // The start is the previous clip's end taken from the track models, e.g. an end of
        // 3,000,000 with a duration of 2,000,000 gives (3,000,000, 5,000,000); if the previous
        // clip is not among the track models, the result is null.
        return prevEdit?.let {
            val end = it.timeData.startTime + it.timeData.duration
            end to (end + duration)
        }
    }
}
