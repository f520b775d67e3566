package lib.kit.screen.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.provider.Settings;

/**
 * Permissions of screen recording: the basic ones, the overlay and the capture request.
 */
public class PermissionUtils {
    public static final String[] BASIC_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /** ScreenRecordLauncherActivity's request code of the capture answer. */
    public static final int REQUEST_CODE_MEDIA_PROJECTION = 105;

    public static boolean hasOverlayPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * Asks the system for screen capture; the answer comes back to onActivityResult.
     */
    public static void requestRecordPermission(Activity activity) {
        MediaProjectionManager manager =
                (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        activity.startActivityForResult(manager.createScreenCaptureIntent(),
                REQUEST_CODE_MEDIA_PROJECTION);
    }
}
