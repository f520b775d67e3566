/*
 * Holds process-wide app identity in static fields. initialize() fills the package name, the full
 * process name and its suffix synchronously. It then starts a background HandlerThread and posts a
 * task that loads the version code and label, so those read 0 and "" until that task has run.
 * getHandler() returns null before the first initialize().
 */
package app.report.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.HandlerThread;

import app.wns.packet.TextUtil;
import net.obdavel.security.util.ProcessNameCache;
import wns.core.WnsGlobal2;

public class AppInfo {
    public static boolean initialized;

    public static String packageName = "";
    public static String appLabel = "";
    public static int versionCode;
    public static String processName = "";
    public static String currentProcessName = "";

    public static Handler handler;

    public static Context getContext() {
        return WnsGlobal2.getApplicationContext();
    }


    public static String getPackageName() {
        return packageName;
    }

    /**
     * Prefers the cached suffix. Otherwise it returns the text after the first colon, so
     * "pkg:push" gives "push". A main process name with no colon gives "".
     */
    public static String getCurrentProcessName() {
        if (!TextUtil.isBlank(currentProcessName)) {
            return currentProcessName;
        }
        if (!TextUtil.isBlank(processName) && processName.contains(":")) {
            int index = processName.indexOf(":");
            return processName.substring(index + 1);
        }
        return "";
    }

    public static Handler getHandler() { return handler; }

    public static void initialize() {
        initialized = false;
        android.os.Process.myPid();

        Context context = getContext();
        packageName = context.getPackageName();
        processName = ProcessNameCache.getProcessName(context, packageName);
        // This must run after processName is set, because on the first call currentProcessName is
        // still "" and the value comes from the colon split.
        currentProcessName = getCurrentProcessName();

        // Each call starts a new thread and replaces the handler.
        HandlerThread thread = new HandlerThread("", android.os.Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        handler = new Handler(thread.getLooper());

        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Context context = getContext();
                    PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    versionCode = info.versionCode;
                    appLabel = info.applicationInfo.loadLabel(context.getPackageManager()).toString();

                } catch (Throwable t) {
                }
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
