/*
 * Carries timeline data for the template editor: the list of timelines, the overall and source
 * video durations, the video track data and a flag to stop flinging.
 */
package app.editor.state

import app.edit.action2.VideoTrackData
import app.edit.core2.AppState
import com.tencent.tavcut.composition.model.component.Timeline

data class TemplateTimelineState(
    val totalTimeline: List<Timeline> = emptyList(),
    val duration: Long = 0,
    val videoSourceDuration: Long = 0,
    val videoTrackData: VideoTrackData = VideoTrackData(),
    val stopFling: Boolean = false,
) : AppState
