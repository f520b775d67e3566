/*
 * Reads the OS release, manufacturer and model straight from android.os.Build on each call, with
 * no Context needed.
 */
package dcl.sdk.core.device;

import android.os.Build;

/**
 * The device, for the DCL reports.
 */
public class DeviceInfo {
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
