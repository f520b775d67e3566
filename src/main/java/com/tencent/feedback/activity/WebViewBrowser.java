/*
 * Shows a feedback web page (history list, one item's detail, or FAQ) inside a WebView. The static
 * helpers build a signed URL and a type tag into the intent; initViews finds the views and starts
 * the visit timer, and initData configures the WebView, sets the title from the type and loads the
 * URL. Links on the same host stay in the WebView, others go to the system via ACTION_VIEW. Back
 * steps through WebView history before closing. When no network is available an error panel
 * replaces the page and a tap on it retries the load; on destroy the WebView is torn down and the
 * visit length is reported.
 */
package com.tencent.feedback.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.tencent.feedback.base.BaseActivity;
import com.tencent.feedback.view.Toolbar;

import app.feedback.resources.FeedbackStrings;
import app.feedback.resources.IdResources;
import app.feedback.resources.LayoutResources;
import app.feedback.config.UrlConfig;
import app.sdk.feedback.faq.FaqBannerJsInterface;
import app.sdk.feedback.faq.FaqInterface;
import app.report.ReportEvents;
import app.feedback.util.FeedbackInfo;
import dcl.sdk.core.device.NetworkUtil;
import app.util2.StringUtils;
import app.feedback.util.ToastUtil;
import video.report.api.ClickTracker;
import video.report.web.WebViewTracker;

public class WebViewBrowser extends BaseActivity {

    public WebView webView;

    /**
     * Signed start URL from the intent; openOutside compares link hosts against it, and the
     * error-panel retry reloads it.
     */
    public String url;

    public LinearLayout errorLayout;

    public Toolbar toolbar;

    /**
     * Tag from the intent that picks the title and decides whether onDestroy reports a visit.
     */
    public String type;

    /**
     * Set when a page starts and cleared when one finishes.
     */
    public boolean pageLoading;

    /**
     * Taken in initViews; onDestroy subtracts it from the current time to report how long the page
     * was open.
     */
    public long startTime;

    public static void openHistory(Context from) {
        Intent intent = new Intent(from, WebViewBrowser.class);
        // Path is resolved by UrlConfig and then signed, so the page receives the signed form
        // rather than the bare address.
        String url = UrlConfig.getInstance().h5Url("/user-feedbacks");
        intent.putExtra("url", FeedbackInfo.buildSignedUrl(url));
        intent.putExtra("type", "history");
        // Needed because the caller may pass a plain Context, and Android requires a new task when
        // starting an activity from outside an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
        ReportEvents.reportPageVisit("30003056", "1", "");
    }

    public static void openDetail(Activity from, String id) {
        Intent intent = new Intent(from, WebViewBrowser.class);
        // The id is appended unencoded to the path.
        String url = UrlConfig.getInstance().h5Url("/user-feedbacks/" + id);
        intent.putExtra("url", FeedbackInfo.buildSignedUrl(url));
        intent.putExtra("type", "detail");
        from.startActivity(intent);
    }

    public void configureSettings() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        // No cache is used, so each load fetches from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptEnabled(true);
        // Both objects are exposed to page scripts under the names given here.
        webView.addJavascriptInterface(new FaqInterface(), "faqInterface");
        webView.addJavascriptInterface(new FaqBannerJsInterface(), "faqBannerJsInterface");
        // Mixed-content blocking is set only on API levels above 21.
        if (Build.VERSION.SDK_INT > 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // The client is installed last, after the settings and interfaces are in place.
        initWebViewClient();
    }

    public void initWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (pageLoading) {
                    pageLoading = false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Tracker is told before the default handling and before pageLoading is set.
                WebViewTracker.getInstance().onPageStarted(view);
                super.onPageStarted(view, url, favicon);
                pageLoading = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the link itself.
                return openOutside(url);
            }
        });
    }

    /**
     * 同域页面在此打开，第三方网页交由外部浏览器打开
     */
    public boolean openOutside(String url) {
        // Host match ignores case; if this.url is still null or the link has no host, the match
        // fails and the link is sent outside.
        Uri target = Uri.parse(url);
        String originHost = this.url == null ? null : Uri.parse(this.url).getHost();
        if (originHost != null && originHost.equalsIgnoreCase(target.getHost())) {
            return false;
        }
        try {
            // Returns true even when no app handles the link, so the WebView stays on the current
            // page and only a warning is logged.
            startActivity(new Intent(Intent.ACTION_VIEW, target));
        } catch (ActivityNotFoundException e) {
            Log.w("WebViewBrowser", "no activity for url: " + url);
        }
        return true;
    }

    @Override
    public int getContentViewId() {
        return LayoutResources.dcl_fb_activity_feedback_website;
    }

    @Override
    public void initData() {
        // Toolbar is assigned in initViews, so this method relies on initViews having run first.
        configureSettings();
        type = getIntent().getStringExtra("type");
        // An unknown or missing type leaves the layout's default title.
        if ("history".equals(type)) {
            toolbar.setTitleText(getString(FeedbackStrings.question_feedback_history));
        } else if ("detail".equals(type)) {
            toolbar.setTitleText(getString(FeedbackStrings.feedback_detail));
        } else if ("faq".equals(type)) {
            toolbar.setTitleText(getString(FeedbackStrings.feedback_faq));
        }
        url = getIntent().getStringExtra("url");
        // An empty URL loads nothing and leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            Log.d("WebViewBrowser", "url:  " + url);
            loadPage(url);
        }
    }

    @Override
    public void initViews(Bundle bundle) {
        startTime = System.currentTimeMillis();
        webView = (WebView) findViewById(IdResources.webview);
        errorLayout = (LinearLayout) findViewById(IdResources.browser_error_layout);
        errorLayout.setOnClickListener(this);
        toolbar = (Toolbar) findViewById(IdResources.toolbar);
        toolbar.setBackIconClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both checks run for every click; at most one can match a given id.
        int id = v.getId();
        if (id == IdResources.back) {
            goBack();
        }
        if (id == IdResources.browser_error_layout) {
            // Retries with the stored start URL, not the page the user had reached.
            loadPage(url);
        }
        ClickTracker.getInstance().onClick(v);
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The WebView is emptied and its history cleared before destroy, and the field is
            // nulled so later calls see no WebView.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
        // Any of the three types reports on close, including detail pages, which report no start
        // event; time is in milliseconds.
        if (!StringUtils.isEmpty(type)) {
            long time = System.currentTimeMillis() - startTime;
            ReportEvents.reportPageVisit("30003056", "2", String.valueOf(time));
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            // Back is always consumed here; goBack decides between WebView history and finishing.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Assumes webView is set, so it must not run after onDestroy has nulled it.
     */
    public final void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    public void loadPage(String loadUrl) {
        // Offline, the page is hidden, the error panel shown and a toast raised; nothing is loaded
        // until the panel is tapped.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            errorLayout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            ToastUtil.showToast(mContext, getString(FeedbackStrings.tip_network_error));
        } else {
            errorLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(loadUrl);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Calls the tracker around normal dispatch, first with a placeholder false result and then
        // with the real one.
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
