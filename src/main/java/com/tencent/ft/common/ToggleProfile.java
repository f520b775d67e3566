package com.tencent.ft.common;

import android.text.TextUtils;

import com.tencent.ft.ToggleConfig;
import com.tencent.ft.ToggleListener;
import com.tencent.ft.cache.ToggleCache;
import com.tencent.ft.cache.TogglePreference;
import com.tencent.ft.net.Urls;
import com.tencent.ft.net.model.FeatureResult;
import com.tencent.ft.net.model.FeatureTriggerEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One appId + channel: its config, stored preference, feature cache, listeners and request state.
 * eventCount counts the trigger events stored and not pushed yet.
 */
public class ToggleProfile {

    public ToggleConfig config;
    public TogglePreference preference;
    public ToggleCache cache;
    public final List<ToggleListener> listeners = new CopyOnWriteArrayList<>();
    public volatile String setName;
    public volatile long eventCount = 0;
    public volatile long lastPullTime = 0;
    public volatile long lastPushTime = 0;
    public volatile long dataUpdateTime = 0;
    public volatile long pushInterval = 0;
    public ArrayList<FeatureTriggerEvent> pushedEvents = new ArrayList<>();

    /** Tells every listener of the profile. */
    public final ToggleListener requestListener = new ToggleListener() {
        @Override
        public void onFailure() {
            for (ToggleListener listener : listeners) {
                listener.onFailure();
            }
        }

        @Override
        public void onSuccess() {
            for (ToggleListener listener : listeners) {
                listener.onSuccess();
            }
        }
    };

    public ToggleConfig getConfig() {
        return config;
    }

    public void setConfig(ToggleConfig config) {
        this.config = config;
    }

    public TogglePreference getPreference() {
        return preference;
    }

    public void setPreference(TogglePreference preference) {
        this.preference = preference;
    }

    public ToggleCache getCache() {
        return cache;
    }

    public ToggleCache getFeatureCache() {
        return cache;
    }

    public void setCache(ToggleCache cache) {
        this.cache = cache;
    }

    public void addListener(ToggleListener listener) {
        listeners.add(listener);
    }

    public ToggleListener getRequestListener() {
        return requestListener;
    }

    /** The key the profile is stored and its events are kept under. */
    public String getProductKey() {
        return config.getAppId() + config.getChannel();
    }

    /** Requests go to the config's own address (server url or token) when it names one. */
    public boolean isCustomUrl() {
        return !TextUtils.isEmpty(Urls.CustomUrl.getCustomUrl(this));
    }

    public String getSetName() {
        return setName;
    }

    public void setSetName(String setName) {
        this.setName = setName;
    }

    public long getEventCount() {
        return eventCount;
    }

    public void setEventCount(long eventCount) {
        this.eventCount = eventCount;
    }

    public int getTriggerCount() {
        return (int) eventCount;
    }

    public void setTriggerCount(int triggerCount) {
        this.eventCount = Math.max(0, triggerCount);
    }

    public void setLastPullTime(long lastPullTime) {
        this.lastPullTime = lastPullTime;
    }

    public void setLastPushTime(long lastPushTime) {
        this.lastPushTime = lastPushTime;
    }

    public void setDataUpdateTime(long dataUpdateTime) {
        this.dataUpdateTime = dataUpdateTime;
    }

    public void setPushInterval(long pushInterval) {
        this.pushInterval = pushInterval;
    }

    public ArrayList<FeatureTriggerEvent> getPushedEvents() {
        return pushedEvents;
    }

    public void setPushedEvents(ArrayList<FeatureTriggerEvent> pushedEvents) {
        this.pushedEvents = pushedEvents;
    }

    public void updateServerInfo(long timestamp, long serverTime, String serverContext) {
        preference.setLastModified(timestamp);
        preference.setServerTime(serverTime);
        preference.setServerContext(serverContext == null ? "" : serverContext);
    }

    /**
     * Stores the pulled features. A full reply (increment false) keeps, of the local features, only
     * those whose ids are preserved; an incremental one keeps all but the deleted ids. The sent
     * features replace local ones of the same name. The result cache is emptied, so lookups read
     * the new values.
     */
    public synchronized void updateFeatures(List<FeatureResult> data, List<Integer> preserved,
            List<Integer> deleted, boolean increment) {
        Map<String, FeatureResult> features = new LinkedHashMap<>();
        for (String name : preference.getFeatureNames()) {
            FeatureResult local = preference.getFeature(name);
            if (local == null) {
                continue;
            }
            boolean keep = increment
                    ? deleted == null || !deleted.contains(local.id)
                    : preserved != null && preserved.contains(local.id);
            if (keep) {
                features.put(name, local);
            }
        }
        if (data != null) {
            for (FeatureResult feature : data) {
                features.put(feature.name, feature);
            }
        }
        preference.saveFeatures(new ArrayList<>(features.values()));
        preference.setDeletedIds(deleted);
        cache.getResultCache().evictAll();
    }
}
