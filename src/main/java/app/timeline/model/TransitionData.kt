package app.timeline.model

/**
 * @property overlapTimeUs 转场重叠时长
 */
data class TransitionData(val overlapTimeUs: Long)
