/*
 * Computes view rectangles in pixels measured from just below the status bar, plus the display
 * size. When the current activity's window is not fullscreen, the system status bar height is
 * taken off the top edge, and the top is then clamped to zero.
 */
package view.scan.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

public class ViewGeometry {
    public static int getScreenHeight(Context context) {
        WindowManager manager = (WindowManager)
            context.getSystemService(Context.WINDOW_SERVICE);

        // -1 signals that the window service was unavailable.
        if (manager == null) {
            return -1;
        }

        Point size = new Point();
        manager.getDefaultDisplay().getSize(size);
        return size.y;
    }

    public static int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager)
            context.getSystemService(Context.WINDOW_SERVICE);

        if (manager == null) {
            return -1;
        }

        Point size = new Point();
        manager.getDefaultDisplay().getSize(size);
        return size.x;
    }

    public static Rect getScreenRect(final View view) {
        int[] positions = new int[2];
        view.getLocationOnScreen(positions);

        Rect rect = new Rect();
        rect.left = positions[0];
        rect.top = positions[1];

        // Top is shifted before bottom is computed, so the whole rectangle moves up: a 100 px tall
        // view at screen y 80 with a 60 px bar gives top 20 and bottom 120.
        if (isStatusBarVisible()) {
            int result = getStatusBarHeight();
            rect.top -= result;
        }

        rect.right = rect.left + view.getWidth();
        rect.bottom = rect.top + view.getHeight();
        // Clamped after bottom is set, so a view partly under the bar keeps its bottom but loses
        // height: screen y 30, height 100 and bar 60 give top -30, bottom 70, then top 0.
        rect.top = Math.max(rect.top, 0);
        return rect;
    }

    public static Rect getVisibleRect(final View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);

        // Only the top edge is shifted here; left, right and bottom stay as getGlobalVisibleRect
        // returned them.
        if (isStatusBarVisible()) {
            int result = getStatusBarHeight();
            rect.top -= result;
        }

        rect.top = Math.max(rect.top, 0);
        return rect;
    }

    /**
     * Treated as hidden when no activity is known, so no offset is applied.
     */
    public static boolean isStatusBarVisible() {
        Activity activity = ActivityTracker.getCurrentActivity();

        if (activity == null) {
            return false;
        }
        return isWindowNotFullscreen(activity);
    }

    public static boolean isWindowNotFullscreen(final Activity activity) {
        int flags = activity.getWindow().getAttributes().flags;
        return (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0;
    }

    /**
     * Reads the framework's status_bar_height dimension from system resources, in pixels.
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier(
            "status_bar_height", "dimen", "android");

        int result = resources.getDimensionPixelSize(resourceId);
        return result;
    }
}
