package screen.callback;

import android.app.Activity;

/**
 * Receives activity-result and permission-result events, each with its requestCode.
 */
public interface PermissionCallback {

    boolean onActivityResult(Activity activity, int requestCode);

    boolean onRequestPermissionsResult(Activity activity, String[] permissions, int requestCode);
}
