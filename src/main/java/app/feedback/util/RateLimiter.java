package app.feedback.util;

import android.os.SystemClock;

/**
 * Lets one shake through per interval (two seconds), dropping the ones in between.
 */
public class RateLimiter {
    public static final long INTERVAL_MS = 2000;
    private long last = -INTERVAL_MS;

    public synchronized boolean tryAcquire() {
        long now = SystemClock.elapsedRealtime();
        if (now - last < INTERVAL_MS) {
            return false;
        }
        last = now;
        return true;
    }
}
