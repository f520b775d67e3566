/*
 * Reads device details from android.os.Build: the manufacturer in lowercase, the model with every
 * SANITIZE_CHARS string removed, and the OS release string.
 */
package app.http;

import android.os.Build;

import app.util.io.StringUtils;

public class DeviceInfo {

    /**一些规则替换符合*/
    public static final String[] SANITIZE_CHARS = {
            " ", "/", "_", "&", "|"
    };

    public static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        // A null manufacturer becomes an empty string rather than failing on toLowerCase.
        return manufacturer == null ? "" : manufacturer.toLowerCase();
    }

    public static String getSanitizedModel() {
        // For example "A_B C/D" becomes "ABCD"; a null or empty model is returned unchanged.
        return StringUtils.replaceEach(Build.MODEL, SANITIZE_CHARS, "");
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
