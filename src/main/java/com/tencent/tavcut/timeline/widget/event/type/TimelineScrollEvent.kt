package com.tencent.tavcut.timeline.widget.event.type

/**
 * The user started scrolling the timeline.
 */
class TimelineScrollEvent : TimelineEvent
