/*
 * Declares two ipVideoClip requests for grouped material with different result styles. The tab
 * list is answered through a CmdResponseListener, while the aggregate clip list comes back as a
 * LiveData of CmdResponse.
 */
package com.tencent.videocut.picker.txvideo.network

import androidx.lifecycle.LiveData
import app.network.ipc.CmdResponse
import app.net.callback.CmdResponseListener
import app.network.callback.param.CallbackParam
import app.network.callback.param.RequestParam
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.videocut.base.network.interfaces.TransferApi

interface MaterialGroupApi : TransferApi {

    fun getTabList(@RequestParam req: ipVideoClip.VideoIPTagReq, @CallbackParam cb: CmdResponseListener)

    fun getMaterialGroupClip(@RequestParam req: ipVideoClip.VideoIPAggregateListReq): LiveData<CmdResponse>

}
