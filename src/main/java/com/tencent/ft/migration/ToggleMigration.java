/*
 * Copies stored toggle data from the private shared-preferences file named Togglefeature into the
 * profile's own preference store. It does nothing when the context, the profile or that store is
 * null.
 */
package com.tencent.ft.migration;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.ft.cache.TogglePreference;
import com.tencent.ft.common.ToggleProfile;

/**
 * Toggle数据迁移工具类
 */
public class ToggleMigration {

    public static void migrate(Context context, ToggleProfile profile) {
        if (context == null || profile == null) {
            return;
        }
        // The file is opened before the store check, so it is read even when the profile turns out
        // to have no store.
        SharedPreferences preferences = context.getSharedPreferences("Togglefeature", Context.MODE_PRIVATE);
        TogglePreference togglePreference = profile.getPreference();
        if (togglePreference == null) {
            return;
        }
        togglePreference.migrateFrom(preferences);
    }

}
