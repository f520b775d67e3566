/*
 * Declares the transfer call that sends a red badge guide list request and reports the raw reply
 * through a command response listener.
 */
package com.tencent.videocut.badge

import app.net.callback.CmdResponseListener
import app.network.callback.param.CallbackParam
import app.network.callback.param.RequestParam
import com.tencent.videocut.base.network.interfaces.TransferApi
import trpc.tvc.red_badge_guide.RedBadgeGuide

interface RedBadgeNetworkApi : TransferApi {
    fun getRedBadgeData(
        @RequestParam req: RedBadgeGuide.GetRedBadgeGuideListReq,
        @CallbackParam callback: CmdResponseListener
    )
}
