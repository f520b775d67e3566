/*
 * Writes debug, info, error and exception logs to logcat when LogTagRegistry.enabled is set, and
 * to the shared LogFileWriter. Each file write carries the tag's mapped name, a level number (2
 * debug, 3 info, 5 error and exception), the tag, the text and the app id. An empty tag or message
 * drops debug, info and error calls. initialize runs LogRuntime setup under its lock, keeps any
 * failure code, and turns on logcat echo.
 */
package logging.dispatch;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.dcl.library.common.log.impl.internal.err.LogInitException;
import com.tencent.dcl.library.common.log.impl.internal.write.LogFileWriter;

import java.io.File;

import logging.runtime.LogRuntime;
import logging.state.LogTagRegistry;

public class DclLogSink implements LogWriter {
    @Override
    public void logError(String tag, String msg, String appId) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        if (TextUtils.isEmpty(tag)) {
            return;
        }

        if (LogTagRegistry.enabled) {
            Log.e(tag, msg);
        }
        LogFileWriter.INSTANCE.write(5, LogTagRegistry.lookupTag(tag), 5, tag, msg, appId);
    }


    @Override
    public void logDebug(String tag, String msg, String appId) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        if (TextUtils.isEmpty(tag)) {
            return;
        }
        if (LogTagRegistry.enabled) {
            Log.d(tag, msg);
        }
        LogFileWriter.INSTANCE.write(5, LogTagRegistry.lookupTag(tag), 2, tag, msg, appId);

    }

    @Override
    public void logException(String tag, String msg, Throwable tr, String appId) {
        if (LogTagRegistry.enabled) {
            Log.e(tag, msg, tr);
        }
        // With a null throwable nothing reaches the file, though logcat may still receive the
        // message.
        if (tr != null) {
            // Index 0 of a fresh stack is this method, so index 1 is its direct caller, giving
            // text like "class : a.B; line : 42".
            StackTraceElement[] stack = new Throwable().getStackTrace();
            String line = null;
            if (stack.length > 1) {
                line = "class : " + stack[1].getClassName() + "; line : " + stack[1].getLineNumber();
            }

            String exStackTrace;
            try {
                exStackTrace = Log.getStackTraceString(tr);
            } catch (Throwable t) {
                exStackTrace = "unknown stack trace";
            }
            // The caller text is joined to msg with no separator, and the full stack trace follows
            // on a new line.
            LogFileWriter.INSTANCE.write(5, LogTagRegistry.lookupTag(tag), 5, tag, line + msg + "\n" + exStackTrace, appId);
        }
    }

    @Override
    public void logInfo(String tag, String msg, String appId) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        if (TextUtils.isEmpty(tag)) {
            return;
        }
        if (LogTagRegistry.enabled) {
            Log.i(tag, msg);
        }
        LogFileWriter.INSTANCE.write(5, LogTagRegistry.lookupTag(tag), 3, tag, msg, appId);
    }

    public DclLogSink initialize(Context context, String vName, String vVersionName, String channel, File logHomeDir) {
        // Holding LogRuntime.lock makes concurrent initializations run one at a time;
        // LogRuntime.initialize returns early once a run has completed.
        synchronized (LogRuntime.lock) {
            String sb = "coreInit +++++++, pkgName: " + vName +
                    ", version: " + vVersionName +
                    ", logHomeDir: " + logHomeDir;

            try {
                LogRuntime.initialize(context, vName, vVersionName, logHomeDir);
            } catch (LogInitException n) {
                // The failure is stored as its code instead of being thrown, so the sink is still
                // returned and logcat echo still turns on.
                LogRuntime.errorCode.set(n.code);
            }
        }
        LogTagRegistry.enabled = true;
        return this;
    }


}
