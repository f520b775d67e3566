/*
 * Sends log lines to a native Xlog instance and pairs it with a FlushHandler that flushes the
 * native appender on a looper. create returns null unless a looper and settings are given and
 * XlogSwitch is enabled. write splits each message into lines, trims and truncates them, numbers
 * them with a shared sequence and hands them to Xlog.logWrite2. Failures in either writing or
 * flushing end in LogWriter.flushWithSleep(0).
 */
package app.log.writer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;

import app.log.file.LogPaths;
import com.tencent.dcl.library.common.log.impl.internal.write.LogWriter;
import com.tencent.dcl.library.common.log.impl.internal.write.Xlog;
import com.tencent.dcl.library.common.log.impl.internal.write.XlogSwitch;

import java.util.concurrent.atomic.AtomicInteger;

public class XlogWriter implements LogSink {

    public static final AtomicInteger sequence = new AtomicInteger(0);

    /**
     * Built as an Xlog and cast back to Xlog wherever it is used.
     */
    public final XlogHandle xlog;

    public XlogWriter(LogSettings config, FlushHandler flushHandler) {
        // The empty timestamp makes the prefix end in "_", for example "app_2.1-3_main_".
        final String prefix = LogPaths.buildLogPrefix(config.dirName, "").toString();
        xlog = new Xlog(prefix);
        // Only after this does the handler have a writer. Flush messages handled earlier are
        // ignored.
        flushHandler.setWriter(this);
    }

    public static XlogWriter create(Looper looper, LogSettings config) {
        if (looper != null && config != null) {
            if (XlogSwitch.INSTANCE.enabled) {
                return new XlogWriter(config, new FlushHandler(looper));
            }
        }
        return null;
    }

    public interface XlogHandle {
    }

    @Override
    public void write(int priority, String tag, String message) {
        if (XlogSwitch.INSTANCE.enabled) {
            try {
                final Xlog xlog = (Xlog) this.xlog;
                if (!xlog.isReady()) {
                    return;
                }
                // The limit of 1000 caps the pieces, and the last piece keeps any remaining
                // newlines.
                String[] newLineArray = message.split("\n", 1000);
                for (String line : newLineArray) {
                    if (TextUtils.isEmpty(line)) {
                        continue;
                    }
                    if (line.length() > 2048) {
                        line = line.substring(0, 2048);
                    }
                    long caller_tid = Thread.currentThread().getId();
                    long main_tid = Looper.getMainLooper().getThread().getId();
                    String str = line.trim();
                    // The sequence is taken before the native pointer and blank-after-trim checks,
                    // so skipped lines still consume numbers.
                    int sequence = XlogWriter.sequence.incrementAndGet();
                    int caller_pid = Process.myPid();
                    if (xlog.nativePtr <= 0) {
                        continue;
                    }

                    if (TextUtils.isEmpty(str)) {
                        continue;
                    }
                    try {
                        // Each line carries the caller's process id, the caller's thread id and
                        // the main thread's id.
                        Xlog.logWrite2(xlog.nativePtr, Xlog.toNativeLevel(priority), tag, sequence, caller_pid, caller_tid, main_tid, str);
                    } catch (UnsatisfiedLinkError linkError) {
                        // The call is retried once. A second UnsatisfiedLinkError reaches the
                        // outer catch and ends the remaining lines.
                        Xlog.logWrite2(xlog.nativePtr, Xlog.toNativeLevel(priority), tag, sequence, caller_pid, caller_tid, main_tid, str);
                    }
                }
            } catch (Throwable e) {
                LogWriter.flushWithSleep(0);
            }
        }
    }

    @Override
    public void flush() {
    }

    /**
     * Flushes the native appender when it receives message 2001, using the writer set by
     * XlogWriter's constructor.
     */
    public static class FlushHandler extends Handler {

        public XlogWriter writer;

        public FlushHandler(Looper looper) {
            super(looper);
        }

        public void setWriter(XlogWriter writer) {
            this.writer = writer;
        }

        @Override
        public void handleMessage(Message msg) {
            // Any other message code, a missing writer or a disabled switch makes this a no-op.
            if (msg.what == 2001) {
                XlogWriter writer = this.writer;
                if (writer != null) {
                    if (XlogSwitch.INSTANCE.enabled) {
                        try {
                            final Xlog xlog = (Xlog) writer.xlog;
                            if (!xlog.isReady()) {
                                return;
                            }
                            if (xlog.nativePtr <= 0) {
                                return;
                            }
                            try {
                                xlog.appenderFlush(xlog.nativePtr, true);
                            } catch (UnsatisfiedLinkError e) {
                                try {
                                    // A second UnsatisfiedLinkError is ignored. Any other
                                    // throwable goes to flushWithSleep(0).
                                    xlog.appenderFlush(xlog.nativePtr, true);
                                } catch (UnsatisfiedLinkError ignored) {
                                }
                            }
                        } catch (Throwable e) {
                            LogWriter.flushWithSleep(0);
                        }
                    }
                }
            }
        }
    }
}
