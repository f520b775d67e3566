// Stand-in for the WeChat OpenSDK (outside service): the app's handle on WeChat.
package com.tencent.mm.opensdk.openapi

import android.content.Intent
import com.tencent.mm.opensdk.modelbase.BaseReq

interface IWXAPI {
    val isWXAppInstalled: Boolean

    val wxAppSupportAPI: Int

    fun registerApp(appId: String?): Boolean

    fun unregisterApp()

    fun detach()

    fun sendReq(req: BaseReq?): Boolean

    fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler?): Boolean
}
