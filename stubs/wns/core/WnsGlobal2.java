// Stand-in for the WNS SDK's process-wide holder (wns.core.WnsGlobal2; the copy in src/main/java, left out of the build, needs the SDK's log, monitor and operator internals): keeps the context, host interface and access domain of WNSSDKHelper.globalInit.
package wns.core;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.wnsnetsdk.base.BaseLibException;

import java.io.File;
import java.util.Map;

public final class WnsGlobal2 {
    public static Context appContext;
    public static HostInterface hostInterface;
    public static String accDomain;

    /** Rejects an empty domain and a missing host interface; stores nothing then. */
    public static void init(Context context, HostInterface hostInterf, DomainConfig domainConfig) {
        if (TextUtils.isEmpty(domainConfig.getDomain())) {
            throw new IllegalArgumentException("wns acc domain is empty");
        }
        if (hostInterf == null) {
            throw new BaseLibException("WnsGlobal2.init needs a host interface");
        }
        accDomain = domainConfig.getDomain();
        hostInterface = hostInterf;
        appContext = context;
    }

    public static Context requireContext() {
        if (appContext == null) {
            throw new BaseLibException("WnsGlobal2.init has not run");
        }
        return appContext;
    }

    public static String loadPackageName() {
        return requireContext().getPackageName();
    }

    public interface HostInterface {
        void setCrashReportUserID(String uid);

        Map<String, String> getBusiDeviceinfos();

        File getWnsLogPath();

        ReportSink getZZReport();

        void showDialog(String title, String message);
    }

    public static abstract class ReportSink {
        public abstract void report(int key, String value, long count);

        public abstract void flush();
    }
}
