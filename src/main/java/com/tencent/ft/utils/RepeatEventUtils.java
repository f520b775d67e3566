package com.tencent.ft.utils;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Drops repeated trigger events: a feature is reported at most once per window.
 */
public class RepeatEventUtils {

    public static final long REPEAT_WINDOW_MS = 60 * 1000L;

    public static final Map<String, Long> lastReportTimes = new HashMap<>();

    public static synchronized boolean shouldReport(String name) {
        if (name == null) {
            return false;
        }
        long now = SystemClock.elapsedRealtime();
        Long last = lastReportTimes.get(name);
        if (last != null && now - last < REPEAT_WINDOW_MS) {
            return false;
        }
        lastReportTimes.put(name, now);
        return true;
    }
}
