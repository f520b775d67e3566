/*
 * Builds an action that refreshes the timeline state from a new timeline list. It keeps only
 * "VideoSource" entries, takes the latest end among them as the source duration, and pairs media
 * clips with those entries by position to rebuild the video track.
 */
package com.tencent.videocut.template.edit.quaverio.actioncreator

import com.tencent.tavcut.composition.model.component.Timeline
import com.tencent.videocut.reduxcore.Store
import app.edit.core2.Action
import app.editor.state.TemplateEditState
import app.edit.action.UpdateTimelineAction
import app.edit.action2.VideoTrackData
import app.template.model.toClipModel
internal typealias TimelineActionCreator = (TemplateEditState, Store<TemplateEditState>) -> Action?

internal fun updateTimelineActionCreator(totalTimeline: List<Timeline>, maxDuration: Long): TimelineActionCreator {
    return { state, _ ->
        val videoSource = totalTimeline.filter { it.type == "VideoSource" }
        // End is startTime plus duration, for example ranges ending at 3000 and 8000 give 8000;
        // entries without a range, or an empty list, count as 0.
        val videoSourceDuration = videoSource.maxOfOrNull { it.range?.let { range -> range.startTime + range.duration } ?: 0L } ?: 0L

        // zip stops at the shorter list, and pairs lacking a clip resource or a timeline range are
        // dropped.
        val updatedTimeline = state.mediaModel.mediaClips.zip(videoSource)
            .filter { (clip, timeline) -> clip.resource != null && timeline.range != null }
            .map { (clip, timeline) -> clip.toClipModel(timeline.range) }
        val newTimelineState = state.timelineState.copy(
            totalTimeline = totalTimeline,
            duration = maxDuration,
            videoSourceDuration = videoSourceDuration,
            videoTrackData = VideoTrackData(updatedTimeline),
        )
        UpdateTimelineAction(newTimelineState)
    }
}
