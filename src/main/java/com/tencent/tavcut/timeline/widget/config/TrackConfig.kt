package com.tencent.tavcut.timeline.widget.config

/**
 * Look of the clips of a video track: the height (dp) of a clip's frame strip.
 */
data class TrackConfig(val itemHeight: Float = 0f)
