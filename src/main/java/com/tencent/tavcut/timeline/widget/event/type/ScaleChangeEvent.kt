package com.tencent.tavcut.timeline.widget.event.type

/**
 * The panel zoom changed to [scale] (px per second).
 */
data class ScaleChangeEvent(val scale: Float) : TimelineEvent
