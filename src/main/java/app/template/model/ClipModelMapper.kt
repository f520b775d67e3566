/*
 * Converts a media clip and an optional timeline range into a ClipModel, taking selection and
 * source timing from the resource's getCurRes variant.
 */
package app.template.model

import app.clip.convert.getCurRes
import app.timeline.model.ClipModel
import app.timeline.model.ClipRange
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaType

fun MediaClip.toClipModel(range: TimeRange?): ClipModel {
    val res = resource?.getCurRes()
    val id = resource?.uuid ?: ""
    val resId = res?.path ?: ""
    val resType = resource?.type ?: MediaType.VIDEO
    // Any missing value becomes 0, so a null range gives a clip at 0 with zero duration.
    val clipRange = ClipRange(
        startTime = range?.startTime ?: 0L,
        duration = range?.duration ?: 0L,
        scaleDuration = resource?.scaleDuration ?: 0L,
        selectDuration = res?.selectDuration ?: 0L,
        selectStartTime = res?.selectStart ?: 0L,
        sourceDuration = res?.sourceDuration ?: 0L,
        sourceStartTime = res?.sourceStart ?: 0L
    )
    // Type defaults to VIDEO and is stored as its ordinal, so reordering MediaType changes stored
    // values.
    return ClipModel(id, resType.ordinal, resId, clipRange)
}
