/*
 * Creates a proxy for a service interface that waits until a method is first called to look up the
 * real implementation through Router, then forwards that call and every later one to that one
 * cached instance.
 */
package com.tencent.router.core.autowired

import com.tencent.router.core.IService
import com.tencent.router.core.Router
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * 获取懒加载的service
 */
object LazyServiceProxy {
    @JvmStatic
    fun <T : IService> createProxy(serviceClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return Proxy.newProxyInstance(
            serviceClass.classLoader,
            arrayOf(serviceClass),
            LazyInvocationHandler(serviceClass)
        ) as T
    }

    class LazyInvocationHandler(
        serviceClass: Class<out IService>
    ) : InvocationHandler {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls resolve the service
         * once; a lookup that throws is retried on the next call.
         */
        val targetService: Lazy<IService> = lazy {
            Router.getService(serviceClass)
        }

        /**
         * A null method or a null result returns null.
         */
        override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? {
            // Proxy passes null args for methods without parameters
            try {
                return method?.invoke(getService(), *(args ?: emptyArray<Any?>()))
            } catch (e: InvocationTargetException) {
                // Callers see the service's own exception rather than the reflection wrapper.
                throw e.targetException ?: e
            }
        }

        fun getService(): IService = targetService.value
    }
}
