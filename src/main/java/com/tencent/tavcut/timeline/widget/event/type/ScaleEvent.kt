package com.tencent.tavcut.timeline.widget.event.type

/**
 * The timeline panel's zoom changed.
 */
class ScaleEvent : TimelineEvent
