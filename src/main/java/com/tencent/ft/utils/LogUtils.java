/*
 * Every log call of the toggle SDK goes through here under the tag "Toggle". Each call reads
 * ToggleSetting afresh, so switching logging or debug mode takes effect on the next call.
 */
package com.tencent.ft.utils;

import android.util.Log;

import com.tencent.ft.ToggleLogger;
import com.tencent.ft.ToggleSetting;

/**
 * Logs through the logger set in ToggleSetting, or android.util.Log when none is set. Debug and
 * info lines are written only in debug mode; nothing is written while logging is off.
 */
public class LogUtils {

    public static final String TAG = "Toggle";

    public static void debug(String message) {
        if (!ToggleSetting.getInstance().isLogEnabled() || !ToggleSetting.getInstance().isDebug()) {
            return;
        }
        // Because the logger is read per call, one set later replaces android.util.Log at once.
        ToggleLogger logger = ToggleSetting.getInstance().getLogger();
        if (logger != null) {
            logger.d(TAG, message);
        } else {
            Log.d(TAG, message);
        }
    }

    public static void info(String message) {
        if (!ToggleSetting.getInstance().isLogEnabled() || !ToggleSetting.getInstance().isDebug()) {
            return;
        }
        ToggleLogger logger = ToggleSetting.getInstance().getLogger();
        if (logger != null) {
            logger.d(TAG, message);
        } else {
            Log.i(TAG, message);
        }
    }

    /**
     * Warnings and errors skip the debug check, so they are written whenever logging is enabled,
     * debug mode or not.
     */
    public static void warn(String message) {
        if (!ToggleSetting.getInstance().isLogEnabled()) {
            return;
        }
        ToggleLogger logger = ToggleSetting.getInstance().getLogger();
        if (logger != null) {
            logger.w(TAG, message);
        } else {
            Log.w(TAG, message);
        }
    }

    public static void error(String message) {
        // The message is written alone, with no stack trace.
        error(message, null);
    }

    public static void error(String message, Throwable throwable) {
        if (!ToggleSetting.getInstance().isLogEnabled()) {
            return;
        }
        ToggleLogger logger = ToggleSetting.getInstance().getLogger();
        // With a throwable, its stack trace follows the message on new lines, so a custom logger
        // gets the trace in the same string.
        String text = throwable == null ? message : message + "\n" + Log.getStackTraceString(throwable);
        if (logger != null) {
            logger.e(TAG, text);
        } else {
            Log.e(TAG, text);
        }
    }
}
