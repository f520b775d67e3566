package com.tencent.videocut.picker.txvideo.network

import com.tencent.trpcprotocol.tvc.tvcConfig.tvcConfig.VideoTabReq
import com.tencent.videocut.base.network.interfaces.TransferApi

import common.framework.base.network.transfer.api.TransferCallback
import common.framework.base.network.transfer.api.annotation.Body
import common.framework.base.network.transfer.api.annotation.Callback

interface TabConfigApi : TransferApi {

    /**
     * The request goes as the body, and the result is delivered asynchronously through the
     * callback.
     */
    fun getTabConfig(@Body req: VideoTabReq, @Callback callback: TransferCallback)

}
