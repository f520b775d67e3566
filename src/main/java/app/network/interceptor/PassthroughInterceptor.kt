/*
 * Interceptor that forwards each request unchanged down the OkHttp chain and returns the response.
 */
package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 透传拦截器，直接执行原始请求并返回响应
 */
class PassthroughInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
