/*
 * Static holder for the host context, host callbacks and build flags that the rest of the library
 * reads. WnsGlobal2.init must run first: it checks the domain and host interface, publishes the
 * domain to OperatorManager, stores the host interface and then the context, and finally records
 * an init event. Every Context wrapper below goes through requireContext, so calling one before
 * init throws BaseLibException instead of a NullPointerException. initFromContext also works out
 * the debug and gray flags once from the package's ApplicationInfo, and the isDebug-style getters
 * only read those cached results.
 */
package wns.core;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.wnsnetsdk.base.BaseLibException;
import com.tencent.wnsnetsdk.monitor.MonitorHelper;

import app.log.LogUtil2;
import app.wns.sdk.log.RuntimeConfig;
import app.net.connect.OperatorManager;
import app.util2.ProcessUtils;
import app.wns.sdk.packet.PackageInfoUtils;

import java.io.File;
import java.util.Map;

public final class WnsGlobal2
{
    /**
     * Set by initFromContext and read through requireContext, which rejects null.
     */
    public static Context appContext;
    public static HostInterface hostInterface;
    public static RuntimeConfig runtimeConfig;

    /**
     * Filled lazily by getCachedPackageName; public, so an outside write replaces the cached
     * value.
     */
    public static String packageName;

    public static boolean debugEnabled;
    public static boolean grayEnabled;
    /**
     * Defaults to true; no method here writes it, so only a direct assignment changes it.
     */
    public static boolean flagEnabled = true;

    public static final void init(Context context, HostInterface hostInterf, DomainConfig domainConfig)
    {

        // The domain is checked before anything is stored, so a failed init leaves every static
        // field as it was.
        if(TextUtils.isEmpty(domainConfig.getDomain()))
        {
            throw new IllegalArgumentException("wns acc domain is not illegal");
        }

        if (hostInterf == null)
        {
            throw new BaseLibException("Global's hostInterface is NULL, have your Application in manifest subclasses BaseApplication or Call 'Global.init(this)' in your own Application ? ");
        }

        // The domain is published before the context is stored, so code that reads
        // OperatorManager.accDomain sees it as soon as init succeeds.
        OperatorManager.accDomain = domainConfig.getDomain();


        setHostInterface(hostInterf);
        initFromContext(context);
        MonitorHelper.getInstance().recordEventOnce(MonitorHelper.MonitorEvent.INIT);
    }



    /**
     * Prefers the context's own application context and falls back to the stored context when that
     * returns null.
     */
    public static final Context getApplicationContext()
    {
        final Context appContext = requireContext();
        Context applicationContext = appContext.getApplicationContext();
        if (applicationContext == null)
        {
            applicationContext = appContext;
        }

        return applicationContext;
    }

    public static final Context requireContext()
    {
        if (appContext == null)
        {
            throw new BaseLibException("Global's Context is NULL, have your Application in manifest subclasses BaseApplication or Call 'Global.init(this)' in your own Application ? ");
        }
        return appContext;
    }

    public static final File getFilesDir2()
    {
        return requireContext().getFilesDir();
    }

    public static final HostInterface requireHostInterface()
    {
        if (hostInterface == null)
        {
            throw new BaseLibException("Global's hostInterface is NULL, have your Application in manifest subclasses BaseApplication or Call 'Global.init(this)' in your own Application ? ");
        }

        return hostInterface;
    }

    public static final RuntimeConfig getRuntimeConfig()
    {
        return runtimeConfig;
    }

    /**
     * Reloads whenever the cached value is null or empty; once set, it is not read from the
     * context again.
     */
    public static String getCachedPackageName()
    {
        if (TextUtils.isEmpty(packageName))
        {
            packageName = loadPackageName();
        }

        return packageName;
    }

    public static final Looper getMainLooper2()
    {
        Context appContext = requireContext();
        return appContext.getMainLooper();
    }

    public static final String loadPackageName()
    {
        return requireContext().getPackageName();
    }

    public static final boolean isDebug()
    {
        return debugEnabled;
    }

