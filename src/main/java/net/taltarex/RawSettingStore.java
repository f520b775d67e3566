/*
 * Persists the raw settings JSON string in the Option key-value store under one fixed key; save
 * ignores null, and load returns "" when nothing or an empty string is stored.
 */
package net.taltarex;

import android.text.TextUtils;

import com.tencent.wnsnetsdk.data.Option;

public class RawSettingStore {

    private static final String KEY_RAW_WNS_SETTING = "KEY_RAW_WNS_SETTING";

    public static void save(String jsonString) {
        if (jsonString == null) {
            return;
        }
        Option.putString(KEY_RAW_WNS_SETTING, jsonString).commit();
    }

    public static String load() {
        String jsonString = Option.getString(KEY_RAW_WNS_SETTING, "");
        if (TextUtils.isEmpty(jsonString)) {
            return "";
        }
        return jsonString;
    }
}
