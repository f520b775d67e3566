/*
 * Sends PostRequest objects asynchronously over a lazily built OkHttp client and turns each
 * outcome into an HttpResponse for the caller's ResultCallback. A network failure yields a
 * response that holds only the command. Codes 404 and 500 yield the code and message with no body.
 * Every other code has its body converted to T when the request's callback is a string converter.
 */
package com.tencent.videocut.base.network.transfer

import app.net.callback.HttpResponse
import app.net.callback.StringResponseConverter as IStringConvert
import app.net.callback.ResultCallback
import app.net.client.HttpClientProvider
import app.net.request.PostRequest
import com.tencent.logger.Logger
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response

class OkHttpTransferService {

    private val okHttpClient: OkHttpClient by lazy { HttpClientProvider.createClient() }

    /**
     * If buildRequest returns null, nothing is sent and the callback is never called.
     */
    fun <T> enqueue(request: PostRequest<T>, callback: ResultCallback<T>?) {
        request.buildRequest()?.run {
            Logger.d.c(TAG, "TraceId: ${request.getHeader("Traceid")} requestBody: $this")
            okHttpClient.newCall(this).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Logger.d.a(TAG, "TraceId: ${request.getHeader("Traceid")} Request error ", e)
                    val httpResponse = HttpResponse<T>(request.getCmd())
                    callback?.onResult(httpResponse)
                }

                override fun onResponse(call: Call, response: Response) {
                    // Only 404 and 500 take the error branch, so every other code, including other
                    // 4xx and 5xx codes, is handled as a success.
                    val ret = response.code
                    when (ret) {
                        404,
                        500 -> {
                            val httpResponse = HttpResponse<T>(
                                request.getCmd(),
                                null,
                                ret,
                                response.message
                            )
                            // The response is closed by hand here, while the success branch closes
                            // it through use.
                            response.close()
                            callback?.onResult(httpResponse)
                            Logger.d.b(TAG, "TraceId: ${request.getHeader("Traceid")} Request error, errorCode = $ret")
                        }
                        else -> {
                            response.use {
                                // When request.callback is not a string converter, body stays null
                                // even on success, and a missing response body is converted from
                                // "".
                                val body: T? = (request.callback as? IStringConvert<T>)?.run {
                                    convert(response.body?.string() ?: "")
                                }
                                val httpResponse = HttpResponse<T>(request.getCmd(), body, ret)
                                Logger.d.c(TAG, "TraceId: ${request.getHeader("Traceid")} Request success, errorCode = $ret")
                                callback?.onResult(httpResponse)
                            }
                        }
                    }
                }
            })
        }
    }

    companion object {
        private const val TAG = "HttpTransferService"
    }
}
