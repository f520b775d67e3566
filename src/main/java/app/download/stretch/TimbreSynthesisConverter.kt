/*
 * Helpers around a timbre synthesis request: they convert it into a stored entity, check its media
 * type, build a cache file name from its parameters and test whether its time range lies inside a
 * stored entity's range.
 */
package app.download.stretch

import com.tencent.videocut.entity.timbre.TimbreSynthesisEntity
import com.tencent.videocut.model.MediaType
import app.edit.effect.CacheFileHelper
import video.timbre.model.SynthesisParam

fun SynthesisParam.toTimbreSynthesisEntity(synthesisPath: String): TimbreSynthesisEntity {
    return TimbreSynthesisEntity(
        path = synthesisPath,
        startTime = startTime,
        duration = duration,
        timbreType = timbreType,
        srcMediaPath = mediaPath,
        appendAround = isAppendAround
    )
}

fun SynthesisParam.isValidMediaType(): Boolean {
    return mediaType == MediaType.AUDIO || mediaType == MediaType.VIDEO
}

fun SynthesisParam.isVideo(): Boolean {
    return MediaType.VIDEO == mediaType
}

/**
 * Joins the media file's base name, timbre type, append flag, start and duration, e.g. clip, 2,
 * false, 1000, 500 gives "clip-2-false-1000-500".
 */
fun SynthesisParam.parseFileName(): String {
    return "${CacheFileHelper.getFileBaseName(mediaPath)}-$timbreType" +
            "-$isAppendAround-$startTime-$duration"
}

/**
 * Inclusive at both ends: start 1000 with duration 500 ends at 1500 and fits an entity starting at
 * 800 with duration 700.
 */
fun SynthesisParam.containedIn(entity: TimbreSynthesisEntity): Boolean {
    return startTime >= entity.startTime && endTime() <= entity.startTime + entity.duration
}

fun SynthesisParam.endTime(): Long {
    return startTime + duration
}
