package sdk.core.feedback.api;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions of the feedback pages (GlobalValues.permissionCallback). A host app may
 * replace it; this one asks Android directly.
 */
public class PermissionDelegate {

    /** True when all are granted; otherwise asks for the missing ones with the request code. */
    public boolean checkPermission(Activity activity, String[] permissions, int requestCode) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return false;
            }
        }
        return true;
    }

    public boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
        return checkPermission(activity, permissions, requestCode);
    }

    /** False: the page handles the answer itself. */
    public boolean onRequestPermissionsResult(Activity activity, String[] permissions, int requestCode) {
        return false;
    }

    public boolean onActivityResult(Activity activity, int requestCode) {
        return false;
    }
}
