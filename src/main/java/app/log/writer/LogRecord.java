/*
 * Holds one log entry and formats it into tab-separated text lines for LogFileHandler. Each
 * non-blank piece of the message becomes its own line, prefixed by date, hex thread id, level, tag
 * and a sequence number shared by all records.
 */
package app.log.writer;

import java.text.SimpleDateFormat;
import java.util.concurrent.atomic.AtomicLong;

public class LogRecord {

    /**
     * Advanced once per emitted line, not once per record, so numbers stay unique across all
     * records and threads.
     */
    public static final AtomicLong sequence = new AtomicLong(0L);

    /**
     * One SimpleDateFormat per thread, since a single instance must not be shared across threads.
     */
    public final static ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("");
        }
    };

    public final long timestamp;
    public final long threadId;
    public final int level;
    public final String tag;

    public final String message;

    public LogRecord(String message, long timestamp, int level, String tag, long threadId) {
        this.timestamp = timestamp;
        this.threadId = threadId;
        this.level = level;
        this.tag = tag;
        this.message = message;
    }

    public StringBuilder format() {
        StringBuilder builder = new StringBuilder();

        SimpleDateFormat format = dateFormat.get();
        String dateStr = format == null ? "" : format.format(timestamp);
        // For example, thread id 26 becomes "1a".
        String threadId = Long.toHexString(this.threadId);

        builder.append(dateStr)
                .append("\t")
                .append(threadId)
                .append("\t")
                .append(level)
                .append("\t")
                .append(tag)
                .append("\t");
        StringBuilder msg = new StringBuilder();

        // Any exception ends formatting early and returns the lines built so far.
        try {
            String[] newLineArray = this.message.split("");
            for (String line : newLineArray) {
                if (line != null && line.trim().length() > 0) {
                    // Pieces longer than 2048 chars are cut to their first 2048.
                    if (line.length() > 2048) {
                        line = line.substring(0, 2048);
                    }
                    msg.append(builder).append(sequence.getAndIncrement()).append("\t").append(line).append("\n");
                }
            }
        } catch (Throwable ignored) {
        }
        return msg;
    }
}
