/*
 * Wraps the red badge network call and turns a raw command reply into either a parsed guide list
 * response or null. The API proxy is resolved through Router only on first use.
 */
package com.tencent.videocut.badge

import app.network.ipc.CmdResponse
import app.net.callback.CmdResponseListener
import app.device.service.TransferApiProvider
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import trpc.tvc.red_badge_guide.RedBadgeGuide

internal class RedBadgeRepository{

    val api: RedBadgeNetworkApi by lazy {
        Router.getService(TransferApiProvider::class.java).getTransferApi(RedBadgeNetworkApi::class.java)
    }

    fun fetchBadgeGuides(callback: (RedBadgeGuide.GetRedBadgeGuideListRsp?) -> Unit) {
        // The request carries no fields and is sent with default values.
        val req = RedBadgeGuide.GetRedBadgeGuideListReq
            .newBuilder()
            .build()
        api.getRedBadgeData(req, object : CmdResponseListener {
            override fun onResponse(seqId: Long, response: CmdResponse?) {
                // A null response counts as a failure. On success, the body is merged into a fresh
                // builder to parse it.
                if (response?.isSuccess == true) {
                    callback(
                        RedBadgeGuide.GetRedBadgeGuideListRsp
                            .newBuilder()
                            .mergeFrom(response.body)
                            .build()
                    )
                } else {
                    Logger.e(
                        "RedBadgeRepository",
                        "GetRedBadgeGuideListRsp errorCode:${response?.resultCode()},errorMsg:${response?.resultMsg}"
                    )
                    // Callers get null for any failure, which RedBadgeManager logs before keeping
                    // its old list.
                    callback(null)
                }
            }
        })
    }
}
