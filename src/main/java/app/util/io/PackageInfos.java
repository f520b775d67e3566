package app.util.io;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Reads this app's PackageInfo; null when the context is null or the package can't be read.
 */
public class PackageInfos {
    public static PackageInfo getPackageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
