/*
 * Gets this app's display label, package name and version code from the Context. The label falls
 * back to the package name when there is no application info or no label. The version code is 0
 * when PackageInfos returns no package info.
 */
package app.http;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import app.util.io.PackageInfos;

/**
 * Name, package and version code of this app.
 */
public class ContextInfo {
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info == null ? null : context.getPackageManager().getApplicationLabel(info);
        return label == null ? getAppPackage(context) : label.toString();
    }

    public static String getAppPackage(Context context) {
        return context.getPackageName();
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = PackageInfos.getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }
}
