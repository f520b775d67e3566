/*
 * One lazily created instance reads and writes the toggle_common file through the context that
 * ToggleSetting holds. The preferences are fetched again on every call, so ToggleSetting needs its
 * context before any use.
 */
package com.tencent.ft.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.ft.ToggleSetting;

/**
 * Values shared by all profiles: the app version the stored data belongs to, and the one before.
 */
public class ToggleCommonPreference {

    public static final String FILE_NAME = "toggle_common";
    public static final String KEY_APP_VERSION = "app_version";
    public static final String KEY_LAST_APP_VERSION = "last_app_version";

    public static volatile ToggleCommonPreference instance;

    /**
     * Double-checked locking. The volatile field lets other threads see a fully built instance,
     * and the lock keeps two threads from each creating one.
     */
    public static ToggleCommonPreference getInstance() {
        if (instance == null) {
            synchronized (ToggleCommonPreference.class) {
                if (instance == null) {
                    instance = new ToggleCommonPreference();
                }
            }
        }
        return instance;
    }

    public final SharedPreferences getPreferences() {
        return ToggleSetting.getInstance().getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getAppVersion() {
        // Empty until setAppVersion stores a value, as on a first run.
        return getPreferences().getString(KEY_APP_VERSION, "");
    }

    /**
     * apply writes to disk in the background, but reads through the same preferences see the value
     * at once.
     */
    public void setAppVersion(String version) {
        getPreferences().edit().putString(KEY_APP_VERSION, version).apply();
    }

    public void setLastAppVersion(String version) {
        getPreferences().edit().putString(KEY_LAST_APP_VERSION, version).apply();
    }
}
