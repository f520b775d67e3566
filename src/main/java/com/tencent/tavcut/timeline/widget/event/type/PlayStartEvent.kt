package com.tencent.tavcut.timeline.widget.event.type

/**
 * The timeline asks the player to start playing.
 */
class PlayStartEvent : TimelineEvent
