/*
 * Runs all SDK work in order on one background thread. Callers post event codes, with or without a
 * profile, and handleMessage routes each through dispatch to load, pull or push. Every pull and
 * push goes through one shared ToggleReqHandler with retry, using a fresh ToggleReqPull or
 * ToggleReqPush each time. The scheduled pull and push events re-arm themselves through
 * ToggleTransform with ToggleSetting's interval; the pull chain does so only while polling is
 * enabled. Exceptions are logged per event, so later events still run.
 */
package com.tencent.ft.op;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.tencent.ft.ToggleSetting;
import com.tencent.ft.common.ToggleProfile;
import com.tencent.ft.net.core.ToggleReqHandler;
import com.tencent.ft.net.core.ToggleReqPull;
import com.tencent.ft.net.core.ToggleReqPush;
import com.tencent.ft.utils.LogUtils;

/**
 * Runs the SDK's events one at a time on its own thread. Events: 1006 load a profile's stored
 * set name, 1003 pull a profile, 1005 load all profiles, 1001 scheduled pull of all profiles
 * (scheduled again while polling is on), 1009 pull all now, 1002 scheduled push of all profiles
 * (scheduled again), 1008 push all now, 2 push all as the app leaves the foreground.
 */
public class ToggleDispatcher {

    public static final int EVENT_APP_LEAVE = 2;
    public static final int EVENT_PULL_SCHEDULED = 1001;
    public static final int EVENT_PUSH_SCHEDULED = 1002;
    public static final int EVENT_PULL_PROFILE = 1003;
    public static final int EVENT_LOAD_ALL = 1005;
    public static final int EVENT_LOAD_PROFILE = 1006;
    public static final int EVENT_PUSH_NOW = 1008;
    public static final int EVENT_PULL_NOW = 1009;

    public static volatile ToggleDispatcher instance;

    /**
     * The first call builds the dispatcher and starts its thread.
     */
    public static ToggleDispatcher getInstance() {
        if (instance == null) {
            synchronized (ToggleDispatcher.class) {
                if (instance == null) {
                    instance = new ToggleDispatcher();
                }
            }
        }
        return instance;
    }

    public final ToggleReqHandler reqHandler = new ToggleReqHandler();
    public final Handler handler;

    private ToggleDispatcher() {
        HandlerThread thread = new HandlerThread("toggle-dispatcher");
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                try {
                    // msg.obj is null for events posted with postEvent or postEventDelayed. A
                    // failure, including a bad cast, is logged here, so the looper keeps serving
                    // later messages.
                    dispatch(msg.what, (ToggleProfile) msg.obj);
                } catch (Exception e) {
                    LogUtils.error("[ToggleDispatcher] event " + msg.what + " failed", e);
                }
            }
        };
    }

    public void postProfileEvent(int event, ToggleProfile profile) {
        // Safe to call from any thread; messages run one at a time in the order they are queued.
        handler.sendMessage(handler.obtainMessage(event, profile));
    }

    public void postEvent(int event) {
        handler.sendEmptyMessage(event);
    }

    public void postEventDelayed(int event, long delayMs) {
        handler.sendEmptyMessageDelayed(event, delayMs);
    }

    public void removeEvent(int event) {
        // Removes every pending message with this code, whether it is delayed, immediate or
        // carries a profile.
        handler.removeMessages(event);
    }

    public final void dispatch(int event, ToggleProfile profile) {
        switch (event) {
            case EVENT_LOAD_PROFILE:
                load(profile);
                break;
            case EVENT_PULL_PROFILE:
                pull(profile);
                break;
            case EVENT_LOAD_ALL:
                // Iterates the profile map's values directly, unlike pullAll and pushAll, which
                // copy them first.
                for (ToggleProfile item : ToggleProcessor.getInstance().getProfiles().values()) {
                    load(item);
                }
                break;
            case EVENT_PULL_SCHEDULED:
                // With polling off, there is neither a pull nor a reschedule, so the chain stops
                // until the event is posted again.
                if (ToggleSetting.getInstance().isPollEnabled()) {
                    pullAll();
                    ToggleTransform.getInstance().schedulePull(ToggleSetting.getInstance().getIntervalMs());
                }
                break;
            case EVENT_PULL_NOW:
                pullAll();
                break;
            case EVENT_PUSH_SCHEDULED:
                pushAll();
                // The push is rescheduled unconditionally, unlike the pull.
                ToggleTransform.getInstance().scheduleNextPush(ToggleSetting.getInstance().getIntervalMs());
                break;
            case EVENT_PUSH_NOW:
            // Pushing on request and pushing when the app leaves do the same work and schedule
            // nothing further.
            case EVENT_APP_LEAVE:
                pushAll();
                break;
            default:
                break;
        }
    }

    public final void load(ToggleProfile profile) {
        // Fills the set name only when none is held in memory, so a name already set wins over the
        // stored one.
        if (profile.getSetName() == null) {
            profile.setSetName(profile.getPreference().getSetName());
        }
    }

    public final void pull(ToggleProfile profile) {
        reqHandler.sendWithRetry(new ToggleReqPull(), profile);
    }

    public final void pullAll() {
        // Works on an array copy, so profiles added or removed during a request do not disturb the
        // loop.
        for (ToggleProfile profile : ToggleProcessor.getInstance().getProfiles().values().toArray(new ToggleProfile[0])) {
            pull(profile);
        }
    }

    public final void pushAll() {
        for (ToggleProfile profile : ToggleProcessor.getInstance().getProfiles().values().toArray(new ToggleProfile[0])) {
            reqHandler.sendWithRetry(new ToggleReqPush(), profile);
        }
    }
}
