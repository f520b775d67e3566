/*
 * Turns scheduling requests into numbered events for ToggleDispatcher: pull, push, load, profile
 * init and app-leave. Most schedule methods remove a pending event of the same code before
 * posting, so a reschedule replaces the earlier timer. The instance is a lazily created singleton
 * using double-checked locking.
 */
package com.tencent.ft.op;

import android.os.SystemClock;

import com.tencent.ft.ToggleSetting;
import com.tencent.ft.common.ToggleInternalSetting;
import com.tencent.ft.common.ToggleProfile;
import com.tencent.ft.utils.LogUtils;

public class ToggleTransform {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    public static volatile ToggleTransform instance;

    public static ToggleTransform getInstance() {
        if (instance == null) {
            synchronized (ToggleTransform.class) {
                if (instance == null) {
                    instance = new ToggleTransform();
                }
            }
        }
        return instance;
    }

    public void initProfile(ToggleProfile profile) {
        LogUtils.info("LogUtils [Strategy] doInit");
        // Posts two events for the same profile, 1006 then 1003.
        ToggleDispatcher.getInstance().postProfileEvent(1006, profile);
        ToggleDispatcher.getInstance().postProfileEvent(1003, profile);
    }

    public void scheduleNextPush(long pullIntervalMs) {
        // Nothing is scheduled when remote is disabled. The delay is the interval plus 2000 ms:
        // 60000 gives 62000, 0 gives 120000, and a negative interval gives 0.
        if (!ToggleSetting.getInstance().isRemoteEnabled()) {
            return;
        }
        long delay = 0;
        if (pullIntervalMs > 0) {
            delay = pullIntervalMs + 2000;
        }
        if (pullIntervalMs == 0) {
            delay = 120000L;
        }
        LogUtils.info("[schedule] next push interval:" + delay);
        ToggleDispatcher.getInstance().removeEvent(1002);
        ToggleDispatcher.getInstance().postEventDelayed(1002, delay);
    }

    public void cancelPush() {
        if (!ToggleSetting.getInstance().isRemoteEnabled()) {
            return;
        }
        ToggleDispatcher.getInstance().removeEvent(1008);
        ToggleDispatcher.getInstance().postEvent(1008);
    }

    public void cancelPull() {
        ToggleDispatcher.getInstance().removeEvent(1009);
        ToggleDispatcher.getInstance().postEvent(1009);
    }

    public void onNetworkChanged() {
        // Uses elapsedRealtime, which must match the clock behind lastPullTime. A change within 10
        // s of the last pull is ignored.
        if (SystemClock.elapsedRealtime() - ToggleInternalSetting.getInstance().getLastPullTime()
                < 10000L) {
            LogUtils.info("[Strategy] network changed less than 10s since last pull, so do not update");
            return;
        }
        cancelPull();
    }

    public void schedulePull(long pullIntervalMs) {
        // A negative interval becomes 0. Zero is replaced by the configured interval, which may
        // itself be zero.
        long delay = pullIntervalMs > 0 ? pullIntervalMs : 0;
        if (pullIntervalMs == 0) {
            delay = ToggleSetting.getInstance().getIntervalMs();
        }

        LogUtils.info("[schedule] next pull interval:" + delay);
        ToggleDispatcher.getInstance().removeEvent(1001);
        ToggleDispatcher.getInstance().postEventDelayed(1001, delay);
    }

    public void scheduleLoadInterval() {
        ToggleDispatcher.getInstance().postEventDelayed(1005, 120000L);
    }

    // APP离开前台
    public void onAppLeave() {
        LogUtils.info(" doAppLeave");
        // Marks the app state as 1, clears any pending event 2, then posts it immediately and
        // again after 30 s.
        ToggleInternalSetting.getInstance().setAppState(1);
        ToggleDispatcher.getInstance().removeEvent(2);
        ToggleDispatcher.getInstance().postEvent(2);
        ToggleDispatcher.getInstance().postEventDelayed(2, 30000L);
    }

}
