package com.tencent.tav.router.core.intercept

import com.tencent.tav.router.core.RouteMeta

/**
 * Callback of interceptor.
 * */
interface InterceptorCallback {
    /**
     * Hands the route meta, possibly modified, on to the next interceptor.
     */
    fun onContinue(routeMeta: RouteMeta)

    /**
     * @param reason Why the route was interrupted.
     * */
    fun onInterrupt(reason: String)
}
