/*
 * Performs the one-time setup for file logging. It stores the application context, records the app
 * version, checks external storage, derives a file name prefix from the current process, sets the
 * log directory and switches LogFileWriter on. Failures surface as LogInitException with a numeric
 * code, which DclLogSink stores in errorCode. DclLogSink calls initialize while holding lock, and
 * after a successful run the initialized flag makes later calls return at once.
 */
package logging.runtime;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import app.log.config.LogConfig;
import app.log.file.LogPaths;
import app.util.io.PackageInfos;
import app.util.io.StorageUtils;

import com.tencent.dcl.library.common.log.impl.internal.LogEnvironment;
import com.tencent.dcl.library.common.log.impl.internal.err.LogInitException;
import com.tencent.dcl.library.common.log.impl.internal.write.LogFileWriter;

import logging.setup.LogFlags;
import logging.state.LogOptions;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class LogRuntime {


    /**
     * An empty array used as the monitor that DclLogSink.initialize synchronizes on.
     */
    public static final Object lock = new int[0];
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Error code of a failed initialization; 7000 while none failed.
     */
    public static final AtomicInteger errorCode;

    static {
        new AtomicBoolean(false);
        errorCode = new AtomicInteger(7000);
        new Handler(Looper.getMainLooper());
    }


    public static void initialize(final Context context, final String vName, String vVersionName, final File logDir) throws LogInitException {
        // Only a run that reaches the end sets this flag, so a call that threw earlier can be
        // retried.
        if (initialized.get()) {
            return;
        }
        if (context == null) {
            throw new LogInitException(7001, "INIT_ERROR_CONTEXT_NULL");
        }

        // The context is stored before the storage check, so it stays set even if that check
        // throws.
        AppContextHolder.context = context.getApplicationContext();
        if (vName == null) {
            PackageInfos.getPackageInfo(AppContextHolder.context);
        }
        LogEnvironment environment = LogEnvironment.INSTANCE;
        if (vVersionName == null) {
            PackageInfo versionInfo = PackageInfos.getPackageInfo(AppContextHolder.context);
            // A non-null argument is used as given; with no PackageInfo available the placeholder
            // "CantGetVersionName" is recorded instead.
            vVersionName = versionInfo == null ? "CantGetVersionName" : versionInfo.versionName;
        }
        environment.appVersion = vVersionName;

        // Throws code 7004, after the context and version have already been stored.
        if (!StorageUtils.isSdCardAvailable()) {
            throw new LogInitException(7004, "INIT_ERROR_NO_SDCARD");
        }
        Context appContext = AppContextHolder.context;
        {
            // Name of the current process, found among the running app processes
            String processName = null;
            if (appContext != null) {
                int myPid = android.os.Process.myPid();
                ActivityManager activityManager = (ActivityManager) appContext.getSystemService("activity");
                if (activityManager != null) {
                    List<ActivityManager.RunningAppProcessInfo> processes;
                    try {
                        // Any Throwable from this lookup leaves processName null, which leads to
                        // the main-process prefix below.
                        processes = activityManager.getRunningAppProcesses();
                    } catch (Throwable t) {
                        t.printStackTrace();
                        processes = null;
                    }
                    if (processes != null) {
                        for (ActivityManager.RunningAppProcessInfo process : processes) {
                            if (process != null && process.pid == myPid) {
                                processName = process.processName;
                                break;
                            }
                        }
                    }
                }
            }
            final String prefix;

            // A secondary process such as "com.example.app:push" becomes "com.example.app@push".
            // Otherwise the prefix is the package name plus "@Main", or "NA@Main" when package
            // info is missing.
            if (processName != null && processName.contains(":")) {
                prefix = processName.replace(":", "@");
            } else {
                final PackageInfo imp = PackageInfos.getPackageInfo(appContext);
                String namePrefix = (imp != null ? imp.packageName : "NA");


                final StringBuilder sb = new StringBuilder();
                sb.append(namePrefix)
                        .append("@")
                        .append("Main");
                prefix = sb.toString();
            }
            // Underscores become hyphens; for example, "my_app@Main" becomes "my-app@Main".
            LogPaths.namePrefix = prefix.replace("_", "-");
        }
        LogPaths.logDir = logDir;

        synchronized (LogFileWriter.class) {
            LogFileWriter.enabled.set(true);
        }
        // Loads the default options and the flag; the values are not used here.
        LogOptions options = LogConfig.defaultSink;
        boolean flagEnabled = LogFlags.enabled;
        // Set last, so only a run that passed every check counts as initialized.
        initialized.set(true);
    }


}
