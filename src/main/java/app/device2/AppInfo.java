/*
 * Static helpers that hand a Context's device id and device model lookups straight to ContextInfo.
 */
package app.device2;

import android.content.Context;

import app.http.ContextInfo;

public class AppInfo {
    public static String getDeviceId(Context ctx) {
        return ContextInfo.getDeviceId(ctx);
    }

    public static String getDeviceModel(Context ctx) {
        return ContextInfo.getDeviceModel(ctx);
    }
}
