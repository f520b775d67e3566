// Stand-in for the video report SDK's reporting X5 web view: the X5 stand-in view (the SDK's page bridge can't be had).
package com.tencent.qqlive.module.videoreport.inject.webview.dtwebview;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

public class DtX5WebView extends WebView {
    public DtX5WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
