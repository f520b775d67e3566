/*
 * A process-wide receiver that records connectivity in ToggleInternalSetting as 1 or 0 and hands
 * reconnects to ToggleTransform. register sets the state at once, because the receiver only learns
 * of later changes.
 */
package com.tencent.ft.strategy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.tencent.ft.common.ToggleInternalSetting;
import com.tencent.ft.op.ToggleTransform;
import com.tencent.ft.utils.DeviceUtils;

/**
 * Keeps the network state and pulls again when the network comes back.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    public static final NetworkChangeReceiver instance = new NetworkChangeReceiver();

    public static NetworkChangeReceiver getInstance() {
        return instance;
    }

    public boolean registered = false;

    /**
     * Synchronized around the registered flag, so repeated or concurrent calls register only once,
     * while the state is refreshed on every call. The application context keeps the registration
     * off the caller's lifetime.
     */
    public synchronized void register(Context context) {
        ToggleInternalSetting.getInstance().setNetworkState(DeviceUtils.isNetworkConnected(context) ? 1 : 0);
        if (registered) {
            return;
        }
        context.getApplicationContext().registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registered = true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered here is ignored.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        boolean connected = DeviceUtils.isNetworkConnected(context);
        ToggleInternalSetting.getInstance().setNetworkState(connected ? 1 : 0);
        // Only a reconnect reaches ToggleTransform; a loss just records 0.
        if (connected) {
            ToggleTransform.getInstance().onNetworkChanged();
        }
    }
}
