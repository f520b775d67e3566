package com.tencent.tavcut.timeline.widget.config

/**
 * Settings of a timeline panel: how far it zooms ([scaleRange], in dp per second) and the time it
 * spans ([timeRange]), the look of its tracks ([trackStyle]) and the layout of its scale ([layoutAttr]);
 * for a video track, the look of its clips ([trackConfig]) and of its transition buttons
 * ([transitionIconConfig]).
 */
data class TimelinePanelConfig(
    val scaleRange: ScaleRange = ScaleRange(),
    val timeRange: TimeRange = TimeRange(),
    val trackStyle: TrackStyle = TrackStyle(),
    val layoutAttr: ScaleConfig = ScaleConfig(),
    val trackConfig: TrackConfig = TrackConfig(),
    val transitionIconConfig: TransitionIconConfig = TransitionIconConfig()
) {
    /** Least and most dp that one second of timeline takes. */
    data class ScaleRange(val minDp: Float = 20f, val maxDp: Float = 400f)

    /** [duration] of the panel in us; [step] scales fling speed of the panel's auto scroller. */
    data class TimeRange(val duration: Long = 0L, val step: Float = 1f)
}
