package com.tencent.tavcut.timeline.widget.event.type

/**
 * The panel became active (the user touches it) or inactive.
 */
data class TrackActiveEvent(val isActive: Boolean) : TimelineEvent
