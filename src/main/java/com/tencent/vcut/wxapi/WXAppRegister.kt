/*
 * Broadcast receiver that registers the app ID with the WeChat OpenSDK on every intent it
 * receives, and logs any exception instead of letting it leave onReceive.
 */
package com.tencent.vcut.wxapi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.tencent.logger.Logger
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXAppRegister : BroadcastReceiver() {
    companion object {

    }

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            val api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false)
            api.registerApp("YOUR_WX_APP_ID")
        } catch (e: Exception) {
            Logger.logThrowable("WXAppRegister", e)
        }

    }
}
