package com.tencent.tavcut.timeline.widget.event.type

/**
 * The timeline panel was tapped.
 */
class ClickEvent : TimelineEvent
