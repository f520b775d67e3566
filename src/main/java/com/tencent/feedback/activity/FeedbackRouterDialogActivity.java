/*
 * Shows a non-cancelable dialog asking whether to record the screen before giving feedback, and
 * finishes itself in either branch so only the chosen flow remains. Choosing to record sets the
 * track size and starts a recording whose finish listener opens FeedbackActivity with the recorded
 * file. Declining marks the feedback source and opens FeedbackActivity directly, or through the
 * screen manager's screenshot callback when screenshots are enabled.
 */
package com.tencent.feedback.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import com.tencent.feedback.base.GlobalValues;

import app.feedback.resources.FeedbackStrings;
import app.report.ReportEvents;
import app.feedback.util.ToastUtil;
import app.util2.StringUtils;
import feedback.ui.CommonDialog;
import video.report.api.ClickTracker;
import screen.callback.FinishListener;
import screen.callback.StringCallback;
import screen.manager.ScreenRecordManager;

public class FeedbackRouterDialogActivity extends Activity {

    /**
     * FLAG_ACTIVITY_NEW_TASK allows launching from a non-activity context.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, FeedbackRouterDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is shown straight from onCreate; this activity sets no layout of its own.
        showRecordChoiceDialog(this);
        ReportEvents.reportReplayShow();
    }

    public final void showRecordChoiceDialog(final Context context) {
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(context);
        builder.setTitle("录制选择提示");
        builder.setMessage(context.getString(FeedbackStrings.record_ask_content));
        builder.setPositiveText(context.getString(FeedbackStrings.record_ask_positive_text));
        builder.setNegativeText(context.getString(FeedbackStrings.record_ask_negative_text));
        // Not cancelable, so the user must pick one of the two buttons, each of which ends by
        // finishing this activity.
        builder.setCancelable(false);
        builder.setPositiveListener(new CommonDialog.DialogClickListener() {
            @Override
            public void onClick() {
                // Track size is set before startScreenRecord so the manager has it when recording
                // begins.
                startTimedRecording();
                startScreenRecord();
            }
        });
        builder.setNegativeListener(new CommonDialog.DialogClickListener() {
            @Override
            public void onClick() {
                startRecordingFlow(context);
            }
        });
        builder.create().show();
    }

    public final void startTimedRecording() {
        // Passes 180 to the record manager; called only from the positive button.
        ScreenRecordManager.getInstance().setTrackSize(180);
    }

    public final void startRecordingFlow(final Context context) {
        ReportEvents.reportReplayButtonOff();
        // These globals are reset by FeedbackActivity.onDestroy.
        GlobalValues.instance.fbSource = "149";
        ReportEvents.pageFrom = "100";
        if (GlobalValues.instance.screenshotEnable) {
            ScreenRecordManager.getInstance().launchWithCallback(context, new StringCallback() {
                @Override
                public void onResult(String path) {
                    FeedbackActivity.startWithScreenshot(context, path);
                }
            });
        } else {
            FeedbackActivity.start(context);
        }

        // Finishes at once, without waiting for the screenshot callback.
        finish();
    }

    public final void startScreenRecord() {
        ReportEvents.reportReplayStart();
        // An ongoing recording is not restarted; the user only gets a toast.
        if (!ScreenRecordManager.getInstance().isRecording()) {
            // The path is fixed before recording and captured by the listener, so the same file is
            // handed to FeedbackActivity.
            final String path = StringUtils.getRecordFilePath(GlobalValues.instance.context);
            Log.d("FeedbackActivityRouter", "path = " + path);
            ScreenRecordManager.getInstance().startRecording(this, new FinishListener() {
                @Override
                public void onFinish() {
                    // Uses the application context because this activity has already finished
                    // right after starting the recording.
                    FeedbackActivity.startWithScreenRecord(getApplication(), path);
                }
            }, path);

        } else {
            ToastUtil.showToast(this, "正在录制中...");
        }
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 分发前后上报触摸事件
        ClickTracker.getInstance().dispatchTouchEvent(this, ev, false, true);
        // The tracker sees the event before dispatch with handled=false, then after with the real
        // result.
        boolean bll = super.dispatchTouchEvent(ev);
        ClickTracker.getInstance().dispatchTouchEvent(this, ev, bll, false);
        return bll;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 上报配置变化
        ClickTracker.getInstance().onConfigurationChanged(this, newConfig);
    }
}
