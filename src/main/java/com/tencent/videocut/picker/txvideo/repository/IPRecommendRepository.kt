/*
 * Fetches the recommended IP list over a transfer API and exposes it as LiveData. Each response
 * becomes either a success holding the converted items or an error carrying the response's code
 * and message.
 */
package com.tencent.videocut.picker.txvideo.repository

import androidx.lifecycle.LiveData

import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.videocut.picker.txvideo.network.MaterialSearchApi
import com.tencent.videocut.utils.liveData

import app.device.service.TransferApiProvider as NetworkCacheService
import common.framework.base.picker.ip.converter.IpItemConverter
import common.framework.base.picker.ip.model.RecommendIpItem
import common.framework.base.picker.ip.data.DebouncedClickListener

class IPRecommendRepository {

    private val materialSearchApi = Router.getService(NetworkCacheService::class.java)
        .getTransferApi(MaterialSearchApi::class.java)

    fun getRecommendIpLiveData(): LiveData<DebouncedClickListener<List<RecommendIpItem>>> {
        // The request is built with no fields set.
        val request = ipVideoClip.VideoIPRecommendReq.newBuilder().build()

        return materialSearchApi.getRecommendIpList(request)
            .liveData { resp ->
                if (resp.isSuccess()) {
                    // The body bytes are merged into the response message, and each recommendation
                    // is converted with IpItemConverter in list order.
                    val rsp = ipVideoClip.VideoIPRecommendRsp.newBuilder().mergeFrom(resp.body()).build()
                    DebouncedClickListener.success(rsp.ipRecommendsList.map { IpItemConverter.convert(it) })
                } else {
                    // A failed response yields no items, only its error code and message.
                    DebouncedClickListener.error(resp.errorCode(), resp.errorMessage())
                }
            }
    }
}
