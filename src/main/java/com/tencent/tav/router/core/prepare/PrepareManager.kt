/*
 * Maps host strings to IPrepare classes, and each lookup builds a new instance by reflection.
 */
package com.tencent.tav.router.core.prepare

/**
 * Prepare的管理类
 */
class PrepareManager {
    private val prepareHandlerMap: MutableMap<String, Class<out IPrepare<*>>> = mutableMapOf()

    fun <T> getPrepare(host: String): IPrepare<T>? {
        // Returns null for an unknown host, needs a no-argument constructor, and cannot check T at
        // runtime.
        return prepareHandlerMap[host]?.newInstance() as? IPrepare<T>
    }

    fun registerPrepare(host: String, impl: Class<out IPrepare<*>>) {
        prepareHandlerMap[host] = impl
    }
}
