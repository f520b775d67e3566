/*
 * Declares one transfer call that sends an IP guide page request and delivers the outcome through
 * the supplied callback instead of a return value.
 */
package com.tencent.videocut.picker.txvideo.network

import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.videocut.base.network.interfaces.TransferApi

import app.network.callback2.TransferCallback
import app.network.callback.param.RequestParam as Body
import app.network.callback.param.CallbackParam as Callback

interface MaterialIPGuideApi : TransferApi {
    fun getIPGuidePage(@Body req: ipVideoClip.IPGuidePageReq, @Callback callback: TransferCallback)
}
