/*
 * Dynamic proxy handler that ignores the arguments and answers every call with getDefaultReturn
 * for the invoked method. ServiceManager uses it as the last fallback when no implementation is
 * registered.
 */
package com.tencent.tav.router.core.service

import com.tencent.tav.router.core.IService
import com.tencent.tav.router.core.tools.getDefaultReturn
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

internal class DefaultInvocationHandler(private val clazz: Class<out IService>) :
    InvocationHandler {
    private fun invokeProxy(method: Method): Any? {
        return method.getDefaultReturn()
    }

    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? {
        return if (method != null) {
            invokeProxy(method)
        } else {
            null
        }
    }
}
