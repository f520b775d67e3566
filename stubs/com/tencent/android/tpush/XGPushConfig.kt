// Stand-in for the XG (TPNS) push SDK (outside service): keeps the app's push settings; no push server here, so there is never a token.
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

    /** The device token that registration would have given; none without a push server. */
    @JvmStatic
    fun getToken(context: Context): String? = null

    /** The vendor channel token (vivo and others); none here. */
    @JvmStatic
    fun getOtherPushToken(context: Context): String? = null
}
