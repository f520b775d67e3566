/*
 * Writes formatted log lines to the files FileConfig picks, using a worker thread and a
 * HandlerThread. Callers of log only put pooled LogEntry objects on a bounded queue. The worker
 * takes each entry, formats it and appends the text to the active StringChunkBuffer. The handler
 * thread owns the file: at each flush interval, or sooner once the active buffer reaches
 * bufferSize, it swaps the active and standby buffers under the object lock. It then writes
 * standby to the current file under a file lock and clears it.
 */
package app.tracer.file;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.tencent.wnsnetsdk.base.os.info.DeviceDash;

import wns.util.StringChunkBuffer;
import app.util2.SynchronizedObjectPool;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class FileTracer extends BaseTracer implements Handler.Callback
{
    private static final int WHAT_FLUSH = 1024;

    public static class LogEntry
    {
        /**
         * Pool built with capacity 100; the static block puts 100 entries in it, so early log
         * calls can take entries without allocating.
         */
        public static final SynchronizedObjectPool<LogEntry> pool = new SynchronizedObjectPool<>(100);
        static
        {
            for (int i = 0; i < 100; i++)
            {
                new LogEntry().recycle();
            }
        }

        public int level = 0;
        public Thread thread = null;
        public long timeMillis = 0;
        public String tag = null;
        public String message = null;
        public Throwable throwable = null;

        public LogEntry()
        {

        }

        /**
         * Used for entries taken from the pool; sets the same fields as the six-argument
         * constructor.
         */
        public final void fill(int level, Thread thread, long timeMillis, String tag, String message, Throwable throwable)
        {
            this.level = level;
            this.thread = thread;
            this.timeMillis = timeMillis;
            this.tag = tag;
            this.message = message;
            this.throwable = throwable;
        }

        /**
         * Drops the references so a pooled entry does not keep a thread, message or throwable
         * reachable.
         */
        public final void reset()
        {
            thread = null;
            level = 0;
            timeMillis = 0;
            tag = null;
            message = null;
            throwable = null;
        }

        public LogEntry(int level, Thread thread, long timeMillis, String tag, String message, Throwable throwable)
        {
            this.level = level;
            this.thread = thread;
            this.timeMillis = timeMillis;
            this.tag = tag;
            this.message = message;
            this.throwable = throwable;
        }

        /**
         * Prefers a pooled entry. When acquire returns null, a new entry is made only if
         * DeviceDash.i() returns false; otherwise null is returned and enqueue drops the log.
         */
        public static LogEntry obtain(int level, Thread thread, long timeMillis, String tag, String message, Throwable throwable)
        {
            LogEntry logEntry = pool.acquire();
            if (logEntry != null) logEntry.fill(level, thread, timeMillis, tag, message, throwable);
            else if (!DeviceDash.i()) logEntry = new LogEntry(level,thread,timeMillis,tag,message,throwable);
            return logEntry;
        }

        /**
         * drainQueue calls this in its finally block once an entry has been written.
         */
        public void recycle()
        {
            reset();
            pool.release(this);
        }
    }

    public FileConfig config;
    public HandlerThread handlerThread;
    public Handler handler;

    public File file;
    public OutputStreamWriter writer;
    public FileChannel channel;

    public volatile boolean flushing = false;
    /**
     * Bounded to 100000 entries. When the queue is full, offer in enqueue waits up to two seconds
     * and then gives up on the entry.
     */
    public final LinkedBlockingQueue<LogEntry> queue = new LinkedBlockingQueue<>(100000);
    public Thread workerThread;

    /**
     * The worker appends to active while the handler thread writes out standby; swapBuffers
     * exchanges their roles.
     */
    public volatile StringChunkBuffer bufferA;
    public volatile StringChunkBuffer bufferB;
    public volatile StringChunkBuffer active;
    public volatile StringChunkBuffer standby;
    /**
     * Scratch array of bufferSize chars, passed to StringChunkBuffer.flushTo.
     */
    public char[] charBuf;

    public FileTracer(FileConfig config)
    {
        this(63, true, LogFormatter.create(), config);
    }

    public FileTracer(int level, boolean enabled, LogFormatter formatter, FileConfig config)
    {
        super(level, enabled, formatter);
        setConfig(config);

        bufferA = new StringChunkBuffer();
        bufferB = new StringChunkBuffer();
        active = bufferA;
        standby = bufferB;
        charBuf = new char[config.getBufferSize()];

        // Flushes and expiry cleanup run on this looper thread, so file I/O happens on neither the
        // caller's thread nor the worker.
        handlerThread = new HandlerThread("Acme_" + config.getTag(), config.getThreadPriority());
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), this);

        // Starts the timed flush chain; handleMessage schedules the next flush after each one.
        scheduleFlush();
        // Expired day directories are removed once, 15 seconds after construction.
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                getConfig().deleteExpired();
            }
        }, 1000 * 15);

        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                DeviceDash.g();
            }
        });

        // The worker runs drainQueue, which loops without end.
        workerThread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                runWorker(FileTracer.this);
            }
        }, "Acme_fileTracer-worker");
        workerThread.start();
    }

    public final void enqueue(int level, Thread thread, long timeMillis, String tag, String message, Throwable throwable)
    {
        LogEntry e = LogEntry.obtain(level, thread, timeMillis, tag, message, throwable);
        if (e == null) return;
        try
        {
            // Blocks the caller for at most two seconds when the queue is full; log measures this
            // delay.
            queue.offer(e, 2, TimeUnit.SECONDS);
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
    }

    /**
     * Never returns. Any throwable from take or from writing is printed and the loop goes on. Each
     * taken entry goes back to the pool in finally, even when formatting fails.
     */
    public final void drainQueue()
    {
        for (;;)
        {
            LogEntry e = null;
            try
            {
                e = queue.take();
                writeEntry(e.level, e.thread, e.timeMillis, e.tag, e.message, e.throwable);
            }
            catch (Throwable t)
            {
                t.printStackTrace();
            }
            finally
            {
                if (e != null) e.recycle();
            }
        }
    }

    /**
     * Replaces any pending flush, whether a size request or the timed one, with one that runs at
     * once. handleMessage then starts a fresh timer.
     */
    public void requestFlush()
    {
        if (handler.hasMessages(WHAT_FLUSH)) handler.removeMessages(WHAT_FLUSH);
        Message msg = handler.obtainMessage(WHAT_FLUSH);
        handler.sendMessage(msg);
    }

    public final void flushBuffers()
    {
        // Runs only on the handler thread, so flushes happen one after another and the file and
        // writer have a single owner.
        if (Thread.currentThread() != handlerThread) return;
        if (flushing) return;
        flushing = true;
        // After the swap, new lines from the worker go to the other buffer, so standby is written
        // without holding the object lock.
        swapBuffers();

        FileLock lock = null;
        try
        {
            Writer w = openWriter();
            if (w == null) return;
            // Takes an exclusive lock on the whole file, which orders these writes with other
            // processes that lock the same file. finally releases the lock.
            if (channel != null) lock = channel.lock();
            standby.flushTo(w, charBuf);
        }
        catch (Throwable t)
        {
        }
        finally
        {
            if (lock != null)
            {
                try { lock.release(); } catch (Exception ignore) {}
            }
            // standby is cleared even when opening or writing failed, so those lines are dropped
            // rather than written again.
            standby.clear();
            flushing = false;
        }
    }

    public FileConfig getConfig()
    {
        return config;
    }

    /**
     * Asks FileConfig for the current file on every flush, so a new day or a full file switches
     * the target. The writer is reopened when none exists, when the old file is gone or not
     * writable, or when the path changed.
     */
    public final Writer openWriter()
    {
        File f = getConfig().currentFile();
        boolean spaceNotEnough = (file != null && (!file.exists() || !file.canWrite()));
        if (writer == null || spaceNotEnough || (f != null && !f.equals(file)))
        {
            file = f;
            closeWriter();
            try
            {
                // Opens in append mode, creating the file if it is absent; the channel is kept so
                // flushBuffers can lock it.
                FileOutputStream fos = new FileOutputStream(file, true);
                channel = fos.getChannel();
                writer = new OutputStreamWriter(new BufferedOutputStream(fos));
            } catch (IOException e) {
                // A null return makes flushBuffers skip this flush.
                return null;
            }
        }
        return writer;
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        // Only WHAT_FLUSH is handled: it flushes and then schedules the next timed flush.
        // Returning true marks every message as consumed.
        switch (msg.what)
        {
            case WHAT_FLUSH:
                flushBuffers();
                scheduleFlush();
                break;
        }
        return true;
    }

    public final void scheduleFlush()
    {
        handler.sendEmptyMessageDelayed(WHAT_FLUSH, getConfig().getFlushInterval());
    }

    public void shutdown()
    {
        closeWriter();
        handlerThread.quit();
        if (workerThread != null)
        {
            workerThread.interrupt();
        }
    }

    public static void runWorker(FileTracer tracer)
    {
        tracer.drainQueue();
    }

    /**
     * Times the enqueue. If it took over 100 ms, for example because the queue was full, a warning
     * goes to logcat. A second entry with the same level and tag records the delay in the file.
     */
    @Override
    public void log(int level, Thread t, long timeMillis, String tag, String message, Throwable throwable)
    {
        long s = System.currentTimeMillis();
        enqueue(level, t, timeMillis, tag, message, throwable);
        long diff = System.currentTimeMillis() - s;
        if (diff > 100)
        {
            LogcatReporter.INSTANCE.print(LogcatReporter.LEVEL_WARN,Thread.currentThread(),timeMillis,"FileTracer", "too-much-logs , cost = "+diff+"",null);
            enqueue(level,t,System.currentTimeMillis(),tag,"too-much-logs , cost = "+diff+"",null);
        }
    }

    public final void closeWriter()
    {
        try
        {
            if (writer != null)
            {
                // Closing the writer closes the underlying FileOutputStream and its channel, so
                // the kept channel reference is cleared first.
                channel = null;
                writer.flush();
                writer.close();
                writer = null;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the worker thread. The formatter reuses one StringBuilder, so formatting stays on
     * this single thread.
     */
    public final void writeEntry(int level, Thread t, long timeMillis, String tag, String message, Throwable throwable)
    {
        try
        {
            String content = getFormatter().format(level, t, timeMillis, tag, message, throwable);
            writeLine(content);
        }
        catch (OutOfMemoryError oom)
        {
        }
    }

    public void writeLine(String message)
    {
        // append into current active buffer without flush; under the lock of swapBuffers, so no line lands in the standby buffer being flushed
        synchronized (this)
        {
            active.addAndGetLength(message); // contains '\n'
        }
        // Reaching bufferSize requests a flush at once instead of waiting for the timer. With
        // bufferSize 4096, a line that brings the total to 4100 chars triggers one.
        if (active.getLength() >= getConfig().getBufferSize())
        {
            requestFlush();
        }
    }

    /**
     * Both references change inside the same lock writeLine holds, so no line is appended while
     * the roles switch.
     */
    public final void swapBuffers()
    {
        synchronized (this)
        {
            if (active == bufferA)
            {
                active = bufferB;
                standby = bufferA;
            }
            else
            {
                active = bufferA;
                standby = bufferB;
            }
        }
    }

    public void setConfig(FileConfig config)
    {
        this.config = config;
    }
}
