/*
 * Resolves and caches the current process name, and reads and writes string preferences in a file
 * whose name depends on the app id, test mode and, optionally, the process.
 */
package g.i.h.i.g.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import net.accel.sdk.proxy.core.AppEnv;
import app.util2.StringUtils;

public class ServicePrefs {

    public static String processName = "";

    /**
     * The first non-empty result is cached. The name comes from the process command line, with a
     * fallback lookup when that is empty or doesn't start with the package name, so a name from
     * another process is not kept.
     */
    public static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        String packageName = context.getPackageName();
        String name = StringUtils.readCmdline(android.os.Process.myPid());
        if (TextUtils.isEmpty(name) || !name.startsWith(packageName)) {
            name = StringUtils.getProcessName(context, android.os.Process.myPid());
        }
        processName = name;
        return name;
    }

    public static void putPref(String key, String value, boolean separate) {
        Context context = AppEnv.getContext();
        SharedPreferences preferences = null;
        preferences = context.getSharedPreferences(getPrefsName(separate), 0);
        preferences.edit().putString(key, value).commit();
    }

    /**
     * For example, app id 42 in test mode with separate set gives
     * HalleyServicePreferences_42_test_ followed by the current process name.
     */
    public static String getPrefsName(boolean separate) {
        String prefsName = "HalleyServicePreferences_" + AppEnv.getAppId();
        if (AppEnv.isTest()) {
            prefsName += "_test";
        }
        if (separate) {
            prefsName += "_" + AppEnv.getCurrentProcessName();
        }
        return prefsName;
    }

    public static String getPref(String key, String def, boolean separate) {
        Context context = AppEnv.getContext();
        SharedPreferences preferences = null;
        if (separate)
            preferences = context.getSharedPreferences(getPrefsName(true), 0);
        else
            preferences = context.getSharedPreferences(getPrefsName(false), 0);
        return preferences.getString(key, def);
    }
}
