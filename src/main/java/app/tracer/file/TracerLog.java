/*
 * Writes warnings to logcat only when WnsGlobal2.isDebug returns true; warn uses an empty tag and
 * no throwable.
 */
package app.tracer.file;

import android.util.Log;

import wns.core.WnsGlobal2;

public class TracerLog
{
    static
    {
        new TracerLog();
    }

    public TracerLog()
    {

    }

    public static void warnWithThrowable(String tag, String message, Throwable throwable)
    {
        if (WnsGlobal2.isDebug())
        {
            Log.w(tag, message, throwable);
        }
    }

    public static void warn(String message)
    {
        TracerLog.warnWithThrowable("", message, null);
    }

}
