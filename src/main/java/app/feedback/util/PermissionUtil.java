/*
 * Reads this app's requested permissions from the package manager and checks for an exact match,
 * so a permission counts only if the manifest lists it.
 */
package app.feedback.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Whether this app's manifest asks for a permission.
 */
public class PermissionUtil {
    public static boolean isPermissionDeclared(Context context, String permission) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest requests no permissions.
            if (info.requestedPermissions != null) {
                for (String declared : info.requestedPermissions) {
                    // The match is exact and case-sensitive, for example
                    // "android.permission.CAMERA".
                    if (declared.equals(permission)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // A failed package lookup answers false.
            return false;
        }
        return false;
    }
}
