package com.tencent.ft.utils;

import java.util.Map;

public class TimeUtils {

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * True when there is no limit (type 0, or no ranges) or time lies in one of the ranges, each
     * given as start mapped to end (ms, both ends included).
     */
    public static boolean isInTimeRange(int timeLimitType, Map<Long, Long> timeLimits, long time) {
        if (timeLimitType == 0 || timeLimits == null || timeLimits.isEmpty()) {
            return true;
        }
        for (Map.Entry<Long, Long> range : timeLimits.entrySet()) {
            if (time >= range.getKey() && time <= range.getValue()) {
                return true;
            }
        }
        return false;
    }
}
