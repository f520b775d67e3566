/*
 * Maps a timeline time onto a clip's key-frame time. findClipRange finds the clip in the edit
 * state by resource id and gets its start and end from TimeRangeCalculator. mapTimeToKeyFrame
 * subtracts that start and converts the result using the clip's speed.
 */
package app.edit.clip

import app.edit.preview.TimeRangeCalculator
import app.clip.convert.getResId
import app.clip.convert.getSpeed
import app.clip.convert.toKeyFrameTime
import app.editor.state.TemplateEditState
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.template.TimeRange

object ClipTimeMapper {

    fun mapTimeToKeyFrame(
        time: Long?,
        clip: MediaClip,
        state: TemplateEditState?,
        checkRange: Boolean = true,
    ): Long? {
        if (time == null) return null
        val clipRange = findClipRange(
            clip.getResId(),
            state
        ) ?: return null
        // Both bounds are inclusive. With start 1000 and duration 500, times 1000 to 1500 pass and
        // 1501 gives null, unless checkRange is false.
        val time2 = time.takeIf {
            if (!checkRange) return@takeIf true
            clipRange.start <= it && clipRange.start + clipRange.duration >= it
        }
        return time2?.let {
            clip.keyFrame?.toKeyFrameTime(
                it - clipRange.start,
                clip.getSpeed()
            )
        }
    }


    fun findClipRange(resId: String?, state: TemplateEditState?): TimeRange? {
        if (state == null) {
            return null
        }
        val clip = state.mediaModel.mediaClips.find { it.getResId() == resId } ?: return null
        val range = TimeRangeCalculator.findClipRange(
            state.timelineState.videoTrackData.videoTrackModelList, state.mediaModel.mediaClips, clip.getResId()
        ) ?: return null
        // The (start, end) pair becomes a start and a length, so (1000, 1500) gives start 1000 and
        // duration 500.
        return TimeRange(range.first, range.second - range.first)
    }
}
