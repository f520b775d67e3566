/*
 * Declares the pre-check and publish calls, each taking a protobuf request and returning LiveData
 * of the raw network response. TxPlatformPublishServiceImpl gets an implementation from
 * TransferApiProvider and decodes the reply bodies itself.
 */
package com.tencent.videocut.module.contribute

import androidx.lifecycle.LiveData

import com.tencent.trpcprotocol.tvc.om_platform_logic.om_platform_logic.omPlatformLogic
import com.tencent.videocut.base.network.interfaces.TransferApi

import app.network.ipc.CmdResponse as NetworkResponse
import app.network.callback.param.RequestParam as Body

interface TxPlatformApi : TransferApi {
    /**
     * 视频文章发布预检查接口
     * */
    fun startArticlePublishPreCheck(@Body body: omPlatformLogic.ArticlePublishPreCheckReq): LiveData<NetworkResponse>

    /**
     * 视频文章发布接口
     * */
    fun startArticlePublish(@Body body: omPlatformLogic.ArticlePublishReq): LiveData<NetworkResponse>

}
