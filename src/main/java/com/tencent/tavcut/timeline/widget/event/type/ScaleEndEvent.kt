package com.tencent.tavcut.timeline.widget.event.type

/**
 * A zoom gesture on the timeline panel ended.
 */
class ScaleEndEvent : TimelineEvent
