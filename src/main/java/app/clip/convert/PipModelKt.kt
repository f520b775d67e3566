package app.clip.convert

import com.tencent.videocut.model.KeyFrameModel
import com.tencent.videocut.model.PipModel
import com.tencent.videocut.model.Transform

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

@JvmName("endTimeOf")
fun PipModel.getEndTime(): Long = endTime

@JvmName("speedOf")
fun PipModel.getSpeed(): Float = speed

/** Where the pip's selected part starts in its source file. */
fun PipModel.getSourceStart(): Long = mediaClip?.resource?.getCurRes()?.selectStart ?: 0L

/** The length of the pip's selected part of its source file. */
fun PipModel.getSourceDuration(): Long = mediaClip?.resource?.getCurRes()?.selectDuration ?: 0L

/** The least length a media replacing the pip must have: the source length the pip plays now. */
fun PipModel.getReplaceDuration(): Long = getSourceDuration()

/**
 * A copy of the pip with its clip and resource changed; each argument left null keeps the current
 * value. [uuid] is the pip's id (its resource's uuid), [mediaUuid] the resource's media id and [uid]
 * the id of its mask. selectStart/selectDuration set the current resource's range (see
 * setCurResValue), [index] its track (timelineIndex), and the mask values replace those of the clip's mask.
 */
fun PipModel.copyModel(
    uuid: String? = null,
    mediaUuid: String? = null,
    startOffset: Long? = null,
    index: Int? = null,
    scaleDuration: Long? = null,
    selectStart: Long? = null,
    selectDuration: Long? = null,
    transform: Transform? = null,
    keyFrame: KeyFrameModel? = null,
    fadeInDuration: Long? = null,
    fadeOutDuration: Long? = null,
    uid: String? = null,
    maskTransform: Transform? = null,
    maskFeather: Float? = null,
    maskRadius: Float? = null,
): PipModel {
    val clip = mediaClip ?: return copy(startOffset = startOffset ?: this.startOffset, timelineIndex = index ?: this.timelineIndex)
    var resource = clip.resource
    if (resource != null) {
        val curRes = resource.getCurRes()
        if (selectStart != null || selectDuration != null) {
            resource = resource.setCurResValue(selectStart ?: curRes.selectStart, selectDuration ?: curRes.selectDuration)
        }
        resource = resource.copy(
            uuid = uuid ?: resource.uuid,
            id = mediaUuid ?: resource.id,
            scaleDuration = scaleDuration ?: resource.scaleDuration,
            fadeInDuration = fadeInDuration ?: resource.fadeInDuration,
            fadeOutDuration = fadeOutDuration ?: resource.fadeOutDuration
        )
    }
    val mask = clip.maskModel?.let {
        it.copy(
            uuid = uid ?: it.uuid,
            transform = maskTransform ?: it.transform,
            feather = maskFeather ?: it.feather,
            radius = maskRadius ?: it.radius
        )
    }
    return copy(
        startOffset = startOffset ?: this.startOffset,
        timelineIndex = index ?: this.timelineIndex,
        mediaClip = clip.copy(
            resource = resource,
            transform = transform ?: clip.transform,
            keyFrame = keyFrame ?: clip.keyFrame,
            maskModel = mask
        )
    )
}
