/*
 * getSdkVersion returns the manufacturer, getSdkChannel the sanitized model and getSdkBuildInfo
 * the OS version, each read from app.http.DeviceInfo.
 */
package app.device2;

public class DeviceInfo {
    public static String getSdkVersion() {
        return app.http.DeviceInfo.getManufacturer();
    }

    public static String getSdkChannel() {
        return app.http.DeviceInfo.getSanitizedModel();
    }

    public static String getSdkBuildInfo() {
        return app.http.DeviceInfo.getOsVersion();
    }
}
