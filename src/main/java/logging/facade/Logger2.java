/*
 * Forwards every call to LogDispatcher, so its rules apply: nothing is logged until a writer is
 * set, and an empty tag throws IllegalArgumentException.
 */
package logging.facade;

import logging.dispatch.LogDispatcher;

/**
 * Logs through {@link LogDispatcher} with the "dcl-common" app id.
 */
public class Logger2 {

    public static void logDebug(String tag, String msg) {
        LogDispatcher.logDebug(tag, msg, "dcl-common");
    }

    /**
     * Unlike the other levels, the message here may be empty but not null.
     */
    public static void logException(String tag, String msg, Throwable tr) {
        LogDispatcher.logException(tag, msg, tr, "dcl-common");
    }


    public static void logError(String tag, String msg) {
        LogDispatcher.logError(tag, msg, "dcl-common");
    }

    public static void logInfo(String tag, String msg) {
        LogDispatcher.logInfo(tag, msg, "dcl-common");
    }


}
