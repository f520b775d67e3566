/*
 * Holds device description strings in static fields, which stay empty until init runs.
 * buildDeviceInfo gives "<deviceId>;Android <release>,level <sdk>", for example "abc;Android
 * 10,level 29".
 */
package report.store;

import android.content.Context;

import app.wns.packet.DeviceIdProvider;

public class DeviceInfo {
    /**
     * ActionReporter reads these fields directly.
     */
    public static String deviceInfo = "";
    public static String brand = "";
    public static String deviceId = "";

    public static void init(Context ctx) {
        deviceInfo = buildDeviceInfo();
        ctx.getPackageName();
        brand = getBrand();
        deviceId = getDeviceId();
    }


    /**
     * Returns null if reading Build.BRAND fails, unlike the version getters, which return the text
     * "null".
     */
    public static String getBrand() {
        String brand = null;
        try {
            brand = android.os.Build.BRAND;
        } catch (Throwable e) {

        }
        return brand;

    }

    public static String getDeviceId() {
        return DeviceIdProvider.getInstance().getDeviceId();
    }

    public static String buildDeviceInfo() {
        StringBuffer sb = new StringBuffer();
        sb.append(getDeviceId())
                .append(";")
                .append("Android ")
                .append(getOsVersion())
                .append(",level ").append(getSdkVersion());
        return sb.toString();
    }

    public static String getOsVersion() {
        String version;
        try {
            version = android.os.Build.VERSION.RELEASE;
        } catch (Throwable e) {
            version = "null";
        }
        return version;
    }

    public static String getSdkVersion() {
        String sdkVersion;
        try {
            sdkVersion = android.os.Build.VERSION.SDK;
        } catch (Throwable e) {
            sdkVersion = "null";
        }
        return sdkVersion;
    }


}
