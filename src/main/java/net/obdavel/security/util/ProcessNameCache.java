/*
 * Finds the current process name once and keeps it in a static field. The /proc cmdline value is
 * used when it starts with the given package name; otherwise the name comes from ActivityManager.
 */
package net.obdavel.security.util;

import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

public class ProcessNameCache {
    public static String processName = "";

    public static String getProcessName(Context context, String defPackageName) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        // read the name from /proc/<pid>/cmdline
        String name = ProcessUtils.readCmdline(Process.myPid());
        if (TextUtils.isEmpty(name) || !name.startsWith(defPackageName)) {
            // fall back to the running processes known to ActivityManager
            name = ProcessUtils.getProcessNameByPid(context, Process.myPid());
        }
        // A null result is stored too, but the empty check above makes the next call look it up
        // again.
        processName = name;
        return processName;
    }
}
