// Stand-in for the video report SDK's default log sink: writes to android.util.Log.
package video.report.api.manager;

import android.util.Log;

import video.report.api.LogSink;

public class DefaultLogger implements LogSink {
    @Override
    public void v(String tag, String message) {
        Log.v(tag, message);
    }

    @Override
    public void d(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void i(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public void w(String tag, String message) {
        Log.w(tag, message);
    }

    @Override
    public void e(String tag, String message) {
        Log.e(tag, message);
    }
}
