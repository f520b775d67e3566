/*
 * Decides whether this process counts as expired from a switch and a background timeout, and
 * builds an event observer that, on each event, checks expiry and exits the process when the other
 * side cannot be told.
 */
package app.service2;

import android.os.Process;

import com.tencent.weldaria.service.WnsGlobal;

import wns.core.executor.event.Event;
import wns.core.executor.event.EventObserver;

public class SessionGuard {
    public static boolean enabled = true;
    /**
     * Default limit is 12 hours in milliseconds.
     */
    public static long timeoutMillis = 43200000L;

    static {
        new EventObserver() {
            @Override
            public boolean onEvent(Event event) {
                // 已过期且无法通知主进程时，强制退出
                if (isExpired()) {
                    // Event 4 carries this pid; sendEvent returns false when no messenger is set
                    // or the send throws, and only then does the process exit.
                    if (!WnsNotifier.sendEvent(4, Process.myPid())) {
                        System.exit(0);
                    }
                }
                return true;
            }
        };
    }

    public static final void setTimeoutMillis(long timeout) {
        timeoutMillis = timeout;
    }

    public static boolean isExpired() {
        boolean exit = false;
        if (enabled) {
            long k = WnsGlobal.getBackgroundTime();
            if (k > timeoutMillis && WnsGlobal.isBackground()) {
                exit = true;
            }
        }

        return exit;
    }

    public static final void onToggle(boolean b) {
    }
}
