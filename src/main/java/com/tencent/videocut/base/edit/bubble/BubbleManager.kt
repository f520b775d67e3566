/*
 * Fetches one bubble from the network and exposes it as LiveData. fetchBubbles builds a request
 * carrying the current network environment and sends it through the API. It then maps the raw
 * command response to a parsed bubble. A failed response, or a successful one with an empty map,
 * yields null.
 */
package com.tencent.videocut.base.edit.bubble

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.bubble.bubble
import app.network.ipc.CmdResponse
import app.device.service.NetworkService
import app.device.service.TransferApiProvider

class BubbleManager {
    companion object {}

    /**
     * Resolved through the router on first use, so the service lookup only happens once
     * fetchBubbles is called.
     */
    val bubbleApi by lazy {
        Router.getService(TransferApiProvider::class.java).getTransferApi(BubbleNetworkApi::class.java)
    }

    fun fetchBubbles(): LiveData<bubble.Bubble?> {
        val req = bubble.stGetBubblesReq.newBuilder()
            .setEnv(Router.getService(NetworkService::class.java).getNetworkEnv().env)
            .build()
        // Transformations.map applies the mapper on the main thread each time the source emits,
        // and it only runs while the result is observed.
        return Transformations.map(bubbleApi.getWsGuidBubble(req), BubbleResultMapper())
    }

    private class BubbleResultMapper : Function<CmdResponse, bubble.Bubble?> {
        override fun apply(url: CmdResponse): bubble.Bubble? {
            return if (url.isSuccess) {
                val body = bubble.stGetBubblesRsp.newBuilder()
                    .mergeFrom(url.body)
                    .build()
                Logger.i("BubbleManager", "request result: ${url.resultMsg}  body:  $body")
                // The map's iteration order decides which bubble comes first; any other entries
                // are dropped.
                return body.bubblesMap.values.firstOrNull()
            } else null
        }
    }
}
