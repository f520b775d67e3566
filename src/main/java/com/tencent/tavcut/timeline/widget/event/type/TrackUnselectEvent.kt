package com.tencent.tavcut.timeline.widget.event.type

/**
 * The selected track item was deselected on the panel.
 */
class TrackUnselectEvent : TimelineEvent
