/*
 * Fetches tag lists and paged clip groups for a given cid and lid through a transfer API that the
 * router provides. Tag lists come back through a callback that receives either a parsed
 * VideoIPTagRsp or an error code and message pair. Clip groups come back as LiveData of Result,
 * built from the raw command response through corMap. In both paths the response body is merged
 * into a protobuf builder only when the response reports success; otherwise the error is logged
 * and passed on.
 */
package com.tencent.videocut.picker.txvideo.repository

import androidx.lifecycle.LiveData
import app.guide.util.getAppString
import app.device.service.TransferApiProvider
import app.material.model.MaterialGroupClipModel
import app.material.model.PageInfo
import app.net.callback.CmdResponseListener
import app.network.ipc.CmdResponse
import app.res4.StringResources
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip.Actor
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip.VideoIPAggregateListReq
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip.VideoIPAggregateListRsp
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip.VideoIPTagReq
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip.VideoIPTagRsp
import com.tencent.videocut.picker.txvideo.network.MaterialGroupApi
import com.tencent.videocut.utils.corMap
import ip.video.clip.mapper.toMaterialGroupClipModel
import ip.video.clip.mapper.toPageInfo
class MaterialGroupPageRepository {
    /**
     * Resolved once per repository instance, so both requests share the same API object.
     */
    private val materialGroupApi = Router.getService(TransferApiProvider::class.java)
        .getTransferApi(MaterialGroupApi::class.java)

    fun loadTagList(
        cid: String,
        lid: String,
        callback: (data: VideoIPTagRsp?, errorResult: Pair<Int, String>?) -> Unit
    ) {
        val req = VideoIPTagReq.newBuilder()
            .setCid(cid)
            .setLid(lid)
            .build()
        // TagListCallback turns the raw command response into the two-argument callback, passing
        // exactly one non-null argument for each response.
        materialGroupApi.getTabList(req, TagListCallback(callback))
    }

    fun getMaterialGroupClipLiveData(
        tag: String,
        actorList: List<Actor>,
        pageInfo: PageInfo,
        cid: String,
        lid: String
    ): LiveData<Result<MaterialGroupClipModel>> {
        val req = VideoIPAggregateListReq.newBuilder()
            .setPageInfo(pageInfo.toPageInfo())
            // The "all" tag is requested as an empty tag
            .setTag(if (tag == getAppString(StringResources.material_group_tag_all)) "" else tag)
            .setCid(cid).setLid(lid)
            .addAllActors(actorList.map { it.id })
            .build()
        // corMap maps each command response to a Result, so observers get either the parsed model
        // or a failure.
        return materialGroupApi.getMaterialGroupClip(req).corMap(transform = {
            if (it.isSuccess) {
                val data = VideoIPAggregateListRsp.newBuilder().mergeFrom(it.body).build()
                Result.success(data.toMaterialGroupClipModel())
            } else {
                Logger.d(
                    TAG,
                    "getTagAndActorList errorCode=${it.resultCode()}  errorMsg=${it.resultMsg}"
                )
                // The failure carries the server's result code and message, so observers can tell
                // request errors apart by code.
                Result.failure(RequestFailedException(it.resultCode(), it.resultMsg))
            }
        })
    }

    companion object {
        private const val TAG = "MaterialGroupPageRepository"
    }

    /**
     * Holds the caller's lambda and calls it once per response it receives.
     */
    private class TagListCallback(private val callback: (data: VideoIPTagRsp?, errorResult: Pair<Int, String>?) -> Unit) :
        CmdResponseListener {
        override fun onResponse(seq: Long, response: CmdResponse?) {
            // A null response is treated as a failure, not as a crash.
            if (response?.isSuccess == true) {
                val data = VideoIPTagRsp.newBuilder().mergeFrom(response.body).build()
                callback(data, null)
            } else {
                Logger.d(
                    TAG, "getTagAndActorList errorCode=${response?.resultCode()} " +
                            "errorMsg=${response?.resultMsg}"
                )
                // When the response itself is null, both fallbacks apply and the error pair is (0,
                // "").
                callback(
                    null,
                    Pair(response?.resultCode() ?: 0, response?.resultMsg ?: "")
                )
            }
        }
    }
}
