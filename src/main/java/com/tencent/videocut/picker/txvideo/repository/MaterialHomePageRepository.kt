/*
 * Sends home page, authorization and hot-clip requests through a MaterialClipApi that the router
 * provides, and returns each result as LiveData of RequestResult built with corMap. On success the
 * response body is merged into its protobuf response type and mapped to an app model. On failure
 * the result carries resultCode and resultMsg. getHomePageModelLiveData and loadHomePage send the
 * same empty request and differ only in how they map the response.
 */
package com.tencent.videocut.picker.txvideo.repository

import androidx.lifecycle.LiveData
import app.core.editor.picker.recommend.data.IpRecommendItem
import app.core.editor.picker.recommend.data.toIpRecommendItem
import app.device.service.TransferApiProvider
import app.material.model.HotMaterialClipModel
import app.material.model.MaterialHomePageModel
import app.material.model.PageInfo
import app.picker.result.RequestResult
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip.VideoAuthorizeReq
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip.VideoClipHomePageReq
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip.VideoClipHomePageRsp
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip.VideoHotClipListReq
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip.VideoHotClipListRsp
import com.tencent.videocut.picker.txvideo.network.MaterialClipApi
import com.tencent.videocut.utils.corMap
import ip.video.clip.mapper.toHotMaterialClipModel
import ip.video.clip.mapper.toMaterialHomePageModel
import ip.video.clip.mapper.toPageInfo
class MaterialHomePageRepository {

    /**
     * Resolved once per instance and shared by all four requests.
     */
    private val materialClipApi = Router.getService(TransferApiProvider::class.java)
        .getTransferApi(MaterialClipApi::class.java)

    /**
     * Maps the whole home page response into one MaterialHomePageModel.
     */
    fun getHomePageModelLiveData(): LiveData<RequestResult<MaterialHomePageModel>> {
        val req = VideoClipHomePageReq.newBuilder().build()
        return materialClipApi.getHomePageData(req).corMap(transform = {
            if (it.isSuccess) {
                val response = VideoClipHomePageRsp.newBuilder().mergeFrom(it.body).build()
                RequestResult.success(response.toMaterialHomePageModel())
            } else {
                RequestResult.failure(it.resultCode(), it.resultMsg)
            }
        })
    }

    /**
     * The home page's IP collection (films and series with cover, year and actors), as the
     * script-to-video page recommends them.
     */
    fun loadHomePage(): LiveData<RequestResult<List<IpRecommendItem>>> {
        val req = VideoClipHomePageReq.newBuilder().build()
        return materialClipApi.getHomePageData(req).corMap(transform = {
            if (it.isSuccess) {
                val response = VideoClipHomePageRsp.newBuilder().mergeFrom(it.body).build()
                // Each IP collection entry is mapped on its own and server order is kept, so an
                // empty collection gives a successful empty list.
                RequestResult.success(response.ipCollectionList.map { ip -> ip.toIpRecommendItem() })
            } else {
                RequestResult.failure(it.resultCode(), it.resultMsg)
            }
        })
    }

    fun materialAuth(): LiveData<RequestResult<Boolean>> {
        // The default instance is a request with no fields set.
        val req = VideoAuthorizeReq.getDefaultInstance()
        val liveData = materialClipApi.materialAuthorize(req).corMap(transform = {
            if (it.isSuccess) {
                // The body is not parsed; the success flag alone produces true, and failures never
                // yield false but a failure result instead.
                RequestResult.success(true)
            } else {
                RequestResult.failure(it.resultCode(), it.resultMsg)
            }
        })
        return liveData
    }

    /**
     * The caller supplies the page to fetch; pageInfo is converted to the protobuf page info
     * before sending, and the reply is mapped to HotMaterialClipModel.
     */
    fun getHotMaterialClipLiveData(pageInfo: PageInfo): LiveData<RequestResult<HotMaterialClipModel>> {
        val req = VideoHotClipListReq.newBuilder()
            .setPageInfo(pageInfo.toPageInfo())
            .build()
        return materialClipApi.getHotClipData(req).corMap(transform = {
            if (it.isSuccess) {
                val data = VideoHotClipListRsp.newBuilder().mergeFrom(it.body).build()
                RequestResult.success(data.toHotMaterialClipModel())
            } else {
                RequestResult.failure(it.resultCode(), it.resultMsg)
            }
        })
    }
}
