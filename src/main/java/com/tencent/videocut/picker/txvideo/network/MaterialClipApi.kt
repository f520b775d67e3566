/*
 * Declares three clip requests (home page data, the hot clip list and material authorization),
 * each taking one ipVideoClip request message and returning a LiveData of CmdResponse instead of
 * taking a callback.
 */
package com.tencent.videocut.picker.txvideo.network

import androidx.lifecycle.LiveData
import app.network.ipc.CmdResponse
import app.network.callback.param.RequestParam
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.videocut.base.network.interfaces.TransferApi

interface MaterialClipApi : TransferApi {

    fun getHomePageData(@RequestParam req: ipVideoClip.VideoClipHomePageReq): LiveData<CmdResponse>

    fun getHotClipData(@RequestParam req: ipVideoClip.VideoHotClipListReq): LiveData<CmdResponse>

    fun materialAuthorize(@RequestParam req: ipVideoClip.VideoAuthorizeReq): LiveData<CmdResponse>

}
