/*
 * Shows the floating track view from a translucent activity that lives only long enough to confirm
 * overlay permission. onCreate asks the permission callback to check overlay permission under
 * request code 102. When the check passes, the track view is shown at once and the activity
 * finishes. When it fails, the activity stays open; the next onRestart rechecks the permission,
 * shows either the track view or a failure toast, and finishes either way. Touch and configuration
 * events are forwarded to the click tracker.
 */
package com.tencent.screen.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.WindowManager;

import app.res.anim2.StringRes;
import video.report.api.ClickTracker;
import screen.manager.ScreenRecordManager;
import screen.manager.TrackViewManager;
import lib.kit.screen.util.PermissionUtils;
import lib.kit.screen.util.ToastUtils;
import lib.kit.screen.util.WindowUtils;

public class FloatWindowLauncherActivity extends Activity {

    private static final int REQUEST_CODE_FLOAT_WINDOW = 102;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so that a context which is not an activity, such as a service or
     * the application, can start this activity.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, FloatWindowLauncherActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("FloatWindowActivity", "onCreate");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        WindowUtils.applyWindowFlags(getWindow());
        WindowUtils.applyDefaults();

        if (ScreenRecordManager.getInstance().getPermissionCallback().checkOverlayPermission(this
                , REQUEST_CODE_FLOAT_WINDOW)) {
            TrackViewManager.getInstance().showFloatTrack(this);
            // Finishing only on success keeps the activity alive, so onRestart can recheck the
            // permission when the activity returns to the front.
            finish();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (PermissionUtils.hasOverlayPermission(this)) {
            Log.d("FloatWindowActivity", "overlay permission apply ok");
            TrackViewManager.getInstance().showFloatTrack(this);
        } else {
            ToastUtils.showToast(FloatWindowLauncherActivity.this,
                    getString(StringRes.toast_permission_fail));
        }
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ClickTracker.getInstance().onDispatchTouchEvent(this, ev, false, true);
        boolean result = super.dispatchTouchEvent(ev);
        ClickTracker.getInstance().onDispatchTouchEvent(this, ev, result, false);
        return result;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ClickTracker.getInstance().onConfigurationChanged(this, newConfig);
    }
}
