/*
 * Turns a media model's clips into per-clip time-mark models laid end to end on one timeline,
 * gated by a permission flag. toTimeMarkModelList walks the clips in order and gives each one the
 * running sum of earlier source durations as its start. toTimeMarkMediaClipModel keeps only marks
 * of the requested type, and calculateSpeedRatio supplies each clip's scale.
 */
package timemark.model

import com.tencent.tav.router.core.Router
import app.clip.convert.getCurRes
import app.device.service.PermissionService
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.model.TimeMark
import com.tencent.videocut.model.TimeMarkType

val isEffectGroupEnabled: Boolean
    get() = Router.getService(PermissionService::class.java).hasFlag("enable_effect_group")

/**
 * Returns the total count of kept marks with the list; with the flag off it returns zero and an
 * empty list.
 */
fun MediaModel.toTimeMarkModelList(timeMarkType: TimeMarkType): Pair<Int, List<TimeMarkMediaClipModel>> {
    if (!isEffectGroupEnabled) {
        return 0 to listOf()
    }
    var totalDuration = 0L
    var timeMarkCount = 0
    val timeMarkMediaClipList = mediaClips.mapNotNull { mediaClip ->
        mediaClip.resource?.orgRes?.let {
            // The model is built before this clip's duration is added, so clips of 3000 and 2000
            // start at 0 and 3000; clips without an original resource are dropped and add nothing.
            val timeMarkMediaClip = mediaClip.toTimeMarkMediaClipModel(totalDuration, timeMarkType)
            totalDuration += it.sourceDuration
            timeMarkCount += timeMarkMediaClip.timeMarkList.size
            timeMarkMediaClip
        }
    }
    return timeMarkCount to timeMarkMediaClipList
}

fun MediaClip.toTimeMarkMediaClipModel(startDuration: Long, timeMarkType: TimeMarkType): TimeMarkMediaClipModel {
    var timeMarkList = listOf<TimeMark>()
    val orgRes = resource?.orgRes
    val sourceDuration = orgRes?.sourceDuration ?: 0L
    return TimeMarkMediaClipModel(
        startTime = startDuration,
        duration = sourceDuration,
        scaleRate = calculateSpeedRatio(resource),
        timeMarkList = resource?.timeMarks?.filter { it.type.value == timeMarkType.value } ?: timeMarkList
    )
}

fun calculateSpeedRatio(resourceModel: ResourceModel?): Float {
    return resourceModel?.let {
        // Selected duration over scaled duration, e.g. 4000 / 2000 gives 2; zero or negative
        // results fall back to 1.
        var speedRatio = resourceModel.getCurRes().selectDuration.toFloat() / resourceModel.scaleDuration
        if (speedRatio <= 0) {
            speedRatio = 1f
        }
        speedRatio
    } ?: 1f
}
