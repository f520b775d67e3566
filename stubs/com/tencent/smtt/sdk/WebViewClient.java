// Stand-in for the X5 (TBS) web view client: the page callbacks that X5 gives, with the X5 view; WebView hands them on from the platform client.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;

public class WebViewClient {

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    /** Null lets the view load the resource itself. */
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return null;
    }

    /** False lets the view load the url itself. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
