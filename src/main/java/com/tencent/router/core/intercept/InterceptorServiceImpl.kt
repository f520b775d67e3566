/*
 * Runs registered interceptors for a route one after another, in ascending priority order, and
 * turns them into a single continue or interrupt result. addInterceptor stores interceptor classes
 * in a synchronized TreeMap keyed by priority and clears the cached ordered list. doIntercept
 * rebuilds that list when needed, then walks it on a background thread with interceptFrom while
 * waiting on a count-down latch sized to the number of interceptors. Each interceptor is created
 * on first use and reused afterwards.
 */
package com.tencent.router.core.intercept

import com.tencent.logger.Logger
import com.tencent.router.core.RouteMeta
import common.foundation.base.utils.thread.ResultCountDownLatch
import common.foundation.base.utils.thread.ThreadPools
import common.foundation.router.api.intercept.Interceptor
import common.foundation.router.api.intercept.InterceptorCallback
import common.foundation.router.api.intercept.InterceptorService
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.TimeUnit

internal class InterceptorServiceImpl : InterceptorService {
    /**
     * Cached copy of the index entries in key order; null means doIntercept must rebuild it from
     * interceptorsIndex.
     */
    @Volatile
    private var sortedInterceptors: List<MutableMap.MutableEntry<Int, InterceptorInfo>>? = null
    private val interceptorsIndex: MutableMap<Int, InterceptorInfo> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Collections.synchronizedMap(TreeMap<Int, InterceptorInfo>())
    }

    /**
     * Starts the interceptor at index, and the next one runs only from inside its onContinue, so
     * the chain advances only as each interceptor continues. An interceptor that continues
     * synchronously adds one stack level per step. With three interceptors that all continue, the
     * latch falls 3→2→1→0.
     */
    private fun interceptFrom(
        index: Int,
        interceptors: List<MutableMap.MutableEntry<Int, InterceptorInfo>>,
        latch: ResultCountDownLatch,
        routeMeta: RouteMeta
    ) {
        if (index >= interceptors.size) {
            return
        }
        interceptors[index].value.getInterceptorInstance().process(routeMeta,
            object : InterceptorCallback {
                override fun onContinue(routeMeta: RouteMeta) {
                    latch.countDown()
                    interceptFrom(index + 1, interceptors, latch, routeMeta)
                }

                override fun onInterrupt(reason: String) {
                    latch.setReason(reason)
                    // cancel the left task directly
                    latch.cancel()
                }
            }
        )
    }

    override fun onCreate() {}

    override fun addInterceptor(priority: Int, interceptorClazz: Class<out Interceptor>) {
        // A second class with a priority already in use is logged and dropped, so the first
        // registration stays.
        interceptorsIndex[priority]?.let { duplicate ->
            Logger.error(
                "InterceptorService",
                IllegalArgumentException(
                    "More than one interceptors use same priority " +
                        "$priority, They are ${duplicate.clazz.simpleName} " +
                        "and ${interceptorClazz.simpleName}."
                )
            )
            return
        }

        interceptorsIndex[priority] = InterceptorInfo(interceptorClazz)
        // Invalidate the cached order so the next doIntercept sees the new interceptor.
        sortedInterceptors = null
    }

    override fun doIntercept(routeMeta: RouteMeta, interceptorCallback: InterceptorCallback) {
        // The list is rebuilt under the map's own lock so it isn't copied while another thread
        // writes. TreeMap yields keys in ascending order, so priorities 5, 1 and 3 run as 1, 3, 5.
        val sortedInterceptors = sortedInterceptors ?: synchronized(interceptorsIndex) {
            interceptorsIndex.entries.toList().also { sortedInterceptors = it }
        }
        if (sortedInterceptors.isNullOrEmpty()) {
            // ignore when no interceptor installed
            interceptorCallback.onContinue(routeMeta)
            return
        }
        ThreadPools.background().execute {
            try {
                val latch = ResultCountDownLatch(sortedInterceptors.size)
                try {
                    interceptFrom(0, sortedInterceptors, latch, routeMeta)
                } catch (e: Exception) {
                    latch.setReason(e.localizedMessage ?: e.toString())
                    latch.cancel()
                }
                // Waits at most interceptionTimeout seconds; an interceptor that never calls back
                // leaves the count above zero, which is reported below as a timeout.
                latch.await(routeMeta.interceptionTimeout.toLong(), TimeUnit.SECONDS)
                val reason = latch.getReason() as? String
                when {
                    latch.count > 0 -> interceptorCallback.onInterrupt(
                        "Interceptor processing time out."
                    )
                    reason != null -> interceptorCallback.onInterrupt(reason)
                    else -> interceptorCallback.onContinue(routeMeta)
                }
            } catch (e: InterruptedException) {
                interceptorCallback.onInterrupt(e.localizedMessage ?: e.toString())
            }
        }
    }

    /**
     * Holds an interceptor's class and its single lazily created instance, which every later
     * doIntercept reuses.
     */
    private data class InterceptorInfo(
        val clazz: Class<out Interceptor>,
        var instance: Interceptor? = null
    ) {
        // Creates the interceptor lazily on first use
        fun getInterceptorInstance(): Interceptor {
            return instance ?: clazz.newInstance().also { instance = it }
        }
    }
}
