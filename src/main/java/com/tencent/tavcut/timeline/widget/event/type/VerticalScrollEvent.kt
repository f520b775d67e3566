package com.tencent.tavcut.timeline.widget.event.type

/**
 * The track area scrolled vertically to [scrollY] (px).
 */
data class VerticalScrollEvent(val scrollY: Int) : TimelineEvent
