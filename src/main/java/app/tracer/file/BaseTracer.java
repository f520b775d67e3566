/*
 * Filters log calls through an on/off switch and a level bit mask, then passes each accepted entry
 * to the subclass's log method. A LogFormatter is kept for subclasses to use. The level and
 * enabled fields are volatile, so a change made on one thread is seen by logging threads.
 */
package app.tracer.file;

import app.util2.BitUtils;

public abstract class BaseTracer
{
    /**
     * Bit mask of accepted levels; 63 sets all six LogcatReporter level bits (1+2+4+8+16+32).
     */
    public volatile int level = 63;
    public volatile boolean enabled = true;
    public LogFormatter formatter;

    public BaseTracer()
    {
        this(63, true, LogFormatter.create());
    }

    public BaseTracer(int level, boolean enabled, LogFormatter formatter)
    {
        setLevel(level);
        setEnabled(enabled);
        setFormatter(formatter);
    }

    public void setLevel(int level)
    {
        this.level = level;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public void print(int level, Thread thread, long timeMillis, String tag, String message, Throwable throwable)
    {
        if (!isEnabled()) return;

        // Passes only when the mask holds the entry's level flag, as BitUtils.hasFlags decides. An
        // OutOfMemoryError thrown by log is swallowed so it does not reach the caller; other
        // throwables still propagate.
        if (BitUtils.hasFlags(this.level, level))
        {
            try
            {
                log(level, thread, timeMillis, tag, message, throwable);
            }
            catch (OutOfMemoryError oom)
            {

            }
        }
    }

    public LogFormatter getFormatter()
    {
        return formatter;
    }

    public void setFormatter(LogFormatter formatter)
    {
        this.formatter = formatter;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public abstract void log(int level, Thread thread, long timeMillis, String tag, String message, Throwable throwable);
}
