package lib.kit.screen.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import screen.callback.WindowCallbackWrapper;
import screen.util.WindowHelper;

/**
 * Window helpers of the screen recorder: the translucent launcher window and the touch hook on
 * each window's callback.
 */
public class WindowUtils {

    public static void applyWindowFlags(Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    public static void applyDefaults() {
        WindowHelper.init();
    }

    /**
     * Wraps the callback of the window that the view belongs to, once, so touches reach the
     * track view.
     */
    public static void processView(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            wrap(((Activity) context).getWindow());
        }
    }

    public static void wrap(Window window) {
        if (window == null) {
            return;
        }
        Window.Callback callback = window.getCallback();
        if (callback != null && !(callback instanceof WindowCallbackWrapper)) {
            window.setCallback(new WindowCallbackWrapper(callback));
        }
    }
}
