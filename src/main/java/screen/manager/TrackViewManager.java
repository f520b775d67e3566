/*
 * Owns two full-screen overlay views, adding them to and removing them from the WindowManager and
 * routing window touches to whichever of them exists. Each show method creates its view only once
 * and does nothing while that view exists. Each hide method removes, releases and nulls its view.
 * Both views share one windowManager field, taken from the most recent show call.
 */
package screen.manager;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.tencent.screen.core.FloatTrackView;
import com.tencent.screen.core.TouchPointTrackView;

public class TrackViewManager {

    public WindowManager windowManager;

    public TouchPointTrackView touchTrackView;

    public FloatTrackView floatTrackView;

    public static volatile TrackViewManager instance;

    public static TrackViewManager getInstance() {
        if (instance == null) {
            synchronized (TrackViewManager.class) {
                if (instance == null) {
                    instance = new TrackViewManager();
                }
            }
        }
        return instance;
    }

    /**
     * Called from WindowCallbackWrapper.dispatchTouchEvent; returning true keeps the event from
     * the app window. When both views exist, only the touch view sees the event.
     */
    public boolean handleTouch(MotionEvent event){
        if(touchTrackView != null){
            return touchTrackView.handleTouchEvent(event);
        }else if(floatTrackView != null){
            return floatTrackView.handleTouchEvent(event);
        }else {
            return false;
        }
    }

    public void showTouchTrack(Context context) {
        if (touchTrackView == null) {
            touchTrackView = new TouchPointTrackView(context);
            // Overwritten by each show call; the hide methods remove through whichever manager was
            // fetched last.
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.addView(touchTrackView, createLayoutParams());
        }

    }

    public void hideTouchTrack() {
        // Both must be non-null, so calling before any show, or a second time, does nothing.
        if (windowManager != null && touchTrackView != null) {
            windowManager.removeView(touchTrackView);
            touchTrackView.release();
            touchTrackView = null;
        }
    }

    public void showFloatTrack(Context context) {
        if (floatTrackView == null) {
            floatTrackView = new FloatTrackView(context);
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.addView(floatTrackView, createLayoutParams());
        }

    }

    public final WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // FLAG_NOT_TOUCHABLE lets touches fall through to the app below, and FLAG_NOT_FOCUSABLE
        // leaves key focus there. The views receive touches only through handleTouch.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // From API 26 app overlays must use TYPE_APPLICATION_OVERLAY; earlier versions use
        // TYPE_SYSTEM_ALERT. Both require the overlay permission that checkOverlayPermission
        // requests.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        return layoutParams;
    }

    public void hideFloatTrack() {
        if (windowManager != null && floatTrackView != null) {
            windowManager.removeView(floatTrackView);
            floatTrackView.release();
            floatTrackView = null;
        }
    }
}
