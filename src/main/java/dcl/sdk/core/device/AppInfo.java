package dcl.sdk.core.device;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.util.io.PackageInfos;

/**
 * Version name and package of this app, for the DCL reports.
 */
public class AppInfo {
    public static String getVersionName(Context context) {
        PackageInfo info = PackageInfos.getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
