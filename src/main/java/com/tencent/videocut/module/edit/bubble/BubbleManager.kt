/*
 * Fetches bubble configuration for the current config environment and exposes it as LiveData.
 * fetchBubbles builds a request carrying the env from ConfigService and sends it through a lazily
 * created transfer API. Each NetworkResponse is then mapped by BubbleResponseMapper, which parses
 * the protobuf body on success and yields null on failure.
 */
package com.tencent.videocut.module.edit.bubble

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.bubble.bubble
import com.tencent.videocut.base.network.NetworkResponse
import com.tencent.videocut.base.service.ConfigService
import app.device.service.TransferApiProvider as NetworkService
import i.t.z

class BubbleManager {
    companion object {
        private const val TAG = "BubbleManager"
    }

    /**
     * Created on first access from fetchBubbles and reused by every later call.
     */
    private val bubbleApi: BubbleNetworkApi by lazy {
        Router.getService(NetworkService::class.java).getTransferApi(BubbleNetworkApi::class.java)
    }

    /**
     * 拉取泡泡配置
     */
    fun fetchBubbles(): LiveData<bubble.Bubble?> {
        val env = Router.getService(ConfigService::class.java).getConfig().env

        val request = bubble.stGetBubblesReq.newBuilder()
            .setEnv(env)
            .build()
        // The mapper runs for every response the source LiveData emits, so observers receive null
        // each time a request fails.
        return Transformations.map(bubbleApi.getWsGuidBubble(request), BubbleResponseMapper())
    }

    private class BubbleResponseMapper : Function<NetworkResponse, bubble.Bubble?> {
        override fun apply(input: NetworkResponse): bubble.Bubble? {
            return if (input.isSuccess()) {
                val body = bubble.stGetBubblesRsp.newBuilder()
                    .mergeFrom(input.getBody()).build()
                Logger.info(TAG, "request result: ${input.getResult()}  body:  $body")
                z.e(body.bubblesMap.values)
            } else {
                null
            }
        }
    }
}
