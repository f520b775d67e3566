/*
 * Sends command requests over HTTP and turns each reply into a CmdResponse for the caller. init
 * must run first to load the interceptors, and setEnvironment picks the gateway URL. send checks
 * the send interceptors on the calling thread, then returns while a coroutine calls sendRequest.
 * sendRequest POSTs the encoded upstream on the IO dispatcher, and buildResponse decodes the
 * reply. Failures come back as a CmdResponse whose resultMsg holds the error rather than as a
 * thrown exception.
 */
package com.tencent.videocut.base.network.strategy

import android.content.Context
import app.network.ipc.CmdResponse
import app.network.ipc.CmdRequest as NetworkRequest
import app.network.ipc.NetworkStats
import app.net.callback.CmdRequest
import app.net.callback.CmdResponseListener
import app.net.callback.NetworkInitParams
import app.net.callback.toUpstream
import g.i.y.j.k.interceptor.CmdInterceptor
import app.net.enummap.BaseNetworkService
import app.net.client.CmdInterceptorRunner
import app.net.client.HttpClientProvider
import app.device.service.AuthService
import app.device.service.ServerTimeService
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.appHeader.Downstream
import com.tencent.videocut.base.interfaces.NetworkEnv
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

internal class HttpStrategy : BaseNetworkService() {

    companion object {
    }

    /**
     * Every POST goes to this URL; it keeps the pre-publish address until setEnvironment runs.
     */
    private var gatewayUrl: String = "https://pre-api.gateway.example/http/gateway"

    /**
     * The client is built on the first request, not when the strategy is constructed.
     */
    private val okHttpClient: OkHttpClient by lazy {
        HttpClientProvider.createClient()
    }

    /**
     * The getter looks up the service on every access, so each request reads the current
     * accountId.
     */
    private val configService
        get() = Router.getService(AuthService::class.java)

    private val uniqueIdService: ServerTimeService by lazy {
        Router.getService(ServerTimeService::class.java)
    }

    /**
     * Being a set, an interceptor passed twice is kept once.
     */
    private val interceptors = mutableSetOf<CmdInterceptor>()

    private var fallbackId = ""

    override fun init(context: Context, initParams: NetworkInitParams) {
        super.init(context, initParams)
        // Clearing first means a second init replaces the interceptors instead of adding to them.
        interceptors.clear()
        interceptors.addAll(initParams.cmdBusinessInterceptors)
    }

    override fun setEnvironment(networkEnv: NetworkEnv) {
        // When the system property is set it wins, whatever environment is passed.
        gatewayUrl = System.getProperty("tvc.gateway.url") ?: when (networkEnv) {
            NetworkEnv.ENV_TEST -> "https://test-api.gateway.example/http/gateway"
            NetworkEnv.ENV_PRE_PUBLISH -> "https://pre-api.gateway.example/http/gateway"
            NetworkEnv.ENV_OFFICIAL -> "https://api.gateway.example/http/gateway"
        }
    }

    override fun send(request: CmdRequest, listener: CmdResponseListener?) {
        // The server time in milliseconds serves as the sequence id for the interceptors, the
        // upstream and the response.
        val seq = uniqueIdService.getServerTimeMs()
        // When a send interceptor claims the request, nothing is sent and the listener is not
        // called from here.
        if (CmdInterceptorRunner.runSendInterceptors(seq, request, listener, interceptors)) {
            Logger.i("HttpStrategy", "sendRequest is intercepted. req: $request")
            return
        }
        // send returns before the request finishes; the listener is called later from this
        // coroutine.
        CoroutineScope(Dispatchers.Default).launch {
            val responseData = sendRequest(seq, request)
            // When a receive interceptor consumes the response, it is neither reported to
            // NetworkStats nor passed to the listener.
            if (responseData != null && CmdInterceptorRunner.runReceiveInterceptors(responseData, interceptors)) {
                return@launch
            }
            responseData?.let {
                NetworkStats.reportResponse(it)
            }
            listener?.onResponse(seq, responseData)
        }
    }

    // This request type is not sent over HTTP.
    override fun send(request: NetworkRequest, listener: CmdResponseListener?) {
    }

    suspend fun sendRequest(seq: Long, request: CmdRequest): CmdResponse? {
        // execute() blocks, so the call runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            // Prefer the account id, then the fallback id, then the avatar url.
            var opId = configService.accountId
            if (opId.isNullOrEmpty()) {
                opId = fallbackId
            }
            // For example, with an empty accountId and an empty fallbackId, the avatar URL is
            // used, or "" if that is null.
            if (opId.isNullOrEmpty()) {
                opId = configService.getAvatarUrl() ?: ""
            }
            val body = request.toUpstream(seq, opId).toByteArray()
            // The raw bytes are posted with no media type.
            val httpRequest = Request.Builder()
                    .url(gatewayUrl)
                    .post(RequestBody.create(null, body))
                    .build()
            var response: Response? = null
            var exp: Throwable? = null
            // Catching here turns network exceptions into the error response below instead of
            // letting them leave the coroutine.
            kotlin.runCatching {
                response = okHttpClient.newCall(httpRequest).execute()
            }.onFailure {
                exp = it
            }
            // Any HTTP reply, including a non-2xx status, goes to buildResponse.
            response?.let {
                return@withContext buildResponse(seq, request, it)
            } ?: run {
                Logger.e("HttpStrategy", "http 请求异常,cmd =${request.cmd}", exp)
                val errMsg = if (null != exp) {
                    exp?.stackTraceToString() ?: "Http request fail!"
                } else {
                    "Http request fail!"
                }
                return@withContext CmdResponse(
                    seqId = seq,
                    cmd = request.cmd,
                    resultMsg = errMsg
                )
            }
        }
    }

    private fun buildResponse(seq: Long, request: CmdRequest, response: Response): CmdResponse {
        // For example, a 502 reply gives serverCode 502 and the status message as resultMsg, and
        // the body is closed unread.
        if (!response.isSuccessful) {
            Logger.w("HttpStrategy", "http 请求失败,cmd=${request.cmd},errCode=${response.code},errMsg=${response.message}")
            response.close()
            return CmdResponse(
                seqId = seq,
                cmd = request.cmd,
                serverCode = response.code,
                resultMsg = response.message,
            )
        }
        // A missing body yields a null downstream rather than a failure.
        val downstream = kotlin.runCatching {
            response.body?.bytes()?.let {
                Downstream.newBuilder()
                .mergeFrom(it)
                .build()
            }
        }.onFailure {
            Logger.e("HttpStrategy", "http数据解析异常,cmd =${request.cmd}", it)
            // This return leaves buildResponse, so getOrNull only ever sees a successful parse.
            return CmdResponse(
                seqId = seq,
                cmd = request.cmd,
                serverCode = response.code,
                resultMsg = it.stackTraceToString()
            )
        }.getOrNull()

        // Only the first entry of the response list is used, and any others are ignored.
        val first = downstream?.responseList?.firstOrNull()
        // With no entry or head, serverCode becomes -1 and resultMsg becomes "".
        val ret = first?.head?.ret ?: -1
        val msg = first?.head?.msg ?: ""
        val head = first?.head
        val body = first?.body
        return CmdResponse(
            seqId = seq,
            cmd = request.cmd,
            channelCode = 0,
            serverCode = ret,
            localCode = 0,
            resultMsg = msg,
            header = head,
            body = body
        )
    }
}
