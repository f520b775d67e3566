/*
 * Dialog-styled activity that asks whether to send feedback: the cancel button calls
 * setShakeEnable(true) on FeedbackManager, and the feedback button sends feedback and then calls
 * setShakeEnable(false). Any click finishes the activity, and clicks, touches and configuration
 * changes are also reported to ClickTracker.
 */
package com.tencent.feedback.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tencent.feedback.base.FeedbackManager;

import video.report.api.ClickTracker;
import app.feedback.resources.CommonDrawables;
import app.feedback.resources.IdResources;
import app.feedback.resources.LayoutResources;

public class CustomDialogActivity extends Activity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    public final void setupViews() {
        setContentView(LayoutResources.dcl_fb_custom_dialog_activity);

        TextView cancelBtn = (TextView) findViewById(IdResources.btn_cancel);
        TextView feedbackBtn = (TextView) findViewById(IdResources.btn_feedback);
        cancelBtn.setOnClickListener(this);
        feedbackBtn.setOnClickListener(this);
        getWindow().setBackgroundDrawableResource(CommonDrawables.dcl_fb_shape_dialog);
        // Outside taps don't close the dialog, so it ends only through a click handled in onClick
        // or the back key.
        setFinishOnTouchOutside(false);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Feedback is sent before shake is disabled; a click from any other view only finishes the
        // activity.
        if (id == IdResources.btn_cancel) {
            FeedbackManager.getInstance().setShakeEnable(true);
        } else if (id == IdResources.btn_feedback) {
            FeedbackManager.getInstance().sendFeedback();
            FeedbackManager.getInstance().setShakeEnable(false);
        }
        finish();
        ClickTracker.getInstance().onViewClicked(v);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, CustomDialogActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application context,
        // start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // ClickTracker is told about each touch before and after normal dispatch, and super's
        // result is returned unchanged.
        ClickTracker.getInstance().onDispatchTouchEvent(this, ev, false, true);
        boolean reserved = super.dispatchTouchEvent(ev);
        ClickTracker.getInstance().onDispatchTouchEvent(this, ev, reserved, false);
        return reserved;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ClickTracker.getInstance().onConfigurationChanged(this, newConfig);
    }
}
