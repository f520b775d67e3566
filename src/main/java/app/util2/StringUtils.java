/*
 * Static helpers for string emptiness, date formatting, dp-to-pixel conversion, screen width, the
 * device id, process names by pid, and the path for a new recording file. The dp helpers all route
 * through dpToPx, and formatTime builds its formatter through createDateFormat; the other helpers
 * stand alone.
 */
package app.util2;

import android.app.ActivityManager;
import android.content.Context;
import android.provider.Settings;
import logging.runtime.AppContextHolder;
import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtils {
    public static boolean isEmpty(String str) {
        // Only null and length 0 count as empty; a string of spaces does not.
        return str == null || str.length() < 1;
    }

    public static SimpleDateFormat createDateFormat(String pattern) {
        // Each call builds a fresh formatter, so no SimpleDateFormat instance is shared between
        // callers.
        return new SimpleDateFormat(pattern);
    }

    public static byte[] toByteArray(short[] arr) {
        if (arr == null) {
            return null;
        }
        byte[] b = new byte[arr.length];
        for (int i = 0; i < arr.length; i++) {
            // Narrowing keeps only the low 8 bits: 200 becomes -56 and 256 becomes 0.
            b[i] = (byte) arr[i];
        }
        return b;
    }

    public static float dpToPx(Context context, float dp) {
        // density is pixels per dp, so 2.0 turns 10 dp into 20 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static float dip2pxFloat(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** Rounded to the nearest pixel. */
    public static int dip2px(Context context, float dp) {
        // 10.5 px rounds to 11 and 10.4 px to 10.
        return Math.round(dpToPx(context, dp));
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String formatTime(long timeMillis, String pattern) {
        // Formats in the device's default locale and time zone.
        return createDateFormat(pattern).format(new Date(timeMillis));
    }

    /** The Android id of this device, or "" before the application context is known. */
    public static String getDeviceId() {
        Context context = AppContextHolder.context;
        String id = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The process name from /proc/[pid]/cmdline, or "" when it can't be read. */
    public static String readCmdline(int pid) {
        try (FileInputStream in = new FileInputStream("/proc/" + pid + "/cmdline")) {
            // Only the first 256 bytes are read, and the name ends at the first NUL byte; an empty
            // file makes read return -1, which gives "".
            byte[] buffer = new byte[256];
            int len = in.read(buffer);
            int end = 0;
            while (end < len && buffer[end] != 0) {
                end++;
            }
            return end > 0 ? new String(buffer, 0, end).trim() : "";
        } catch (Exception e) {
            return "";
        }
    }

    /** The process name that ActivityManager reports for [pid], or "". */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns "" when the service or the process list is missing, or when no entry has this
        // pid.
        if (am == null || am.getRunningAppProcesses() == null) {
            return "";
        }
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return "";
    }

    /** A new screen-record file in the app's external (else internal) cache, named by the time. */
    public static String getRecordFilePath(Context context) {
        // Uses the internal cache when no external cache folder is available.
        File root = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(root, "feedback_record");
        dir.mkdirs();
        // The current time in milliseconds names the file, as record_<millis>.mp4.
        return new File(dir, "record_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }
}
