/*
 * Hands out a dynamic proxy for a service interface. The real implementation is fetched from
 * Router only when a proxied method is first called. Every later call is forwarded reflectively to
 * that one cached target.
 */
package com.tencent.tav.router.core.autowired

import com.tencent.tav.router.core.IService
import com.tencent.tav.router.core.Router
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy

object LazyServiceProxy {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : IService> getService(serviceClass: Class<T>): T {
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
         * lazy resolves the service once and keeps the result, even a null one, for all later
         * calls.
         */
        private val targetService: IService? by lazy {
            Router.getService(serviceClass)
        }

        // Proxy passes null args for methods without parameters
        override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? {
            // A null result goes back as null; a null targetService makes Method.invoke throw for
            // instance methods.
            try {
                return method?.invoke(targetService, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                // Unwraps the reflection wrapper so callers see the service's own exception.
                throw e.targetException ?: e
            }
        }
    }
}
