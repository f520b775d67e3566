/*
 * Process and time helpers: formatting a timestamp, reading a process name from
 * /proc/<pid>/cmdline, or finding it among ActivityManager's running processes. The two name
 * lookups return null on failure instead of throwing.
 */
package net.obdavel.security.util;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import app.wns.packet.DeviceIdProvider;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class ProcessUtils {

    /**
     * Returns an empty string if format is not a valid pattern; uses the default time zone and
     * locale.
     */
    public static  String formatTime(long dateTime, String format) {
        String time = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    format);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(dateTime);
            time = simpleDateFormat.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    public static  String currentProcessName() {
        return DeviceIdProvider.getInstance().getProcessName();
    }


    /**
     * cmdline has no newline, so readLine returns its whole content, and trim strips trailing NUL
     * characters because it removes every char up to U+0020. A missing or unreadable file gives
     * null.
     */
    public static  String readCmdline(int pid) {
        String cmdline = "/proc/" + pid + "/cmdline";
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(cmdline));
            String process = br.readLine();
            if (!TextUtils.isEmpty(process)) {
                process = process.trim();
            }

            return process;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Scans the running app processes for the given pid and returns its name, or null when the
     * service, the process list or a matching entry is missing.
     */
    public static  String getProcessNameByPid(Context context, int pid) {
        ActivityManager am = null;
        Object service = context.getSystemService(Context.ACTIVITY_SERVICE);
        if (service != null) {
            try {
                am = (ActivityManager) service;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        if (am == null) {
            return null;
        }

        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null || runningApps.size() <= 0) {
            return null;
        }

        for (int i = 0, size = runningApps.size(); i < size; i++) {
            ActivityManager.RunningAppProcessInfo procInfo = runningApps.get(i);
            if (procInfo == null) {
                continue;
            }
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

}
