package screen.callback;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import lib.kit.screen.util.PermissionUtils;

/**
 * Receives activity-result and permission-result events, each with its requestCode.
 */
public interface PermissionCallback {

    boolean onActivityResult(Activity activity, int requestCode);

    boolean onRequestPermissionsResult(Activity activity, String[] permissions, int requestCode);

    /** True when all are granted; otherwise asks for the missing ones with the request code. */
    default boolean checkPermissions(Activity activity, String[] permissions, int requestCode) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return false;
            }
        }
        return true;
    }

    /** True when the overlay is allowed; otherwise opens its settings page with the request code. */
    default boolean checkOverlayPermission(Activity activity, int requestCode) {
        if (PermissionUtils.hasOverlayPermission(activity)) {
            return true;
        }
        activity.startActivityForResult(new android.content.Intent(
                android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                android.net.Uri.parse("package:" + activity.getPackageName())), requestCode);
        return false;
    }
}
