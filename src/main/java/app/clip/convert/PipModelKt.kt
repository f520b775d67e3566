package app.clip.convert

import com.tencent.videocut.model.PipModel

/**
 * Falls back to normal speed 1.0 when there is no media clip or resource.
 */
val PipModel.speed: Float
    get() {
        return this.mediaClip?.resource?.getSpeed() ?: 1.0f
    }

val PipModel.uuid: String
    get() {
        return this.mediaClip?.getResId() ?: ""
    }

val PipModel.duration: Long
    get() {
        return this.mediaClip?.resource?.scaleDuration ?: 0L
    }

@JvmName("uuidOf")
fun PipModel.getUuid(): String = uuid

@JvmName("uuidOfPip")
fun getUuid(pip: PipModel): String = pip.uuid

@JvmName("durationOf")
fun PipModel.getDuration(): Long = duration

fun PipModel?.isMediaClipLinked(): Boolean {
    return this?.mediaClip.hasKeyFrames()
}

val PipModel.endTime: Long
    get() {
        // Timeline end is the start offset plus the speed-scaled duration.
        return startOffset + duration
    }

/**
 * 根据 relativeTime 获取对应的原时间戳。
 * @param relativeTime 时间戳信息
 * @param dataSourceLimit 是否限制可以获取到的关键帧的 relativeTime 是否需要在某个 dataSource 上，true 为需要
 */
fun PipModel.toKeyFrameTime(relativeTime: Long?, dataSourceLimit: Boolean = true): Long? {
    if (relativeTime == null) return null
    if (dataSourceLimit) {
        val startTime = startOffset
        val endTime = this.endTime
        // Both ends are inclusive, so a time exactly at start or end still maps.
        if (startTime > relativeTime || endTime < relativeTime) {
            return null
        }
    }
    // Makes the time relative to the clip start before the keyframe lookup.
    return this.mediaClip?.keyFrame?.toKeyFrameTime(relativeTime - startOffset, speed)
}
