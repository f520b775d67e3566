package com.tencent.tav.router.core.intercept

import com.tencent.tav.router.core.RouteMeta

/**
 * Page route's interceptor.
 * */
interface IInterceptor {
    /**
     * Called when the route is ready to be opened.
     *
     * @param interceptorCallback Called when route interceptor finish.
     * @param meta Current route meta.
     * */
    fun process(meta: RouteMeta, interceptorCallback: InterceptorCallback)
}
