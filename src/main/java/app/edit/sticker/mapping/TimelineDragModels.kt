/*
 * Converts edit-model objects into DragModel entries that the timeline drag code places on tracks.
 * Each converter pairs the model with the view class that draws it, copies its id and track index,
 * and sets the end to start plus duration. For example, a start of 1000 and a duration of 500 give
 * an end of 1500. Stickers branch on their type to pick a text, AI-caption or sticker view. The
 * recording variant for audio is the only converter that rescales times.
 */
package app.edit.sticker.mapping

import app.clip.convert.getAudioDuration
import app.clip.convert.getDuration
import app.clip.convert.getUuid
import app.util.TimeUtil2 as TimeUtils
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.EffectGroupModel
import com.tencent.videocut.model.FilterModel
import com.tencent.videocut.model.PipModel
import com.tencent.videocut.model.SpecialEffectModel
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.audio.view.GaltaViaView
import com.tencent.videocut.module.edit.main.effect.view.SpecialEffectTimelineView
import com.tencent.videocut.module.edit.main.effectgroup.EffectGroupTimelineView
import com.tencent.videocut.module.edit.main.filter.view.FilterTimelineView
import com.tencent.videocut.module.edit.main.pip.view.PipTimelineView
import com.tencent.videocut.module.edit.main.textsticker.view.AiCaptionTextTimelineView
import com.tencent.videocut.module.edit.main.textsticker.view.StickerTimelineView
import com.tencent.videocut.module.edit.main.textsticker.view.TextTimelineView
import timeline.drag.DragModel

fun EffectGroupModel.toDragModel(): DragModel {
    return DragModel(
        clazz = EffectGroupTimelineView::class.java,
        id = uuid,
        startTime = startTime,
        endTime = startTime + duration,
        trackIndex = timelineIndex
    )
}

/**
 * The id and duration come from the getUuid and getDuration extensions rather than from fields,
 * and the start is the pip's startOffset.
 */
fun PipModel.toDragModel(): DragModel {
    return DragModel(
        clazz = PipTimelineView::class.java,
        id = getUuid(),
        startTime = startOffset,
        endTime = startOffset + getDuration(),
        trackIndex = timelineIndex
    )
}

/**
 * Both ends are used as stored, with no conversion, and the length comes from getAudioDuration.
 */
fun AudioModel.toDragModel(): DragModel {
    return DragModel(
        clazz = GaltaViaView::class.java,
        id = uuid,
        startTime = startTimeInTimeline,
        endTime = startTimeInTimeline + getAudioDuration(),
        trackIndex = timelineTrackIndex
    )
}

fun FilterModel.toDragModel(): DragModel {
    return DragModel(
        clazz = FilterTimelineView::class.java,
        id = uuid,
        startTime = startTimeUs,
        endTime = startTimeUs + durationUs,
        trackIndex = timeLineIndex
    )
}

/**
 * Unlike toDragModel, both ends go through TimeUtils.nanosToMicros, and the end converts the summed
 * value rather than start and duration separately.
 */
fun AudioModel.toDragModelForRecording(): DragModel {
    return DragModel(
        clazz = GaltaViaView::class.java,
        id = uuid,
        startTime = TimeUtils.nanosToMicros(startTimeInTimeline),
        endTime = TimeUtils.nanosToMicros(startTimeInTimeline + getAudioDuration()),
        trackIndex = timelineTrackIndex
    )
}

fun SpecialEffectModel.toDragModel(): DragModel {
    return DragModel(
        clazz = SpecialEffectTimelineView::class.java,
        id = uuid,
        startTime = startTimeUs,
        endTime = startTimeUs + durationUs,
        trackIndex = timeLineIndex
    )
}

/**
 * TEXT_TEMPLATE always maps to the text view. Plain TEXT maps to the AI-caption view only when
 * captionInfo is non-null. Every other type falls to the sticker view.
 */
fun StickerModel.toDragModel(): DragModel = when (type) {
    StickerModel.Type.TEXT_TEMPLATE -> toTextDragModel()
    StickerModel.Type.TEXT -> if (captionInfo != null) toAiCaptionDragModel() else toTextDragModel()
    else -> toStickerDragModel()
}

/**
 * The three sticker converters differ only in their view class, so a change to the time or track
 * fields has to be made in all three.
 */
fun StickerModel.toAiCaptionDragModel(): DragModel =
    DragModel(
        clazz = AiCaptionTextTimelineView::class.java,
        id = uuid,
        startTime = startTime,
        endTime = startTime + duration,
        trackIndex = timelineTrackIndex
    )

fun StickerModel.toStickerDragModel(): DragModel = DragModel(
    clazz = StickerTimelineView::class.java,
    id = uuid,
    startTime = startTime,
    endTime = startTime + duration,
    trackIndex = timelineTrackIndex
)

fun StickerModel.toTextDragModel(): DragModel = DragModel(
    clazz = TextTimelineView::class.java,
    id = uuid,
    startTime = startTime,
    endTime = startTime + duration,
    trackIndex = timelineTrackIndex
)
