/*
 * Runs on a looper thread and turns LogRecord batches into text appended to a log file under
 * LogPaths.logDir. Message what 1000 drains the collector's current buffer and writes everything
 * formatted. Any other message carries a handed-off queue in obj[0], which is formatted into
 * pending and written in chunks once pending exceeds 512 chars. Records left over after a
 * permission denial are kept in pendingLast and put ahead of the next batch. setCollector must
 * have run before messages arrive, which LogCollector's constructor does.
 */
package app.log.writer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.log.file.LogPaths;
import app.util.io.DateFormats;
import app.util.io.StorageUtils;
import com.tencent.dcl.library.common.log.impl.internal.write.LogWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;

public class LogFileHandler extends Handler {

    /**
     * Counts IOExceptions whose message contains "Permission denied". A successful write resets it
     * to 0, and while it is nonzero handleMessage stops moving records into pending.
     */
    public final static AtomicInteger deniedCount = new AtomicInteger(0);

    public final LogSettings config;

    /**
     * Counts batches that arrive with 50 or more carried records. It is static, so the count is
     * shared by all handlers.
     */
    public static int num = 0;

    public LogFileHandler(Looper looper, LogSettings config) {
        super(looper);
        this.config = config;
    }

    /**
     * Formatted text waiting to be appended to the file.
     */
    public final StringBuffer pending = new StringBuffer();

    /**
     * Records not yet formatted when a write was denied.
     */
    public final List<LogRecord> pendingLast = new LinkedList<LogRecord>();

    public LogCollector logBuffer = null;

    /**
     * Only IOExceptions with a non-null message containing the text are counted. Any other
     * throwable leaves the counter alone.
     */
    public static void checkPermissionDenied(Throwable ex) {
        if (ex instanceof IOException && ex.getMessage() != null) {
            if (ex.getMessage().contains("Permission denied")) {
                deniedCount.incrementAndGet();
            }
        }
    }

    public void setCollector(LogCollector collector) {
        this.logBuffer = collector;
    }

    /**
     * Null until the first message, then fixed for every instance to the SD card check. When
     * false, every message is ignored.
     */
    public volatile static Boolean enable = null;

    /**
     * Opens the file in append mode on each call. If getLogFile returns null the stream
     * constructor throws, and that failure is only logged.
     */
    public final void flushToFile() {
        OutputStreamWriter out = null;
        try {
            out = new OutputStreamWriter(new FileOutputStream(this.getLogFile(), true));
            out.write(pending.toString(), 0, pending.length());
            deniedCount.set(0);
        } catch (Throwable ex) {
            checkPermissionDenied(ex);
            Log.d("LOGSDK_FileLogHandler", ex.toString());
        } finally {
            StorageUtils.closeQuietly(out);
        }
        // Runs after both success and failure, so pending never carries text into the next
        // attempt.
        pending.setLength(0);
    }

    @Override
    public void handleMessage(Message msg) {
        if (enable == null) {
            enable = StorageUtils.isSdCardAvailable();
        }

        if (!enable) {
            return;
        }

        if (logBuffer == null) {
            return;
        }

        // Formats and removes every record of the collector's current buffer, decrementing the
        // count in step, then writes whatever is pending regardless of its size.
        if (msg.what == 1000) {
            try {
                LogBuffer<LogRecord> buffer = this.logBuffer.buffer;
                if (buffer != null && buffer.count.get() > 0) {
                    Iterator<LogRecord> iter = buffer.items.iterator();
                    while (iter.hasNext()) {
                        LogRecord record = iter.next();
                        this.pending.append(record.format());
                        iter.remove();
                        buffer.count.decrementAndGet();
                    }
                }

                if (this.pending.length() > 0) {
                    this.flushToFile();
                }
            } catch (Throwable ignored) {
            }
            return;
        }

        Object[] parms = (Object[]) msg.obj;
        final Queue<LogRecord> itemsCopy = (Queue<LogRecord>) parms[0];
        List<LogRecord> queue = new LinkedList<LogRecord>();
        // With 50 or more carried records, only pendingLast indices from min(batch size, 50) up to
        // 49 are kept. For example, 60 carried and 20 new keeps carried records 20 to 49 (30
        // records).
        if (pendingLast.size() >= 50) {
            int toCurrent = Math.min(itemsCopy.size(), 50);
            int top = 50;
            queue.addAll(pendingLast.subList(toCurrent, top));
            pendingLast.clear();
            // Every 11th overflow flushes all registered sinks instead of writing this batch
            if (++num > 10) {
                num = 0;
                synchronized (LogWriter.class) {
                    if (LogWriter.flushPending.get()) {
                        LogWriter.flushPending.set(false);
                        Map<?, ?> sinks = LogWriter.sinks;
                        if (sinks != null) {
                            for (Map.Entry<?, ?> entry : sinks.entrySet()) {
                                if (entry == null) {
                                    continue;
                                }
                                Object sink = entry.getValue();
                                if (sink == null) {
                                    continue;
                                }
                                ((LogSink) sink).flush();
                            }
                        }
                    }
                }
                return;
            }
        } else {
            if (pendingLast.size() > 0) {
                queue.addAll(pendingLast);
                pendingLast.clear();
            }
        }
        // New records go after the carried ones, so file order follows arrival order.
        queue.addAll(itemsCopy);

        // Reset so a denial from an earlier call does not stop this batch at its first record.
        deniedCount.set(0);
        try {
            Iterator<LogRecord> iterator = queue.iterator();
            while (iterator.hasNext()) {
                // Records are removed only after they are appended, so after a denied flush the
                // current record and all later ones are still in queue and move to pendingLast.
                if (deniedCount.get() > 0) {
                    pendingLast.addAll(queue);
                    return;
                }
                LogRecord record = iterator.next();
                // The size is checked before appending, so pending can exceed 512 by one record.
                // Text below the threshold stays in pending until a later flush, such as the drain
                // message.
                if (pending.length() > 512) {
                    flushToFile();
                }
                if (deniedCount.get() == 0) {
                    pending.append(record.format());
                    iterator.remove();
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Resolves logDir/fileTag, creating it under a lock on StorageUtils.class with a re-check.
     * Returns null when the directory cannot be written or does not exist.
     */
    public File getLogFile() {
        File dir = new File(LogPaths.logDir, config.fileTag);
        if (!dir.exists()) {
            synchronized (StorageUtils.class) {
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            }
        }

        if (!dir.canWrite()) {
            Log.e("LOGSDK_LogFileManager", "Can't access log dir:" + dir);
            dir = null;
        }
        File file = null;
        if (dir != null && dir.exists()) {
            String logFileName = null;
            // For example, namePrefix "app", version "2.1-3" and dirName "main" give
            // "app_2.1-3_main__" plus the hourFormatter text of the current time plus ".log". The
            // double underscore comes from the empty timestamp.
            logFileName = LogPaths.buildLogPrefix(config.dirName, "").append("_").append(DateFormats.hourFormatter.get().format(System.currentTimeMillis())).append(".log").toString();
            file = new File(dir, logFileName);
            try {
                // returns false when the file already exists, which is fine
                file.createNewFile();
            } catch (Exception ex) {
                checkPermissionDenied(ex);
                Log.e("LOGSDK_FileLogHandler", ex.toString());
            }
        }
        return file;
    }
}
