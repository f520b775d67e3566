/*
 * Process-wide coordinator for a screen recording session. It holds the callbacks, the touch-trail
 * settings and the recording flag, and it starts the launcher activities. startRecording stores
 * the activity and hands its window to WindowHelper. It gives any RecordIdListener a fresh session
 * id and launches ScreenRecordLauncherActivity with mode 1; launchWithCallback uses mode 2 with a
 * string result callback. The wrapped finishListener stops recording before notifying listeners,
 * and stopRecording removes the touch overlay and stops ScreenRecordService.
 */
package screen.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;

import com.tencent.screen.activity.FloatWindowLauncherActivity;
import com.tencent.screen.activity.ScreenRecordLauncherActivity;
import com.tencent.screen.core.ScreenRecordService;

import screen.util.KeyFrameUtils;
import screen.util.WindowHelper;
import screen.callback.ClickListener;
import screen.callback.FinishListener;
import screen.callback.PermissionCallback;
import screen.callback.RecordIdListener;
import screen.callback.StringCallback;

/**
 * 录屏管理器，单例模式
 * 保证始终获取到同一个实例
 */
public class ScreenRecordManager {
    /**
     * Holds the activity given to startRecording until stopRecording, so that activity stays
     * reachable meanwhile; the annotation only silences the lint warning.
     */
    @SuppressLint("StaticFieldLeak")
    public Context context;
    public PermissionCallback permissionCallback;
    public FinishListener stopCallback;
    public StringCallback resultCallback;
    public FinishListener finishListener;
    /**
     * Public field with no setter in this class; while it stays null, startRecording makes no
     * session id and the finish wrapper skips onStart.
     */
    public RecordIdListener recordIdListener = null;
    public ClickListener clickListener;
    public String tag;
    public String sessionId;

    /**
     * Touch-trail defaults exposed through getters; only trackSize has a setter here.
     */
    public int trackSize = 180;
    public int trackWidth = 3;
    public int trackColor = Color.RED;

    /**
     * Set true by startRecording and false by stopRecording; setRecording can change it directly.
     */
    public boolean recording = false;

    public int getTrackColor() {
        return trackColor;
    }

    public static volatile ScreenRecordManager instance;

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to threads that skip the lock.
     */
    public static ScreenRecordManager getInstance() {
        if (instance == null) {
            synchronized (ScreenRecordManager.class) {
                if (instance == null) {
                    instance = new ScreenRecordManager();
                }
            }
        }
        return instance;
    }

    public PermissionCallback getPermissionCallback() {
        return permissionCallback;
    }

    public RecordIdListener getRecordIdListener() {
        return recordIdListener;
    }

    public FinishListener getStopCallback() {
        return stopCallback;
    }

    public FinishListener getFinishListener() {
        return this.finishListener;
    }

    public int getTrackSize() {
        return trackSize;
    }

    public String getTag() {
        return tag;
    }

    public int getTrackWidth() {
        return trackWidth;
    }

    public boolean isRecording() {
        return recording;
    }

    public void stopRecording() {
        // The service is stopped only after startRecording. context is null before that call and
        // after this method, and then only the touch overlay and the recording flag are reset.
        TrackViewManager.getInstance().hideTouchTrack();
        // Touch overlay removal above runs regardless, so this method is harmless to call
        // repeatedly.
        if (this.context != null) {
            Intent intent = new Intent(this.context, ScreenRecordService.class);
            this.context.stopService(intent);
        }
        this.context = null;
        recording = false;
    }

    /**
     * 开始录屏
     */
    public void startRecording(final Activity context, final FinishListener finishListener, String tag) {
        // Raised before launching, so isRecording is true from this call until stopRecording or
        // setRecording(false).
        recording = true;
        this.context = context;
        // Wraps the caller's listener: stopRecording runs first, then recordIdListener.onStart,
        // then the caller's onFinish. The caller's listener must be non-null, or the last step
        // throws.
        this.finishListener = new FinishListener() {
            @Override
            public void onFinish() {
                ScreenRecordManager.this.stopRecording();
                if (ScreenRecordManager.this.recordIdListener != null) {
                    Log.d("ScreenRecordManager", "ScreenRecord finish!!!");
                    ScreenRecordManager.this.recordIdListener.onStart();
                }
                finishListener.onFinish();
            }
        };
        this.tag = tag;
        WindowHelper.setWindow(context.getWindow());
        WindowHelper.init();

        if (recordIdListener != null) {
            // A new id on each call, so every recording is announced with its own id before the
            // launcher starts.
            sessionId = KeyFrameUtils.randomUuid();
            Log.d("ScreenRecordManager", "ScreenRecord begin,UUID is : " + sessionId);
            recordIdListener.onRecordId(sessionId);
        }
        ScreenRecordLauncherActivity.launch(context, 1);

    }

    /**
     * 启动一个带回调结果的录屏服务
     */
    public void launchWithCallback(Context context, StringCallback resultCallback) {
        // Unlike startRecording, this leaves context and recording untouched.
        this.resultCallback = resultCallback;
        ScreenRecordLauncherActivity.launch(context, 2);
    }

    public void setStopCallback(FinishListener stopCallback) {
        this.stopCallback = stopCallback;
    }

    public void setTrackSize(int trackSize) {
        this.trackSize = trackSize;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setPermissionCallback(PermissionCallback callback) {
        this.permissionCallback = callback;
    }

    public void launchFloatWindow(Context context) {
        FloatWindowLauncherActivity.launch(context);
    }

    public void dismissFloatWindow() {
        // Removes only the float overlay; the touch overlay is removed by stopRecording.
        TrackViewManager.getInstance().hideFloatTrack();
    }
}
