/*
 * A time-limited cache for a serializable value, stored in ObjectPrefs under dataKey with its save
 * time kept in the feedback_cache preferences. get reports one of three states together with the
 * value, and save overwrites both. When configCacheEnable is off, get erases any stored entry and
 * save stores nothing.
 */
package com.tencent.feedback.base;

import androidx.core.util.Pair;

import app.feedback.util.ObjectPrefs;
import app.feedback.util.PreferenceUtil;

import java.io.Serializable;

public class NetworkDataCache<T extends Serializable> {
    public static final String CACHE_STATE_AVAILABLE = "available";
    public static final String CACHE_STATE_TIMEOUT = "timeout";
    public static final String CACHE_STATE_UNAVAILABLE = "unavailable";
    /**
     * 1000 × 60 × 60 × 24 = 86,400,000 ms.
     */
    public static final long DEFAULT_CACHE_HOLD_TIME = 1000 * 60 * 60 * 24; //default cache hold time is 1 day
    public long cacheHoldTime;
    public String dataKey;
    public static final String KEY_TIME = "hold_time";

    public NetworkDataCache(String key) {
        dataKey = key;
        cacheHoldTime = DEFAULT_CACHE_HOLD_TIME;
    }

    public Pair<String, T> get() {
        // Turning caching off also erases what is stored, so switching it back on begins with an
        // empty cache.
        if (!GlobalValues.instance.configCacheEnable) {
            ObjectPrefs.getInstance().remove(dataKey);
            PreferenceUtil.remove("feedback_cache", dataKey + KEY_TIME);
            return new Pair<>(CACHE_STATE_UNAVAILABLE, null);
        }
        long cacheTime = PreferenceUtil.getLong("feedback_cache", dataKey + KEY_TIME, 0L);
        // A time of 0 means nothing was saved and never counts as a timeout. For example, data
        // saved 25 hours ago gives 90,000,000 > 86,400,000, so the entry has timed out.
        boolean isCacheTimeout = cacheTime != 0 && (System.currentTimeMillis() - cacheTime > cacheHoldTime);
        String cacheSate = CACHE_STATE_AVAILABLE;
        Serializable obj = (Serializable) ObjectPrefs.getInstance().getObject(dataKey);
        String state;
        // A missing object reports unavailable even when the time has expired. A timed-out object
        // is still returned, so the caller can use it as a fallback.
        if (obj == null) {
            state = CACHE_STATE_UNAVAILABLE;
        } else if (isCacheTimeout) {
            state = CACHE_STATE_TIMEOUT;
        } else {
            state = cacheSate;
        }
        return new Pair<>(state, (T) obj);
    }

    public void save(T data) {
        // Null data is ignored, so an existing cache entry and its time stay as they were.
        if (data == null) {
            return;
        }
        if (GlobalValues.instance.configCacheEnable) {
            ObjectPrefs.getInstance().putObject(dataKey, data);
            PreferenceUtil.putLong("feedback_cache", dataKey + KEY_TIME, System.currentTimeMillis());
        }
    }
}
