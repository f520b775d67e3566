/*
 * Builds service objects by reflection for ServiceManager. Prototype and singleton modes get plain
 * new instances, and cross-process services get a java.lang.reflect.Proxy over an
 * IPCInvocationHandler. A default-return proxy serves as the fallback. Nothing is cached here, so
 * every call creates a new object and the caller must keep any it wants to reuse.
 */
package com.tencent.tav.router.core.service

import android.content.Context
import com.tencent.tav.router.core.IService
import com.tencent.tav.router.core.service.ipc.IPCInvocationHandler
import java.lang.reflect.Proxy

/**
 * 服务的代理
 */
internal class ServiceInstanceGenerator {
    private var openLog = false

    /**
     * Needs an accessible no-argument constructor, and onCreate runs right after construction only
     * when asked.
     */
    private fun <T : IService> makeInstance(clazz: Class<out T>, needCallOnCreate: Boolean): T {
        return clazz.newInstance().also {
            if (needCallOnCreate) {
                it.onCreate()
            }
        }
    }

    fun <T : IService> generateIPCProxy(
        context: Context?, serviceClass: Class<T>, serviceImplClass: Class<out T>, process: String
    ): T {
        // The object wrapped by the IPC handler is created without calling onCreate, unlike the
        // prototype and singleton paths.
        val instance = makeInstance(serviceImplClass, false)
        return Proxy.newProxyInstance(
            serviceClass.classLoader, arrayOf(serviceClass), IPCInvocationHandler(
                context, serviceClass, instance, process
            )
        ) as T
    }

    fun <T : IService> generatePrototype(serviceImplClass: Class<out T>): T {
        return makeInstance(serviceImplClass, true)
    }

    fun <T : IService> generateSingleton(serviceClass: Class<T>, serviceImplClass: Class<out T>): T {
        return makeInstance(serviceImplClass, true)
    }

    fun <T : IService> getDefaultProxy(clazz: Class<T>): T {
        return Proxy.newProxyInstance(
            clazz.classLoader, arrayOf(clazz), DefaultInvocationHandler(clazz)
        ) as T
    }
}
