/*
 * Tracks whether the app is in the foreground by counting started activities. register hooks the
 * listener into the Application once. A start that lifts the count from zero sets app state 0 in
 * ToggleInternalSetting. The stop that brings the count back to zero calls
 * ToggleTransform.onAppLeave.
 */
package com.tencent.ft.strategy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.tencent.ft.common.ToggleInternalSetting;
import com.tencent.ft.op.ToggleTransform;

/**
 * Counts the started activities: when the last one stops, the app has left the foreground.
 */
public class ActivityLifeCycleListener implements Application.ActivityLifecycleCallbacks {

    public static final ActivityLifeCycleListener instance = new ActivityLifeCycleListener();

    public static ActivityLifeCycleListener getInstance() {
        return instance;
    }

    public boolean registered = false;
    public int startedCount = 0;

    public synchronized void register(Context context) {
        // Repeated calls do nothing. A context whose application context is not an Application
        // leaves it unregistered, and a later call may still register it.
        if (registered || !(context.getApplicationContext() instanceof Application)) {
            return;
        }
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
        registered = true;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old value: going from 0 to 1 sets the state, while going
        // from 1 to 2 does not.
        if (startedCount++ == 0) {
            ToggleInternalSetting.getInstance().setAppState(0);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going below zero. For example, an activity started before
        // registration stops while the count is 0, and that stop is ignored.
        if (startedCount > 0 && --startedCount == 0) {
            ToggleTransform.getInstance().onAppLeave();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
