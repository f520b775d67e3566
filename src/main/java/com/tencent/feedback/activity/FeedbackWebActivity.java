/*
 * Displays the feedback web page in the WebView that this class inherits from WebViewBrowser.
 * launch builds the page URL with FeedbackInfo and passes it as the "url" extra; initViews finds
 * the WebView, toolbar and error layout, and initData configures settings and loads that URL, so
 * initViews has to run first. The WebViewClient keeps pageLoading true from page start to page
 * finish and hands each navigation to openOutside. The toolbar menu opens history, and a result
 * for request 1 with action "finish" closes the page.
 */
package com.tencent.feedback.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.tencent.feedback.view.Toolbar;

import app.feedback.resources.IdResources;
import app.feedback.resources.LayoutResources;
import app.feedback.util.FeedbackInfo;
import video.report.api.ClickTracker;
import video.report.web.WebViewTracker;

public class FeedbackWebActivity extends WebViewBrowser implements View.OnClickListener {

    /**
     * FLAG_ACTIVITY_NEW_TASK allows launching from a non-activity context.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, FeedbackWebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", FeedbackInfo.buildDclUrl(context));
        context.startActivity(intent);
    }

    @Override
    public void initWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView web, String url) {
                super.onPageFinished(web, url);
                // Only clears the flag that onPageStarted set.
                if (pageLoading) {
                    pageLoading = false;
                }
            }

            @Override
            public void onPageStarted(WebView web, String url, Bitmap bitmap) {
                // The tracker is notified before the default handling, then pageLoading stays true
                // until onPageFinished.
                WebViewTracker.getInstance().onPageStarted(web);
                super.onPageStarted(web, url, bitmap);
                pageLoading = true;
            }

            // Returning true keeps the WebView from loading the url itself; that choice is taken
            // entirely from openOutside.
            @Override
            public boolean shouldOverrideUrlLoading(WebView web, String url) {
                // Same-host pages stay inside this WebView; others open in an outside browser.
                return openOutside(url);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return LayoutResources.dcl_fb_activity_feedback_webpage;
    }

    @Override
    public void initData() {
        configureSettings();
        // The url comes only from the intent extra that launch sets.
        url = getIntent().getStringExtra("url");
        Log.e("FeedbackWebActivity", "url:  " + url);
        webView.loadUrl(url);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        webView = (WebView) findViewById(IdResources.webview);
        toolbar = (Toolbar) findViewById(IdResources.toolbar);
        errorLayout = (LinearLayout) findViewById(IdResources.browser_error_layout);
        // The error layout and the back icon both report clicks to this activity as their
        // View.OnClickListener.
        errorLayout.setOnClickListener(this);
        toolbar.setBackIconClickListener(this);
        webView = (WebView) findViewById(IdResources.webview);
        toolbar.setMenuClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens history for this activity, then passes the click to the tracker.
                openHistory(FeedbackWebActivity.this);
                ClickTracker.getInstance().onViewClicked(v);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1 with result data is examined; the "action" extra must equal "finish" for
        // the page to close.
        if (requestCode == 1 && data != null) {
            String action = data.getExtras().getString("action");
            if (!TextUtils.isEmpty(action) && action.equals("finish")) {
                finish();
            }
        }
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
