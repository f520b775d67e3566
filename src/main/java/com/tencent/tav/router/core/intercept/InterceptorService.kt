package com.tencent.tav.router.core.intercept

import com.tencent.tav.router.core.IService
import com.tencent.tav.router.core.RouteMeta

/**
 * Internal service
 *
 * @see IInterceptor
 * */
interface InterceptorService : IService {
    /**
     * Do interception.
     *
     * @param interceptorCallback   Result of interception processing.
     * @param routeMeta             Meta data of url.
     * */
    fun doInterception(routeMeta: RouteMeta, interceptorCallback: InterceptorCallback)

    /**
     * A priority already in use is logged and the new class is not added.
     */
    fun addInterceptor(priority: Int, interceptorClazz: Class<out IInterceptor>)

    /**
     * Removing a priority that has no interceptor does nothing.
     */
    fun removeInterceptor(priority: Int)
}
