/*
 * A per-level logging contract, where each call carries a tag, a message and the caller's app id.
 */
package logging.dispatch;

/**
 * Writes log messages of each level.
 */
public interface LogWriter {
    void logDebug(String tag, String msg, String appId);

    void logError(String tag, String msg, String appId);

    void logException(String tag, String msg, Throwable tr, String appId);

    void logInfo(String tag, String msg, String appId);
}
