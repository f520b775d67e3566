package app.core.util.device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/** The device identifiers the video SDK's guid is made from. */
public final class DeviceInfoUtil {
    private DeviceInfoUtil() {
    }

    /** The Android id of this device and user; "" when there is none. */
    public static String getPrimaryId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The device's maker and model. */
    public static String getSecondaryId(Context context) {
        return Build.MANUFACTURER + Build.MODEL;
    }
}
