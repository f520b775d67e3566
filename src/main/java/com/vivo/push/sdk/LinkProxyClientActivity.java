/*
 * An activity that forwards touch and configuration-change events to the shared
 * LinkProxyEventDispatcher instance, while the base activity still handles them as usual.
 */
package com.vivo.push.sdk;

import android.content.res.Configuration;
import android.view.MotionEvent;

import com.vivo.push.sdk.service.LinkProxyActivity;

import h.k.o.a.a.p.LinkProxyEventDispatcher;

public class LinkProxyClientActivity extends LinkProxyActivity {
    // Reports the touch event both before and after it is dispatched.
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // No dispatch result exists yet, so false is passed for it, and the last flag true marks
        // this as the pre-dispatch report.
        LinkProxyEventDispatcher.getInstance().dispatchTouchEvent(this, motionEvent, false, true);
        boolean dispatchTouchEvent = super.dispatchTouchEvent(motionEvent);
        // Reports the real handled result with the last flag false for the post-dispatch call,
        // then returns that result unchanged.
        LinkProxyEventDispatcher.getInstance().dispatchTouchEvent(this, motionEvent, dispatchTouchEvent, false);
        return dispatchTouchEvent;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The dispatcher is notified only after the base class has handled the new configuration.
        LinkProxyEventDispatcher.getInstance().dispatchConfigurationChanged(this, configuration);
    }
}
