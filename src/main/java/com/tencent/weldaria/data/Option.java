/*
 * Wraps one SharedPreferences file, named from the current process name, behind static methods.
 * Reads go straight to prefs. Put, remove and clear only stage changes in a single shared Editor,
 * and those changes reach the file after commit() or apply(). Because that editor is static,
 * staged changes from every caller in the process are written together by whichever commit or
 * apply runs next.
 */
package com.tencent.weldaria.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;

import wns.core.WnsGlobal2;

import java.util.Map;

public final class Option {
    /**
     * The "" + prefix converts the process name to a String, so a null name would give the file
     * name "null"; prefs and editor are created once, when the class loads.
     */
    public final static String prefsFileName =  "" + WnsGlobal2.getProcessName();
    public static SharedPreferences prefs = WnsGlobal2.getSharedPreferences2(prefsFileName, Context.MODE_PRIVATE);

    public static Editor editor = prefs.edit();

    /**
     * When committed, SharedPreferences runs a staged clear before the other staged edits,
     * whatever order they were made in.
     */
    public static Editor clear() {
        return editor.clear();
    }

    public static boolean commit() {
        return editor.commit();
    }

    @SuppressLint("NewApi")
    public static void apply() {
        // apply writes asynchronously and returns nothing; it does not exist below API level 9, so
        // there commit is used, which blocks and returns whether the write succeeded.
        if (Build.VERSION.SDK_INT >= 9) editor.apply();
        else editor.commit();
    }

    public static boolean contains(String key) {
        return prefs.contains(key);
    }

    public static Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public static float getFloat(String key, float defValue) {
        return prefs.getFloat(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public static Editor putBoolean(String key, boolean value) {
        return editor.putBoolean(key, value);
    }

    public static Editor putFloat(String key, float value) {
        return editor.putFloat(key, value);
    }

    public static Editor putInt(String key, int value) {
        return editor.putInt(key, value);
    }

    public static Editor putLong(String key, long value) {
        return editor.putLong(key, value);
    }

    public static Editor putString(String key, String value) {
        return editor.putString(key, value);
    }

    public static Editor remove(String key) {
        return editor.remove(key);
    }

    /**
     * SharedPreferences holds registered listeners only weakly, so the caller must keep its own
     * reference for callbacks to keep arriving.
     */
    public static void startListen(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public static void stopListen(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