    public static final boolean isFlagEnabled()
    {
        return flagEnabled;
    }

    public static final boolean isDebugOrGray()
    {
        return debugEnabled || grayEnabled;
    }

    /**
     * Callbacks the host application supplies at init and that are reached through
     * requireHostInterface.
     */
    public interface HostInterface
    {

        /*
                 * 崩溃上报使用的用户ID
                 */
        void setCrashReportUserID(String string);

        /*
                 * 返回busi设备信息
                 */
        Map<String, String> getBusiDeviceinfos();

        File getWnsLogPath();

        /*
                 * 返回上报对象
                 */
        ReportSink getZZReport();

        /*
                 * 展示弹框
                 */
        void showDialog(final String title, final String context);
    }

    /**
     * Report target returned by HostInterface.getZZReport; callers pass an int key, a string value
     * and a count, and call flush separately.
     */
    public static abstract class ReportSink
    {
        public abstract void report(final int key, final String value, final long count);

        public abstract void flush();
    }

    /**
     * True when the process name has no colon (indexOf gives -1) or starts with one (0); for
     * example "pkg" is main and "pkg:remote" (colon at 3) is not. A null name gives false.
     */
    public static final boolean isMainProcess()
    {
        final String processName = getProcessName();
        return processName != null && processName.indexOf(':') < 1;
    }

    /**
     * This wrapper and the ones below only forward to the stored context, so each throws
     * BaseLibException before init.
     */
    public static final ComponentName startService2(final Intent intent)
    {
        return requireContext().startService(intent);
    }

    public static final boolean stopService2(final Intent intent)
    {
        return requireContext().stopService(intent);
    }

    public static final void initFromContext(final Context context)
    {
        // The context is stored before the try, so it stays set even if reading the flags fails.
        appContext = context;
        try
        {
            final ApplicationInfo applicationInfo = PackageInfoUtils.getApplicationInfo(context, 128);
            if (applicationInfo != null)
            {
                // Bit 0x2 of ApplicationInfo.flags is the Android debuggable flag, so debugEnabled
                // follows the package's debuggable setting.
                debugEnabled = (applicationInfo.flags & 0x2) != 0x0;
                // Gray mode comes from a boolean meta-data entry named after the package plus
                // ".isGray"; missing meta-data or a missing key gives false.
                grayEnabled = applicationInfo.metaData != null && applicationInfo.metaData.getBoolean(context.getPackageName() + ".isGray");
            }
            if (debugEnabled || grayEnabled)
                LogUtil2.log(8, "Wns.Global.Runtime", "DEBUG or gray is ON , debug = " + debugEnabled + ", gray=" + grayEnabled, null);
        } catch (Exception ex)
        {
            // Any failure while reading package info turns both flags off rather than leaving
            // values from an earlier call.
            debugEnabled = false;
            grayEnabled = false;
        }
    }

    public static final void setHostInterface(final HostInterface hostInterface)
    {
        WnsGlobal2.hostInterface = hostInterface;
    }

    /**
     * Reads the field directly instead of through requireContext, so this method does not itself
     * throw the not-initialized exception.
     */
    public static final String getProcessName()
    {
        return ProcessUtils.getProcessName(appContext);
    }

    public static final SharedPreferences getSharedPreferences2(final String name, final int mode)
    {
        return requireContext().getSharedPreferences(name, mode);
    }

    public static final void sendBroadcast2(final Intent intent)
    {
        requireContext().sendBroadcast(intent);
    }

    public static final Intent registerReceiver2(final BroadcastReceiver broadcastReceiver, final IntentFilter intentFilter)
    {
        return requireContext().registerReceiver(broadcastReceiver, intentFilter);
    }

    public static final boolean bindService2(final Intent intent, final ServiceConnection serviceConnection, final int n)
    {
        return requireContext().bindService(intent, serviceConnection, n);
    }

    public static final void unbindService2(final ServiceConnection connection)
    {
        requireContext().unbindService(connection);
    }

    public static final Object getSystemService2(final String name)
    {
        return requireContext().getSystemService(name);
    }
}
