/*
 * Interceptor that proceeds with the unchanged request; any IOException from chain.proceed
 * propagates, as @Throws declares for Java callers.
 */
package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * 直接执行原始请求的拦截器
 */
class ProceedInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
