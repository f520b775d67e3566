/*
 * Finds this process's name by matching Process.myPid() against the ActivityManager's running app
 * processes. It returns null when the service or the list is missing, or when no entry has that
 * pid.
 */
package app.http;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * Name of the process this code runs in; null when unknown.
 */
public class ProcessInfo {
    public static String getCurrentProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return null;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return null;
    }
}
