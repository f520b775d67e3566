package com.tencent.tavcut.timeline.widget.event.type

/**
 * The timeline panel was touched outside any track item.
 */
class PanelTouchEvent : TimelineEvent
