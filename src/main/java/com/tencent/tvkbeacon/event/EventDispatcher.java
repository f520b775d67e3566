/*
 * Routes events to listeners registered per integer event id, and keeps a copy of each dispatched
 * event so a listener added later receives its id's earlier events. postEvent queues a
 * DispatchTask on the background executor, whose run calls cacheAndDispatch. That method records a
 * copy, then invokes the current listeners. addListener registers a listener and replays the
 * recorded copies to it. Per-id lock objects, created under one shared lock, serialize recording,
 * dispatch and registration for the same id, while different ids proceed independently.
 */
package com.tencent.tvkbeacon.event;

import android.util.SparseArray;

import com.tencent.tvkbeacon.base.util.LogUtil;
import com.tencent.tvkbeacon.core.common.ErrorReporter;
import com.tencent.tvkbeacon.core.common.TaskExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class EventDispatcher {
    public static volatile EventDispatcher instance;
    public final Object lock = new Object();
    /**
     * Shared across all ids, so only the first listener failure ever thrown during dispatch is
     * sent to ErrorReporter; later ones are only logged.
     */
    public AtomicBoolean errorReported = new AtomicBoolean(false);

    /**
     * Double-checked locking; the volatile field ensures a thread seeing a non-null instance also
     * sees it fully constructed.
     */
    public static EventDispatcher getInstance() {
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    instance = new EventDispatcher();
                }
            }
        }
        return instance;
    }

    private void prepareEvent(BeaconEvent2 event) {
    }

    public final SparseArray<List<EventListener>> listenersById = new SparseArray<>();
    public final SparseArray<List<BeaconEvent2>> pendingEvents = new SparseArray<>();
    public final SparseArray<Object> locksById = new SparseArray<>();


    // 内部分发事件
    private void dispatchEvent(BeaconEvent2 event) {
        prepareEvent(event);
        // Java monitors are reentrant, so taking this lock again while cacheAndDispatch already
        // holds it does not block.
        synchronized (lockFor(event.eventId)) {
            List<EventListener> list = getListeners(event.eventId);
            if (list == null)
                return;
            for (final EventListener listener : list) {
                try {
                    listener.onEvent(event);
                } catch (Throwable throwable) {
                    LogUtil.printThrowable(throwable);
                    // 增加告警埋点
                    if (errorReported.compareAndSet(false, true)) {
                        ErrorReporter.getInstance().report("512", "dispatchEvent error", throwable);
                    }
                }
            }
        }
    }

    public void cacheAndDispatch(BeaconEvent2 event) {
        synchronized (lockFor(event.eventId)) {
            // 先缓存
            BeaconEvent2 clonedEvent = new BeaconEvent2(event.eventId, event.data);
            List<BeaconEvent2> pendingEvents_ = pendingEvents.get(clonedEvent.eventId);
            if (pendingEvents_ == null) {
                pendingEvents_ = new ArrayList<>();
                pendingEvents.put(clonedEvent.eventId, pendingEvents_);
            }
            pendingEvents_.add(clonedEvent);
            // 直接分发
            dispatchEvent(event);
        }
    }

    // 添加事件监听者
    public void addListener(int eventId, EventListener listener) {
        synchronized (lockFor(eventId)) {
            List<EventListener> list = listenersById.get(eventId);
            if (list == null) {
                list = new ArrayList<>();
                listenersById.put(eventId, list);
            }
            // A listener already registered for this id is neither added twice nor replayed again.
            if (list.contains(listener))
                return;
            list.add(listener);
            // 检验是否有 pending 事件
            List<BeaconEvent2> pendingEvents_ = pendingEvents.get(eventId);
            if (pendingEvents_ != null) {
                for (BeaconEvent2 event : pendingEvents_) {
                    try {
                        // Replay failures are only logged and, unlike dispatch failures, never
                        // reported.
                        listener.onEvent(event);
                    } catch (Throwable throwable) {
                        LogUtil.printThrowable(throwable);
                    }
                }
            }
        }
    }

    private List<EventListener> getListeners(int eventId) {
        List<EventListener> list = listenersById.get(eventId);
        // An empty list is turned into null so dispatchEvent can return early with one check.
        return (list == null || list.isEmpty()) ? null : list;
    }

    public void postEvent(BeaconEvent2 event) {
        // 异步执行事件分发
        TaskExecutors.getInstance().runOnBackground(new DispatchTask(this, event));
    }

    private Object lockFor(int eventId) {
        // The shared lock guards only the map of per-id lock objects, which SparseArray does not
        // make thread-safe on its own; two threads asking for a new id therefore get the same
        // object.
        synchronized (lock) {
            Object lock = locksById.get(eventId);
            if (lock == null) {
                lock = new Object();
                locksById.put(eventId, lock);
            }
            return lock;
        }
    }

}
