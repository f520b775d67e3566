/*
 * A process-wide receiver for clock and time-zone changes that forwards either one to
 * ToggleTransform.cancelPull. register adds it once, through the application context.
 */
package com.tencent.ft.strategy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.ft.op.ToggleTransform;

/**
 * Pulls again when the clock or the time zone is changed, so the stored server time is fresh.
 */
public class TimeChangeReceiver extends BroadcastReceiver {

    public static final TimeChangeReceiver instance = new TimeChangeReceiver();

    public static TimeChangeReceiver getInstance() {
        return instance;
    }

    public boolean registered = false;

    /**
     * Checked under the lock, so repeated or concurrent calls register the receiver only once.
     */
    public synchronized void register(Context context) {
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        context.getApplicationContext().registerReceiver(this, filter);
        registered = true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both actions are handled alike, and the intent is not inspected.
        ToggleTransform.getInstance().cancelPull();
    }
}
