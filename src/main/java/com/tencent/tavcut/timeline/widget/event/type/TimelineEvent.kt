package com.tencent.tavcut.timeline.widget.event.type

/**
 * Something that happened on the timeline panel (a seek, a scroll, a selection...), handed to
 * the registered [TimelineEventListener]s.
 */
interface TimelineEvent
