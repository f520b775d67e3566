package com.tencent.tavcut.timeline.widget.event.type

/**
 * The transition icon between clip [index] and the next was tapped; [transitionId] is the id of
 * the transition there ("" when none), [transition] the uuid of the clip the icon follows.
 */
data class TransitionClickEvent(val index: Int, val transition: String, val transitionId: String) : TimelineEvent
