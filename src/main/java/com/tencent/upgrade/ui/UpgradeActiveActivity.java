/*
 * Shows a web page whose address arrives as the "url" intent extra. onCreate inflates the layout,
 * finds the WebView, configures it through initWebView and only then loads the page, so every
 * setting is in place before the first request. Touch and configuration events are passed to the
 * click reporter around normal handling.
 */
package com.tencent.upgrade.ui;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tencent.report.sdk.event.collect.ClickReporter;
import app.modules.res.R;
import app.modules.upgrade.util.UpgradeLog;

public class UpgradeActiveActivity extends Activity {

    public WebView webView;


    /**
     * Must run after webView is assigned from the layout, since it dereferences the field at once.
     * JavaScript and DOM storage are turned on while access to local files from the page is turned
     * off.
     */
    public void initWebView() {
        WebSettings websetting = webView.getSettings();
        websetting.setJavaScriptEnabled(true); // 设置是否支持
        // JavaScript，默认为false
        websetting.setPluginState(WebSettings.PluginState.ON); // 设置插件是否可用，默认为false
        websetting.setUseWideViewPort(true); // 设置是否支持广泛的视区，默认为false
        websetting.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // 应用可以访问文件数据库
        websetting.setAllowFileAccess(false); // 设置是否支持访问 File Uri，默认为true
        // Both file-URL flags are cleared together with file access, so a page loaded from a file
        // URL cannot read other files or reach other origins.
        websetting.setAllowFileAccessFromFileURLs(false);
        websetting.setAllowUniversalAccessFromFileURLs(false);
        // 允许js弹出窗口
        websetting.setJavaScriptCanOpenWindowsAutomatically(true); // 设置是否允许 JavaScript
        // 自动打开窗口，默认为false
        // 支持自动加载图片
        websetting.setLoadsImagesAutomatically(true);
        // 设置编码格式
        websetting.setDefaultTextEncodingName("utf-8");
        // 缓存模式
        websetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 启动DOM storage API功能
        websetting.setDomStorageEnabled(true);

        // 提高渲染优先级
        webView.getSettings().setRenderPriority(
                WebSettings.RenderPriority.HIGH);
        // 不阻止加载网络图片
        webView.getSettings().setBlockNetworkImage(false);
        // Applied from API 21. Blocks an https page from loading http subresources.
        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed content mode only exists from API 21, so earlier versions skip this call.
            websetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Removes these three named JavaScript interfaces so that pages cannot call them through
        // the enabled JavaScript.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        // Remote debugging of web contents is turned on only for a debuggable build on API 19 or
        // newer.
        if (Build.VERSION.SDK_INT >= 19
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_success_active);
        // getStringExtra returns null when no url extra was passed, and that value is logged and
        // handed to loadUrl unchanged.
        String url = getIntent().getStringExtra("url");
        UpgradeLog.log(url);
        webView = findViewById(R.id.web_view);
        initWebView();
        webView.loadUrl(url);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is reported before dispatch with a false result, then again afterwards with
        // the real handled flag, so each touch is reported twice.
        ClickReporter.getInstance().reportTouchEvent(this, ev, false, true);
        boolean result = super.dispatchTouchEvent(ev);
        ClickReporter.getInstance().reportTouchEvent(this, ev, result, false);
        return result;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ClickReporter.getInstance().reportConfigurationChanged(this, newConfig);
    }
}
