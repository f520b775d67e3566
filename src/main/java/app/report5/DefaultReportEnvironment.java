/*
 * A single shared ReportEnvironment that feeds the event reporter. initialize() installs the
 * logger into AccLogger, fills AppInfo and always reports success. The channel, process type and
 * user id come from the NetworkState carrier, network type and network id. Sending runs on
 * ThreadManager's handler rather than AppInfo's.
 */
package app.report5;

import android.os.Handler;

import app.network.NetworkState;
import app.report.core.AppInfo;
import net.obdavel.security.util.AccLogger;
import wns.core.WnsGlobal2;
import wns.core.thread.ThreadManager;

public class DefaultReportEnvironment implements ReportEnvironment {


    public static DefaultReportEnvironment INSTANCE = new DefaultReportEnvironment();

    public static DefaultReportEnvironment getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean initialize(final Logger2 logger) {
        AccLogger.setLogger(logger);
        AppInfo.initialize();
        return true;
    }

    @Override
    public int getReportChannel() {
        return NetworkState.getCarrier();
    }

    @Override
    public int getProcessType() {
        return NetworkState.getNetworkType();
    }

    @Override
    public String getUserId() {
        return NetworkState.getNetworkId();
    }

    @Override
    public String getPackageName() {
        return AppInfo.getPackageName();
    }

    @Override
    public String getAppName() {
        // This stays empty until AppInfo's background task has loaded the label.
        return AppInfo.appLabel;
    }

    @Override
    public boolean isDebugEnabled() {
        return WnsGlobal2.isDebug();
    }

    @Override
    public Handler getHandler() {
        return ThreadManager.getHandler();
    }

}
