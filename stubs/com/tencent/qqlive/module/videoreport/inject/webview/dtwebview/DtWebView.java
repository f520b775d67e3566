// Stand-in for the video report SDK's reporting WebView: a plain android WebView (the SDK's page bridge can't be had).
package com.tencent.qqlive.module.videoreport.inject.webview.dtwebview;

import android.content.Context;
import android.webkit.WebView;

public class DtWebView extends WebView {
    public DtWebView(Context context) {
        super(context);
    }
}
