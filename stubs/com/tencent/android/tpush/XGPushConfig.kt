// Stand-in for the XG (TPNS) push SDK (outside service): takes the app's push settings; the token is the one registration gave (XGPushManager), none without a push server.
package com.tencent.android.tpush

import android.content.Context

object XGPushConfig {
    class Build(context: Context) {
        fun setLogLevel(level: Int): Build = this
    }

    @JvmStatic
    fun enablePullUpOtherApp(context: Context, enable: Boolean) {}

    @JvmStatic
    fun enableDebug(context: Context, debug: Boolean) {}

    @JvmStatic
    fun setAccessId(context: Context, id: Long) {}

    @JvmStatic
    fun setAccessKey(context: Context, key: String) {}

    /** The device token that registration gave; none without a push server. */
    @JvmStatic
    fun getToken(context: Context): String? = XGPushManager.token

    /** The vendor channel token (vivo and others); none here. */
    @JvmStatic
    fun getOtherPushToken(context: Context): String? = null
}
