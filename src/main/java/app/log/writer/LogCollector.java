/*
 * Collects log calls into a LogBuffer and, once the buffer holds more than one record and dispatch
 * is neither paused nor stopped, hands the whole queue to LogFileHandler in a message and starts a
 * new buffer. The handler can also drain the current buffer directly, which is why the constructor
 * registers this collector with it.
 */
package app.log.writer;

import android.os.Message;

import com.tencent.dcl.library.common.log.impl.internal.write.LogWriter;

public class LogCollector implements LogSink {

    public final LogFileHandler handler;

    public LogBuffer<LogRecord> buffer = new LogBuffer<LogRecord>();

    public LogCollector(LogFileHandler handler) {
        this.handler = handler;
        // Registration lets the handler's drain message reach this.buffer. Without it,
        // handleMessage returns immediately.
        this.handler.setCollector(this);
    }

    @Override
    public synchronized void write(int priority, String tag, String message) {
        // The hand-off happens before the new record is added. For example, the third write finds
        // count 2, sends those 2 records, and then puts its own record into the fresh buffer with
        // count 1.
        if (buffer.count.get() > 1 && !LogWriter.dispatchPaused.get() && !LogWriter.dispatchStopped.get()) {
            final Message msg = this.handler.obtainMessage();
            // The queue itself is passed, not a copy. Replacing this.buffer right after keeps
            // later writes out of it.
            msg.obj = new Object[]{buffer.items};
            this.handler.sendMessage(msg);
            this.buffer = new LogBuffer<LogRecord>();
        }
        LogBuffer<LogRecord> buffer = this.buffer;
        LogRecord record = new LogRecord(message, System.currentTimeMillis(), priority, tag, Thread.currentThread().getId());
        buffer.items.add(record);
        buffer.count.incrementAndGet();
    }

    @Override
    public void flush() {
    }
}
