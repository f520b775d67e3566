/*
 * Routes every call on the proxied interface to a handler generated for that method and returns
 * the handler's result. Handlers are cached in a concurrent map keyed by method name, so
 * reflection runs once per name.
 */
package app.network.proxy

import com.tencent.videocut.base.network.transfer.proxy.ApiMethod
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentSkipListMap

/**
 * API调用的动态代理处理器，处理所有的API请求。
 */
class ApiProxyHandler : InvocationHandler {
    private val apiMethods: ConcurrentSkipListMap<String, ApiMethod<*>> = ConcurrentSkipListMap()

    private fun invokeApi(method: Method, args: Array<Any?>): Any? {
        val apiMethod = findApiMethod(method)
        return apiMethod?.invoke(args)
    }

    // A method without parameters is called with a null args array.
    override fun invoke(proxy: Any?, method: Method, args: Array<Any?>?): Any? {
        return invokeApi(method, args ?: emptyArray())
    }

    // 根据方法名匹配当前方法对应的解析器
    fun findApiMethod(method: Method): ApiMethod<*>? {
        // Two threads missing the cache together may both generate a handler; the later put
        // replaces the earlier.
        val cache = apiMethods[method.name]
        if (null != cache) return cache

        val apiMethod = generateApiMethod(method)
        // Null is not cached, so a method with no handler repeats generation and logging on each
        // call and returns null.
        if (null != apiMethod) {
            apiMethods[method.name] = apiMethod
        }
        return apiMethod
    }
}
