/*
 * Reports whether the given Context is supported by passing it to ProcessInfo.isSupported.
 */
package app.device2;

import android.content.Context;

import app.http.ProcessInfo;

public class NetworkUtil {
    public static boolean isSupported(Context ctx) {
        return ProcessInfo.isSupported(ctx);
    }
}
