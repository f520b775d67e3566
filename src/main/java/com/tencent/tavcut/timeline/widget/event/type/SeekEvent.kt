package com.tencent.tavcut.timeline.widget.event.type

/**
 * The timeline's time moved to [time] (us); [fromUser] when the user scrolled it there rather
 * than the player or the code.
 */
data class SeekEvent(val time: Long, val fromUser: Boolean) : TimelineEvent
