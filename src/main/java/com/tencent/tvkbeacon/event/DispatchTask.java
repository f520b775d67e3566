/*
 * Wraps one event with its dispatcher as a Runnable, so postEvent can run cacheAndDispatch on a
 * background thread.
 */
package com.tencent.tvkbeacon.event;

public class DispatchTask implements Runnable {
    public final BeaconEvent2 event;
    public final EventDispatcher dispatcher;

    public DispatchTask(EventDispatcher dispatcher, BeaconEvent2 event) {
        this.dispatcher = dispatcher;
        this.event = event;
    }

    @Override
    public void run() {
        dispatcher.cacheAndDispatch(event);
    }
}
