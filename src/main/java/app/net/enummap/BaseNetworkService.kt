/*
 * Turns typed HTTP requests into POST requests and queues them on an OkHttp-based transfer
 * service. init must run before send, because send goes through the transfer service that init
 * creates; before that, send does nothing. Subclasses extend init by calling super.init. Only POST
 * is handled, and any other method leaves send with no effect and no callback.
 */
package app.net.enummap

import android.content.Context
import app.net.callback.HttpRequest
import app.net.callback.NetworkInitParams
import app.net.callback.RawHttpRequestBody
import app.net.callback.ResultCallback
import app.net.request.PostRequest
import app.util.JsonUtils
import com.tencent.videocut.base.network.interfaces.HttpMethod
import com.tencent.videocut.base.network.transfer.OkHttpTransferService

abstract class BaseNetworkService : NetworkService {
    private var transferService: OkHttpTransferService? = null

    /**
     * The params are not read here. Each call replaces the transfer service with a new one.
     */
    override fun init(context: Context, params: NetworkInitParams) {
        transferService = OkHttpTransferService()
    }

    override fun <T> send(request: HttpRequest<T>, callback: ResultCallback<T>?) {
        when (request.httpMethod) {
            HttpMethod.POST -> {
                val postRequest = PostRequest<T>(
                    url = request.url,
                    cmd = request.cmd,
                    appKey = request.appKey
                )
                // Body, signature headers and response converter are applied only for a
                // RawHttpRequestBody. Any other body type sends a POST carrying only url, cmd and
                // appKey.
                if (request.requestBody is RawHttpRequestBody) {
                    // If JSON conversion yields null, an empty string is sent as the body.
                    postRequest.setBody(JsonUtils.JsonParser.toJson(request.requestBody) ?: "")
                    postRequest.addSignatureHeaders(request.header)
                    postRequest.setCallback(request.responseConverter)
                }
                transferService?.enqueue(postRequest, callback)
            }
            else -> {}
        }
    }
}
