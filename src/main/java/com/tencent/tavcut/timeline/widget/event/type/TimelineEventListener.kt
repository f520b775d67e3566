package com.tencent.tavcut.timeline.widget.event.type

fun interface TimelineEventListener {
    fun onEvent(event: TimelineEvent)
}
