package com.tencent.tavcut.timeline.widget.config

/**
 * Look of the tracks in a timeline panel: the corner radius (px) of their items.
 */
data class TrackStyle(val cornerRadius: Float = 0f)
