/*
 * Keeps one profile's state in a preference file named "toggle_" plus the profile name, reopened
 * on each call through ToggleSetting's context. Each feature is its own key, feature_ plus its
 * name, holding JCE bytes as unwrapped Base64. That lets getFeatureNames find features by prefix
 * and saveFeatures replace the whole set in one edit. The other values use fixed keys that default
 * to 0 or an empty string.
 */
package com.tencent.ft.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.tencent.ft.ToggleSetting;
import com.tencent.ft.net.model.FeatureResult;
import com.tencent.ft.utils.JceUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stored state of one profile (appId + channel): its features (JCE, Base64, one key each),
 * the ids the server deleted, the data timestamp (last modified), server time and context, the
 * data version, the request params and the set name.
 */
public class TogglePreference {

    public static final String FEATURE_PREFIX = "feature_";
    public static final String KEY_DELETED_IDS = "deleted_ids";
    public static final String KEY_TIMESTAMP = "timestamp";
    public static final String KEY_SERVER_TIME = "server_time";
    public static final String KEY_SERVER_CONTEXT = "server_context";
    public static final String KEY_DATA_VERSION = "data_version";
    public static final String KEY_REQUEST_PARAMS = "request_params";
    public static final String KEY_SET_NAME = "set_name";

    public final String name;

    public TogglePreference(String name) {
        this.name = name;
    }

    public final SharedPreferences getPreferences() {
        return ToggleSetting.getInstance().getContext()
                .getSharedPreferences("toggle_" + name, Context.MODE_PRIVATE);
    }

    /**
     * Checks only that the key exists, without decoding the stored value.
     */
    public boolean contains(String featureName) {
        return getPreferences().contains(FEATURE_PREFIX + featureName);
    }

    public FeatureResult getFeature(String featureName) {
        // Returns null for an unknown name. Otherwise the text is decoded with NO_WRAP, matching
        // how saveFeatures wrote it, and JceUtils rebuilds the FeatureResult from the bytes.
        String encoded = getPreferences().getString(FEATURE_PREFIX + featureName, null);
        if (encoded == null) {
            return null;
        }
        return JceUtils.fromBytes(Base64.decode(encoded, Base64.NO_WRAP), FeatureResult.class);
    }

    public FeatureResult getFeatureResult(String featureName) {
        return getFeature(featureName);
    }

    public List<String> getFeatureNames() {
        List<String> names = new ArrayList<>();
        // Strips the prefix from each matching key, so feature_beauty gives beauty. Keys such as
        // timestamp or set_name are skipped.
        for (String key : getPreferences().getAll().keySet()) {
            if (key.startsWith(FEATURE_PREFIX)) {
                names.add(key.substring(FEATURE_PREFIX.length()));
            }
        }
        return names;
    }

    /**
     * Replaces the stored features with the given ones.
     */
    public void saveFeatures(List<FeatureResult> features) {
        // All removals and puts go into one editor. SharedPreferences applies removals before
        // puts, so a name that is removed and then given again keeps its new value.
        SharedPreferences.Editor editor = getPreferences().edit();
        for (String featureName : getFeatureNames()) {
            editor.remove(FEATURE_PREFIX + featureName);
        }
        for (FeatureResult feature : features) {
            byte[] bytes = JceUtils.toBytes(feature);
            // A feature with no name, or whose encoding comes back null, is left out. With
            // duplicate names the later feature overwrites the earlier one under the same key.
            if (feature.name != null && bytes != null) {
                editor.putString(FEATURE_PREFIX + feature.name, Base64.encodeToString(bytes, Base64.NO_WRAP));
            }
        }
        editor.apply();
    }

    public Set<Integer> getDeletedIds() {
        Set<Integer> ids = new HashSet<>();
        // Ids are stored as strings because SharedPreferences has no integer-set type. They come
        // back in no particular order.
        for (String id : getPreferences().getStringSet(KEY_DELETED_IDS, new HashSet<String>())) {
            ids.add(Integer.valueOf(id));
        }
        return ids;
    }

    public void setDeletedIds(List<Integer> deletedIds) {
        Set<String> ids = new HashSet<>();
        // A null list stores an empty set, so the earlier deleted ids are cleared rather than
        // kept.
        if (deletedIds != null) {
            for (Integer id : deletedIds) {
                ids.add(String.valueOf(id));
            }
        }
        getPreferences().edit().putStringSet(KEY_DELETED_IDS, ids).apply();
    }

    public long getTimestamp() {
        // Reads the same timestamp key that setLastModified writes, and returns 0 until a value is
        // stored.
        return getPreferences().getLong(KEY_TIMESTAMP, 0);
    }

    /**
     * The data timestamp: 0 asks the server for all features again.
     */
    public void setLastModified(long timestamp) {
        getPreferences().edit().putLong(KEY_TIMESTAMP, timestamp).apply();
    }

    public long getServerTime() {
        return getPreferences().getLong(KEY_SERVER_TIME, 0);
    }

    public void setServerTime(long serverTime) {
        getPreferences().edit().putLong(KEY_SERVER_TIME, serverTime).apply();
    }

    public String getServerContext() {
        return getPreferences().getString(KEY_SERVER_CONTEXT, "");
    }

    public void setServerContext(String serverContext) {
        getPreferences().edit().putString(KEY_SERVER_CONTEXT, serverContext).apply();
    }

    public String getDataVersion() {
        return getPreferences().getString(KEY_DATA_VERSION, "");
    }

    public void setDataVersion(String dataVersion) {
        getPreferences().edit().putString(KEY_DATA_VERSION, dataVersion).apply();
    }

    public void setRequestParams(String requestParams) {
        getPreferences().edit().putString(KEY_REQUEST_PARAMS, requestParams).apply();
    }

    public String getSetName() {
        return getPreferences().getString(KEY_SET_NAME, "");
    }

    public void saveSetName(String setName) {
        getPreferences().edit().putString(KEY_SET_NAME, setName).apply();
    }

    /**
     * Copies the entries of an older store that this one doesn't hold yet, then empties the old
     * store, so a migration runs once.
     */
    @SuppressWarnings("unchecked")
    public void migrateFrom(SharedPreferences old) {
        // An empty old store writes nothing. Because the old store is cleared at the end, a later
        // call lands here and returns.
        Map<String, ?> entries = old.getAll();
        if (entries.isEmpty()) {
            return;
        }
        SharedPreferences current = getPreferences();
        SharedPreferences.Editor editor = current.edit();
        for (Map.Entry<String, ?> entry : entries.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // Current values win. For example, an old timestamp of 5 is ignored when the current
            // file already holds 9.
            if (current.contains(key)) {
                continue;
            }
            // getAll returns each value as its stored Java type, so each type goes to the matching
            // put. Values of any other type are not copied.
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Set) {
                editor.putStringSet(key, (Set<String>) value);
            }
        }
        editor.apply();
        // Clearing removes every old entry, including those skipped because the current file
        // already had the key.
        old.edit().clear().apply();
    }
}
