/*
 * Keeps timeline event listeners, each paired with a predicate, and hands every dispatched event
 * to the listeners whose predicate accepts it, in registration order.
 */
package com.tencent.tavcut.timeline.widget.panel.event

import com.tencent.tavcut.timeline.widget.event.type.TimelineEvent
import com.tencent.tavcut.timeline.widget.event.type.TimelineEventListener

class PanelEventHandler {
    private data class ObserverWrapper(
        val eventFilter: (TimelineEvent) -> Boolean,
        val observer: TimelineEventListener
    )

    private val mObservers = mutableListOf<ObserverWrapper>()
    fun registerObserver(observer: TimelineEventListener, eventFilter: (TimelineEvent) -> Boolean) {
        /**
         * Dropping any earlier entry for the same listener instance first means each listener is
         * stored once, and a second registration replaces its filter and moves it to the end.
         */
        mObservers.removeAll { it.observer === observer }
        mObservers.add(ObserverWrapper(eventFilter, observer))
    }

    fun unregisterObserver(observer: TimelineEventListener) {
        mObservers.removeAll { it.observer === observer }
    }

    fun dispatchEvent(event: TimelineEvent) {
        // filter builds a separate list before any onEvent runs.
        mObservers.filter {
            it.eventFilter.invoke(event)
        }.forEach {
            it.observer.onEvent(event)
        }
    }
}
