package logging.dispatch;

import android.content.Context;

import java.io.File;

/**
 * LogDispatcher is the entry point of Log output
 */
public final class LogDispatcher  {
    /**
     * Null until init; every log method returns silently while it is null.
     */
    public static LogWriter writer = null;
    /**
     * Bits gate the levels: 2 debug, 4 info, 0x10 error and exception; 0xFF enables all.
     */
    public static int levelMask = 0xFF;
    /**
     * Volatile so the unlocked first check in init sees the value written under the lock.
     */
    public static volatile boolean needsInit = true;

    /**
     * Checks that the specified object reference is not {@code null}.
     *
     * @param obj the object reference to check for nullity
     * @param  <T> the type of the reference
     * @return {@code obj} if not {@code null}
     * @throws NullPointerException if {@code obj} is {@code null}
     */
    public static <T> T requireNonNull(T obj) {
        // throw null raises a NullPointerException.
        if (obj == null)
            throw null;
        return obj;
    }

    public static <T extends CharSequence> T requireNonEmpty(T value){
        if (value == null || value.length() == 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    /**
     * Later calls do nothing, even with other arguments; vName1 is passed on as the version name.
     */
    public static void init(Context context, String vName, String vName1,File logHomdir) {
        /** Double checks that the Logger is only initialized once.*/
        if (needsInit) {
            synchronized (LogDispatcher.class) {
                if (needsInit){
                    // LogInitException is caught inside, so the writer is set and needsInit
                    // cleared even when initialization failed.
                    LogWriter dclSink = new DclLogSink().initialize( context,  vName,  vName1,  "DCLAndroid-common", logHomdir);
                    setWriter(dclSink);
                    ChainableLogSink chainSink = new ChainableLogSink();
                    setSink(chainSink.self());
                    // Cleared after the writer is set, so a thread that reads it as false also
                    // sees the writer.
                    needsInit = false;
                }
            }
        }
    }

    /**
     * Checks the given sink for {@code null}; the sink is not kept.
     *
     * @param sink the sink to check.
     */
    public static void setSink (LogSink sink) {
        LogSink reference = requireNonNull(sink);
    }

    public static void setWriter(LogWriter logWriter){
        // Null throws NullPointerException; any previous writer is replaced.
        writer = requireNonNull(logWriter);
    }

    /**
     * Send a debug log message.
     *
     * @param tag      Used to identify the source of a log message. It usually identifies
     *                 the class or activity where the log call occurs.
     * @param msg      The message you would like logged.
     * @param appId    the app id of the client module.
     */
    public static void logDebug(String tag, String msg, String appId) {
        if (writer == null) return;
        if ((levelMask & 2) == 0) return;
        // The checks run after the writer and mask tests, so an empty tag or message throws
        // IllegalArgumentException only when the message would be logged.
        tag = requireNonEmpty(tag);
        msg = requireNonEmpty(msg);
        writer.logDebug(tag, msg, appId);
    }

    /**
     * Send a log exception message.
     *
     * @param tag      Used to identify the source of a log message. It usually identifies
     *                 the class or activity where the log call occurs.
     * @param msg      The message you would like logged.
     * @param tr       Exception  a exception to log.
     * @param appId    the app id of the client module.
     */
    public static void logException(String tag, String msg, Throwable tr, String appId) {
        if (writer == null) return;
        // Shares bit 0x10 with logError; msg may be empty here but not null, and tr may be null.
        if ((levelMask & 0x10) == 0) return;
        tag = requireNonEmpty(tag);
        msg = requireNonNull(msg);
        writer.logException(tag, msg, tr, appId);
    }

    /**
     * Send a error message.
     *
     * @param tag      Used to identify the source of a log message. It usually identifies
     *                 the class or activity where the log call occurs.
     * @param msg      The message you would like logged.
     * @param appId    the app id of the client module.
     */
    public static void logError(String tag, String msg, String appId) {
        if (writer == null) return;
        if ((levelMask & 0x10) == 0) return;
        tag = requireNonEmpty(tag);
        msg = requireNonEmpty(msg);
        writer.logError(tag, msg, appId);
    }

    /**
     * Send a info message.
     *
     * @param tag      Used to identify the source of a log message. It usually identifies
     *                 the class or activity where the log call occurs.
     * @param msg      The message you would like logged.
     * @param appId    the app id of the client module.
     */
    public static void logInfo(String tag, String msg, String appId) {
        if (writer == null) return;
        if ((levelMask & 4) == 0) return;
        tag = requireNonEmpty(tag);
        msg = requireNonEmpty(msg);
        writer.logInfo(tag, msg, appId);
    }
}
