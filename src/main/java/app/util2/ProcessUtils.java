/*
 * Finds this process's name by matching its pid among ActivityManager's running processes, and
 * compares that name with the application's default process name to tell whether this is the main
 * process. Each answer is kept in a volatile static once found, and later calls read that field
 * without locking. A null context or a failed lookup gives false or null.
 */
package app.util2;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ProcessUtils {

    public static volatile Boolean mainProcess;
    public static volatile String processName;
    public static Object mainLock = new Object();
    public static Object processNameLock = new Object();

    public static boolean isMainProcess(Context appContext) {
        // Fast path without the lock; only a completed check is cached, so a null context or a
        // failed lookup is tried again on the next call.
        if (mainProcess != null) {
            return mainProcess;
        }
        synchronized (mainLock) {
            if (appContext == null) {
                return false;
            }

            String processName = getProcessName(appContext);
            if (processName == null) {
                return false;
            }

            // The main process is the one named after ApplicationInfo.processName, so a process
            // with a different name returns false.
            boolean isMainProcess = processName.equals(appContext.getApplicationInfo().processName);
            mainProcess = isMainProcess;
            return isMainProcess;
        }
    }

    public static String getProcessName(Context appContext) {
        if (processName != null) {
            return processName;
        }
        synchronized (processNameLock) {
            // A null result is stored too, which leaves the field null and lets the next call
            // query again.
            return processName = queryProcessName(appContext);
        }
    }

    public static String queryProcessName(Context appContext) {
        if (appContext == null) {
            return null;
        }
        try {
            int myPid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
            // An empty or null list, no matching pid or any exception gives null.
            if (list != null && list.size() > 0) {
                for (ActivityManager.RunningAppProcessInfo info : list) {
                    if (info != null) {
                        if (info.pid == myPid) {
                            return info.processName;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
