/*
 * An abstract base for activities that fixes the order of setup for subclasses. It removes the
 * title bar, inflates the layout id the subclass returns, then calls initViews and initData. Each
 * touch event is reported to ClickTracker once before normal dispatch and once after it, and
 * configuration changes are forwarded to ClickTracker as well.
 */
package com.tencent.feedback.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import video.report.api.ClickTracker;

public abstract class BaseActivity<P extends BasePresenter> extends Activity implements View.OnClickListener {
    public Activity mContext;
    public P presenter;

    public abstract int getContentViewId();

    public abstract void initViews(Bundle savedInstanceState);

    public abstract void initData();

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws at
        // this call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getContentViewId());
        // Assigned before initViews and initData so that subclasses can already use mContext
        // inside them.
        mContext = this;
        initViews(savedInstanceState);
        initData();
    }

    @Override
    public abstract void onClick(View v);

    @Override
    public boolean dispatchTouchEvent(MotionEvent event){
        ClickTracker.getInstance().onDispatchTouchEvent(this, event, false, true);
        boolean ret = super.dispatchTouchEvent(event);
        // The second report carries whether the view hierarchy consumed the event, which is only
        // known after super has dispatched it.
        ClickTracker.getInstance().onDispatchTouchEvent(this, event, ret, false);
        return ret;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ClickTracker.getInstance().onConfigurationChanged(this, newConfig);
    }
}
