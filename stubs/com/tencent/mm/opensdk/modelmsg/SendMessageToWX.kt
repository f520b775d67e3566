// Stand-in for the WeChat OpenSDK (outside service): the share request to a chat or the timeline and its answer.
package com.tencent.mm.opensdk.modelmsg

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp

class SendMessageToWX {
    class Req : BaseReq() {
        @JvmField var message: WXMediaMessage? = null
        @JvmField var scene: Int = WXSceneSession
        @JvmField var userOpenId: String? = null
        override val type: Int get() = ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX

        companion object {
            const val WXSceneSession = 0
            const val WXSceneTimeline = 1
        }
    }

    class Resp : BaseResp() {
        override val type: Int get() = ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX
    }
}
