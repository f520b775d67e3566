/*
 * Sends article pre-check and publish requests and turns the raw network replies into typed
 * results. Each public method builds a protobuf request and passes it to the lazily built
 * TxPlatformApi proxy. It then binds the returned LiveData to a new MediatorLiveData through an
 * observer. The observer decodes the body on success, or keeps the response code and message on
 * failure, and posts the outcome into that mediator for callers. Only the proxy is shared between
 * calls, so each call gets its own result stream.
 */
package com.tencent.videocut.module.contribute.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer as LiveDataObserver

import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.Service
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.tvc.om_platform_logic.om_platform_logic.omPlatformLogic
import com.tencent.videocut.module.contribute.TxPlatformApi
import com.tencent.videocut.utils.safeAddSource as bindSource
import app.device.service.TransferApiProvider
import app.network.ipc.CmdResponse as NetworkResponse
import app.common.core.module.publish.ArticlePublishParams
import app.core.base.module.copyright.model.OMResult as ResultData
import app.common.core.module.publish.TxPlatformPublishService

@Service(mode = Service.Mode.LAZY_SINGLETON)
class TxPlatformPublishServiceImpl : TxPlatformPublishService {

    companion object {
        private const val TAG = "TxPlatformPublishServiceImpl"
    }

    override fun onCreate() {}

    /**
     * The API proxy is built on first use, so TransferApiProvider is looked up only when a request
     * is actually made.
     */
    private val tencentPlatformApiLazy = lazy {
        Router.getService(TransferApiProvider::class.java).getTransferApi(TxPlatformApi::class.java)
    }

    /**
     * The first read runs the lazy lookup above, and later reads reuse the same proxy.
     */
    private val tencentPlatformApi: TxPlatformApi by tencentPlatformApiLazy

    override fun startArticlePublishPreCheck(): LiveData<ResultData<Boolean>> {
        val resultLiveData = MediatorLiveData<ResultData<Boolean>>()
        // The pre-check request is built with no fields set.
        val request = omPlatformLogic.ArticlePublishPreCheckReq.newBuilder().build()

        val liveData = tencentPlatformApi.startArticlePublishPreCheck(request)
        // The observer holds resultLiveData and posts the decoded outcome into it, which ties the
        // raw stream to the typed one returned.
        resultLiveData.bindSource(liveData, PreCheckObserver(resultLiveData))
        return resultLiveData
    }

    override fun startArticlePublish(params: ArticlePublishParams): LiveData<ResultData<String>> {
        val resultLiveData = MediatorLiveData<ResultData<String>>()
        // Each field of params is copied into the request as is; nothing is checked or defaulted
        // here.
        val request = omPlatformLogic.ArticlePublishReq.newBuilder()
            .setTitle(params.title)
            .setCoverUrl(params.coverUrl)
            .setVideoId(params.videoId)
            .setVideoSha(params.videoSha)
            .setDuration(params.duration)
            .setFileSize(params.fileSize)
            .setWidth(params.width)
            .setHeight(params.height)
            .build()

        val liveData = tencentPlatformApi.startArticlePublish(request)
        resultLiveData.bindSource(liveData, ArticlePublishObserver(resultLiveData))
        return resultLiveData
    }

    /**
     * A null response is handled like a failed one, giving a failure result whose code and message
     * are both null.
     */
    class PreCheckObserver(private val liveData: MediatorLiveData<ResultData<Boolean>>) :
        LiveDataObserver<NetworkResponse?> {
        override fun onChanged(value: NetworkResponse?) {
            if (value != null && value.isSuccess) {
                // The body is merged into a fresh builder, and the flag is read from that builder
                // without calling build().
                val rsp = omPlatformLogic.ArticlePublishPreCheckRsp.newBuilder()
                    .mergeFrom(value.body)
                // postValue hands the value over to the main thread, so the source may emit on any
                // thread.
                liveData.postValue(ResultData.success(rsp.outrangeOfDay))
                Logger.d(TAG, "startArticlePublishPreCheck, outRange: ${rsp.outrangeOfDay}")
            } else {
                liveData.postValue(ResultData.failure(value?.resultCode(), value?.resultMsg))
                Logger.e(TAG, "startArticlePublishPreCheck, 预检查失败，code: ${value?.resultCode()}，" +
                        " msg: ${value?.resultMsg}")
            }
        }
    }

    class ArticlePublishObserver(private val liveData: MediatorLiveData<ResultData<String>>) :
        LiveDataObserver<NetworkResponse?> {
        override fun onChanged(value: NetworkResponse?) {
            if (value != null && value.isSuccess) {
                val rsp = omPlatformLogic.ArticlePublishRsp.newBuilder()
                    .mergeFrom(value.body)
                // On success the result carries the publish id from the reply.
                liveData.postValue(ResultData.success(rsp.id))
                Logger.d(TAG, "startArticlePublish, publishId: ${rsp.id}")
            } else {
                liveData.postValue(ResultData.failure(value?.resultCode(), value?.resultMsg))
                Logger.e(TAG, "startArticlePublish, 发布失败，code: ${value?.resultCode()}，" +
                        " msg: ${value?.resultMsg}")
            }
        }
    }
}
