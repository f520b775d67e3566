/*
 * Shows the confirmation page after a feedback item is sent. start launches it with the feedback
 * id and request code 10, and initData marks the result as OK at once, so the caller gets
 * RESULT_OK however the page is closed. The detail link appears only when an id was passed and
 * opens the detail page in WebViewBrowser. The share menu is hidden unless a share callback is set
 * and the internal-feedback flag is on. On destroy it brings back the floating window when that
 * option is enabled.
 */
package com.tencent.feedback.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tencent.feedback.base.BaseActivity;
import com.tencent.feedback.base.GlobalValues;
import com.tencent.feedback.base.ShareManager;
import com.tencent.feedback.view.Toolbar;

import app.feedback.resources.IdResources;
import app.feedback.resources.LayoutResources;
import screen.manager.ScreenRecordManager;
import video.report.api.ClickTracker;

public class ResultActivity extends BaseActivity { // 提交反馈成功时显示反馈结果的页面

    public TextView resultText;

    public Toolbar toolbar;

    public String feedbackId;

    /**
     * Request code 10 is what the launching activity receives in onActivityResult; the id travels
     * under the key "fid".
     */
    public static void start(Activity context, String idFb) {
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra("fid", idFb);
        context.startActivityForResult(intent, 10);
    }

    @Override
    public int getContentViewId() {
        return LayoutResources.dcl_fb_activity_feedback_result;
    }

    @Override
    public void initData() {
        // Set before any user action, so back, toolbar back and system back all report OK.
        setResult(RESULT_OK);
    }

    @Override
    public void initViews(Bundle bundle) {
        feedbackId = getIntent().getStringExtra("fid");
        toolbar = (Toolbar) findViewById(IdResources.toolbar);
        resultText = (TextView) findViewById(IdResources.tv_view_feedback_detail);
        toolbar.setBackIconClickListener(this);
        toolbar.setMenuClickListener(this);
        resultText.setOnClickListener(this);
        findViewById(IdResources.back).setOnClickListener(this);

        // With no id there is no detail page to open, so the link is removed from the layout.
        if (!TextUtils.isEmpty(feedbackId)) {
            resultText.setVisibility(View.VISIBLE);
        } else {
            resultText.setVisibility(View.GONE);
        }
        // The menu stays only when both a share callback exists and internal feedback is on.
        if (ShareManager.getInstance().getShareCallback() == null || !GlobalValues.instance.internalFeedback) {
            toolbar.hideMenu();
        }

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == IdResources.tv_view_feedback_detail) {
            // Passes the id read in initViews; the link is only visible when that id is non-empty.
            WebViewBrowser.openDetail(this, feedbackId);
        } else if (v.getId() == IdResources.menu) {
            if (ShareManager.getInstance() != null) {
                ShareManager.getInstance().share(this);
            }
        } else if (v.getId() == IdResources.back) {
            finish();
        }
        ClickTracker.getInstance().onClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; the float window is launched with this activity as context
        // only when the global option is set.
        if (GlobalValues.instance.floatIconEnable) {
            ScreenRecordManager.getInstance().launchFloatWindow(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Brackets normal dispatch with tracker calls, first with a placeholder false result and
        // then with the real one.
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
