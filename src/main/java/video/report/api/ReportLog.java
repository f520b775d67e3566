/*
 * Forwards log calls at five levels to the LogSink of the config held by PolicyManager. Each
 * method fetches the sink first and writes only when PolicyManager reports debug mode and the sink
 * is non-null. Otherwise the message is dropped.
 */
package video.report.api;

import video.report.api.manager.PolicyManager;

public class ReportLog {
    public static void debug(String tag, String message) {
        LogSink logger = getLogSink();
        if (PolicyManager.getInstance().isDebugMode() && logger != null) {
            logger.d(tag, message);
        }
    }

    public static void error(String tag, String message) {
        LogSink logger = getLogSink();
        if (PolicyManager.getInstance().isDebugMode() && logger != null) {
            logger.e(tag, message);
        }
    }

    public static void info(String tag, String message) {
        LogSink logger = getLogSink();
        if (PolicyManager.getInstance().isDebugMode() && logger != null) {
            logger.i(tag, message);
        }
    }

    public static void verbose(String tag, String message) {
        LogSink logger = getLogSink();
        if (PolicyManager.getInstance().isDebugMode() && logger != null) {
            logger.v(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        LogSink logger = getLogSink();
        if (PolicyManager.getInstance().isDebugMode() && logger != null) {
            logger.w(tag, message);
        }
    }

    /**
     * Goes through the current config's getLogger, which substitutes the default logger when none
     * is set. This lookup runs even when debug mode is off.
     */
    public static LogSink getLogSink() {
        PolicyManager manager = PolicyManager.getInstance();
        return manager.getConfig().getLogger();
    }
}
