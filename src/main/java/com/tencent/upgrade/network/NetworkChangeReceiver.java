/*
 * Listens for connectivity-change broadcasts and only logs the current network type when one
 * arrives. A single shared receiver is created when the class loads, and register attaches that
 * shared object, not the caller, to the given context.
 */
package com.tencent.upgrade.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import app.modules.upgrade.util.NetworkUtil;
import app.modules.upgrade.util.UpgradeLog;

public class NetworkChangeReceiver extends BroadcastReceiver {

    public static NetworkChangeReceiver instance;

    static {
        instance = new NetworkChangeReceiver();
    }

    public void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registers the static instance rather than this, so calling register through any object
        // still attaches the one shared receiver.
        context.registerReceiver(instance, filter);
    }

    /**
     * Synchronized on the receiver object, so overlapping deliveries to the shared instance run
     * one at a time.
     */
    @Override
    public synchronized void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            UpgradeLog.log("NetworkChangeReceiver",
                  "network type = " + NetworkUtil.getNetworkType());
        }
    }
}
