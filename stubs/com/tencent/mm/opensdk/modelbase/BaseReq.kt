// Stand-in for the WeChat OpenSDK (outside service): a request to or from WeChat.
package com.tencent.mm.opensdk.modelbase

abstract class BaseReq {
    @JvmField var transaction: String? = null
    @JvmField var openId: String? = null
    abstract val type: Int
}
