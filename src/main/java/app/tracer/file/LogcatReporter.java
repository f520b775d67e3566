/*
 * Sends log entries to Android's logcat, choosing the Log call from the level flag. Defines the
 * six level flags as single bits, so BaseTracer's mask can enable any mix of them.
 */
package app.tracer.file;

import android.util.Log;

public final class LogcatReporter extends BaseTracer
{

    /**
     * Shared instance; FileTracer uses it to report slow enqueues.
     */
    public static final LogcatReporter INSTANCE = new LogcatReporter();

    public static final int LEVEL_VERBOSE = 1 << 0;
    public static final int LEVEL_DEBUG = 1 << 1;
    public static final int LEVEL_INFO = 1 << 2;
    public static final int LEVEL_WARN = 1 << 3;
    public static final int LEVEL_ERROR = 1 << 4;
    public static final int LEVEL_WTF = 1 << 5;

    public LogcatReporter()
    {
        super();
    }

    @Override
    public void log(int level, Thread thread, long timeMillis, String tag, String message, Throwable throwable)
    {
        // Only an exact single flag matches a case; any other level value logs nothing.
        switch (level)
        {
            case LEVEL_VERBOSE:
                Log.v(tag, message, throwable);
                break;

            case LEVEL_DEBUG:
                Log.d(tag, message, throwable);
                break;

            case LEVEL_INFO:
                Log.i(tag, message, throwable);
                break;

            case LEVEL_WARN:
                Log.w(tag, message, throwable);
                break;

            case LEVEL_ERROR:
                Log.e(tag, message, throwable);
                break;

            case LEVEL_WTF:
                // Prints at ASSERT priority with the stack trace appended to the message.
                // getStackTraceString returns an empty string for a null throwable.
                String finalMessage = message + "\n" + Log.getStackTraceString(throwable);
                Log.println(Log.ASSERT, tag, finalMessage);
                break;
        }
    }
}
