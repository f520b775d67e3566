/*
 * Declares one transfer call that sends a video tab request and reports the result asynchronously
 * through the supplied callback rather than returning it.
 */
package com.tencent.videocut.picker.txvideo.network

import com.tencent.trpcprotocol.tvc.tvcConfig.tvcConfig.VideoTabReq
import com.tencent.videocut.base.network.interfaces.TransferApi

import app.network.callback2.TransferCallback
import app.network.callback.param.RequestParam as Body
import app.network.callback.param.CallbackParam as Callback

interface TabConfigApi : TransferApi {

    fun getTabConfig(@Body req: VideoTabReq, @Callback callback: TransferCallback)

}
