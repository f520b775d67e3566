/*
 * Logging facade that adds the prefix [HLAcc] to every tag and sends messages to the installed
 * Logger2, or to android.util.Log when none has been set. Passing null to setLogger switches
 * output back to Log.
 */
package net.obdavel.security.util;

import android.util.Log;

import app.report5.Logger2;

public class AccLogger {
    /**
     * Read on every call, so replacing it redirects all later messages.
     */
    public static Logger2 logger;

    public static void setLogger(Logger2 mLogger){
        logger = mLogger;
    }

    public static void info(String tag, String message) {
        if (logger != null) {
            logger.i("[HLAcc]"+tag, message);
        }else{
            Log.i("[HLAcc]"+tag, message);
        }
    }
    public static void warn(String tag, String message) {
        if (logger != null) {
            logger.w("[HLAcc]"+tag, message);
        }else{
            Log.w("[HLAcc]"+tag, message);
        }
    }
    public static void debug(String tag, String message) {
        if (logger != null) {
            logger.d("[HLAcc]"+tag, message);
        }else{
            Log.d("[HLAcc]"+tag, message);
        }
    }

    public static void warnWithCause(String tag, String message, Throwable throwable) {
        if (logger != null) {
            logger.w("[HLAcc]"+tag, message,throwable);
        }else{
            Log.w("[HLAcc]"+tag, message,throwable);
        }
    }
}
