/*
 * Callback that EventDispatcher invokes with each event of an id.
 */
package com.tencent.tvkbeacon.event;

public interface EventListener {
    void onEvent(BeaconEvent2 event);
}
