/*
 * Keeps timeline editing state as one immutable value, with defaults for an empty timeline: no
 * selection, no timelines and zero durations.
 */
package app.edit.state

import app.edit.action2.VideoTrackData
import app.edit.action3.TimelineItem
import app.edit.core2.AppState
import com.tencent.tavcut.composition.model.component.Timeline

/**
 * trackContainerHeight defaults to -1 and trackSwitchAnimationCount to 0, and copy() produces each
 * change as a new instance.
 */
data class TimeLineState(
    val selectedTimeline: TimelineItem<*>? = null, //被选中的 TimeLine
    val totalTimeline: List<Timeline> = emptyList(), // 总TimeLine列表
    val duration: Long = 0L,
    val videoSourceDuration: Long = 0L,
    val videoTrackData: VideoTrackData = VideoTrackData(),
    val currentTrackType: Int = 0, //当前正在展示的轨道类型
    val active: Boolean = false,
    val trackContainerHeight: Int = -1,
    val stopFling: Boolean = false, // 停止滚动的信号
    val trackSwitchAnimationCount: Int = 0,
    val waveShow: Boolean = false

) : AppState {
    /**
     * This read-only alias is computed from selectedTimeline on each access, so the two can never
     * differ.
     */
    val selectedItem: TimelineItem<*>? get() = selectedTimeline
}
