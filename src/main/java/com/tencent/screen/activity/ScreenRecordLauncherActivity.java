/*
 * Runs the chain of permission checks needed before screen recording, then hands the granted
 * capture result to ScreenRecordService. The chain starts with the basic runtime permissions.
 * Overlay permission follows only for the touch-enabled record type, and the recording permission
 * comes last through PermissionUtils.requestRecordPermission. Each step continues at once when
 * already satisfied, or resumes later in onRequestPermissionsResult, onActivityResult or
 * onRestart. Any denial ends in stopRecording, which notifies the listeners held by
 * ScreenRecordManager, clears the recording flag and finishes.
 */
package com.tencent.screen.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.tencent.screen.core.ScreenRecordService;

import app.res.anim2.StringRes;
import video.report.api.ClickTracker;
import screen.callback.FinishListener;
import screen.callback.RecordIdListener;
import screen.manager.ScreenRecordManager;
import screen.manager.TrackViewManager;
import lib.kit.screen.util.PermissionUtils;
import lib.kit.screen.util.ToastUtils;

/**
 * 管理录制服务的辅助 Activity，用来申请必要的权限
 */
public class ScreenRecordLauncherActivity extends Activity {

    private static final String TAG = "ScreenRecordActivityTAG";
    private static final int REQUEST_CODE_BASIC_PERMISSION = 101;
    private static final int REQUEST_CODE_FLOAT_WINDOW = 102;
    private static final int REQUEST_CODE_MEDIA_PROJECTION = 105;
    /**
     * Default record type used when the launching intent has no "type" extra; only this value adds
     * the overlay step and the touch track view.
     */
    private static final int REQUEST_TYPE_TOUCH_ENABLE = 1;

    public int recordType;
    /**
     * Finish listener read from ScreenRecordManager in onCreate and called by stopRecording; it
     * may be null, so it is checked before use.
     */
    public FinishListener recordSession;

    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, ScreenRecordLauncherActivity.class);
        intent.putExtra("type", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        // Clears the intent before finishing, so getIntent() returns null from then on.
        setIntent(null);
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "requestCode = " + requestCode + "resultCode = " + resultCode);
        // Only RESULT_OK for codes 102 or 105 moves the chain forward, and only RESULT_CANCELED
        // for 105 stops it; any other combination leaves the activity open without action.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_FLOAT_WINDOW) {
                Log.d(TAG, "overlay permission apply ok");
                PermissionUtils.requestRecordPermission(this);
            } else if (requestCode == REQUEST_CODE_MEDIA_PROJECTION) {
                onRecordPermissionResult(resultCode, data);
            }
        }

        if (resultCode == RESULT_CANCELED && requestCode == REQUEST_CODE_MEDIA_PROJECTION) {
            Log.d(TAG, "record permission apply deny");
            ToastUtils.showToast(this, getString(StringRes.toast_record_deny));
            stopRecording();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        // With no "type" extra the touch-enabled type 1 is used; for example, launch(context, 0)
        // skips the overlay check, never shows the touch track, and skips onTerminated in
        // stopRecording.
        recordType = getIntent().getIntExtra("type", REQUEST_TYPE_TOUCH_ENABLE);
        recordSession = ScreenRecordManager.getInstance().getStopCallback();
        // Screen capture needs API 21 or later, so older devices get a toast and stop before any
        // permission is requested or window flag is set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ToastUtils.showToast(this, getString(StringRes.toast_version_cant_support));
            stopRecording();
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // When checkPermissions returns false, nothing more happens here;
        // onRequestPermissionsResult continues the chain for code 101.
        if (ScreenRecordManager.getInstance().getPermissionCallback().checkPermissions(this
                , PermissionUtils.BASIC_PERMISSIONS, REQUEST_CODE_BASIC_PERMISSION)) {
            Log.d(TAG, "basic permission ok");
            if (recordType == REQUEST_TYPE_TOUCH_ENABLE) {
                if (ScreenRecordManager.getInstance().getPermissionCallback().checkOverlayPermission(this
                        , REQUEST_CODE_FLOAT_WINDOW)) {
                    Log.d(TAG, "Overlay permission ok");
                    PermissionUtils.requestRecordPermission(this);
                }
            } else {
                PermissionUtils.requestRecordPermission(this);
            }
        } else {
            Log.d(TAG, "basic permission applying");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "requestCode = " + requestCode);
        if (requestCode == REQUEST_CODE_BASIC_PERMISSION) {
            // 请求被中断时结果为空，按拒绝处理
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "basic permission apply ok");
                if (recordType == REQUEST_TYPE_TOUCH_ENABLE) {
                    if (ScreenRecordManager.getInstance().getPermissionCallback().checkOverlayPermission(this
                            , REQUEST_CODE_FLOAT_WINDOW)) {
                        PermissionUtils.requestRecordPermission(this);
                    }
                } else {
                    PermissionUtils.requestRecordPermission(this);
                }
            } else {
                Log.d(TAG, "basic permission apply deny");
                stopRecording();
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Runs when the stopped activity comes back to the front; it goes on to the recording
        // request whenever overlay permission is now held, whatever the record type.
        if (PermissionUtils.hasOverlayPermission(this)) {
            Log.d(TAG, "overlay permission apply ok");
            PermissionUtils.requestRecordPermission(this);
        } else {
            ToastUtils.showToast(ScreenRecordLauncherActivity.this,
                    getString(StringRes.toast_permission_fail));
            stopRecording();
        }
    }

    /**
     * 录屏授权结果处理，授权成功后启动录屏服务
     */
    public void onRecordPermissionResult(int resultCode, Intent data) {
        // Every path ends in the finally block's finish(), including exceptions, which are only
        // logged; for the touch type, the touch track view is shown before the service is started.
        try {
            Log.d(TAG, "record permission apply ok");
            //录屏并叠加悬浮窗
            if (data != null) {
                if (recordType == REQUEST_TYPE_TOUCH_ENABLE) {
                    TrackViewManager.getInstance().showTouchTrack(this);
                }
                Intent intent = new Intent(ScreenRecordLauncherActivity.this,
                        ScreenRecordService.class);
                // The record type and the capture result code and data reach the service as extras
                // under these keys.
                intent.putExtra("type", recordType);
                intent.putExtra("resultCode", resultCode);
                intent.putExtra("data", data);
                // From API 26 on, a service started while the app may be in the background must go
                // through startForegroundService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(intent);
                } else {
                    startService(intent);
                }
            } else {
                finish();
            }
        } catch (Exception e) {
            Log.e(TAG, "Record Error !!!!!");
            e.printStackTrace();
        } finally {
            finish();
        }
    }

    /**
     * Ends the session after a denial or an unsupported device. The finish listener is called
     * first, then the record-id listener's onTerminated only for the touch type, then the
     * recording flag is cleared and the activity finishes.
     */
    public void stopRecording() {
        if (recordSession != null) {
            recordSession.onFinish();
        }
        RecordIdListener listener =
                ScreenRecordManager.getInstance().getRecordIdListener();
        if (listener != null) {
            if (recordType == REQUEST_TYPE_TOUCH_ENABLE) {
                Log.d(TAG, "ScreenRecord terminated, because the permission is denied!!!");
                listener.onTerminated();
            }
        }
        ScreenRecordManager.getInstance().setRecording(false);
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The click tracker sees each touch twice, before dispatch and after it with the dispatch
        // result, and that result is returned unchanged.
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
