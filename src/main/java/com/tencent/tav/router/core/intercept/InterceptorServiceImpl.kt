/*
 * Runs the registered interceptors one after another on a background pool, lowest priority number
 * first, and hands the route meta down a chain in which each interceptor must call onContinue
 * before the next one runs. The interceptors sit in a map keyed by priority, and a cached list
 * copied from that map is rebuilt whenever add or remove changes it. A latch counted to the number
 * of interceptors lets the worker wait up to the route's timeout. The worker then reports a
 * timeout, an interrupt reason or continuation.
 */
package com.tencent.tav.router.core.intercept

import app.thread.ThreadPools
import app.thread.ValueLatch
import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.Service
import com.tencent.tav.router.core.RouteMeta
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.TimeUnit

@Service
internal class InterceptorServiceImpl : InterceptorService {

    companion object {
        const val TAG = "InterceptorService"
    }

    /**
     * The TreeMap keeps entries sorted by priority key. The synchronized wrapper guards single
     * calls, while iteration below locks on the map itself.
     */
    private val interceptorsIndex by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Collections.synchronizedMap(TreeMap<Int, InterceptorInfo>())
    }

    data class InterceptorInfo(val clazz: Class<out IInterceptor>, var instance: IInterceptor? = null) {
        fun retrieveInstance(): IInterceptor {
            // Builds the interceptor through its no-argument constructor on first use and reuses
            // that instance afterwards.
            return instance ?: clazz.newInstance().also { instance = it }
        }
    }

    /**
     * Null means stale, which forces doInterception to copy the map again under its lock.
     */
    @Volatile
    private var interceptors: List<Map.Entry<Int, InterceptorInfo>>? = null

    override fun onCreate() {
    }

    override fun doInterception(routeMeta: RouteMeta, interceptorCallback: InterceptorCallback) {
        val interceptorsToInvoke = interceptors ?: synchronized(interceptorsIndex) {
            interceptorsIndex.entries.toList().also { interceptors = it }
        }
        // With no interceptors the callback runs at once on the caller's thread; otherwise it runs
        // on an io pool thread.
        if (interceptorsToInvoke.isEmpty()) {
            interceptorCallback.onContinue(routeMeta)
            return
        } else {
            ThreadPools.ioPool.execute {
                // One count per interceptor. If three interceptors all continue, the count goes 3,
                // 2, 1, 0 and await returns before the timeout.
                val valueLatch = ValueLatch(interceptorsToInvoke.size)
                try {
                    val retrieved = try {
                        invokeInterceptorAt(0, interceptorsToInvoke, valueLatch, routeMeta)
                    } catch (e: Exception) {
                        // An exception thrown while the chain runs becomes the interrupt reason,
                        // and releaseAll lets await return without waiting.
                        valueLatch.setValue(e.localizedMessage ?: e.toString())
                        valueLatch.releaseAll()
                        routeMeta
                    }
                    // Should be 0 if it's not timeout.
                    valueLatch.await(routeMeta.getTimeout(), TimeUnit.SECONDS)
                    val msg = valueLatch.getValue() as? String
                    when {
                        // Checked first, so a count still above zero after the wait is reported as
                        // a timeout rather than as a reason.
                        valueLatch.count > 0 ->
                            // Timeout.
                            interceptorCallback.onInterrupt("Interceptor processing time out.")
                        msg != null ->
                            interceptorCallback.onInterrupt(msg)
                        else ->
                            interceptorCallback.onContinue(retrieved)
                    }
                } catch (e: InterruptedException) {
                    interceptorCallback.onInterrupt(e.localizedMessage)
                }
            }
        }
    }

    private fun invokeInterceptorAt(
        index: Int,
        interceptorsToInvoke: List<Map.Entry<Int, InterceptorInfo>>,
        valueLatch: ValueLatch,
        routeMeta: RouteMeta
    ): RouteMeta {
        if (index >= interceptorsToInvoke.size) {
            return routeMeta
        }
        val retrieved = interceptorsToInvoke[index].value.retrieveInstance()

        // This only picks up the deeper chain's result when onContinue runs before process
        // returns. A later onContinue still starts the next interceptor, but this call has already
        // returned the meta it was given.
        var latestRetrieved = routeMeta
        retrieved.process(routeMeta, object : InterceptorCallback {
            override fun onContinue(routeMeta: RouteMeta) {
                valueLatch.countDown()
                latestRetrieved =
                    invokeInterceptorAt(index + 1, interceptorsToInvoke, valueLatch, routeMeta)
            }

            override fun onInterrupt(reason: String) {
                // Record the interrupt reason.
                valueLatch.setValue(reason)
                // Release all counts so the waiting thread resumes.
                valueLatch.releaseAll()
            }
        })

        return latestRetrieved
    }

    override fun addInterceptor(priority: Int, interceptorClazz: Class<out IInterceptor>) {
        val info = interceptorsIndex[priority]
        if (info != null) {
            // A second class with a priority already in use is only logged; the first registration
            // stays.
            Logger.instance.logThrowable(TAG, IllegalArgumentException(
                "More than one interceptors use same priority ${priority}, They are ${info.clazz.simpleName} and ${interceptorClazz.simpleName}."
            ))
        } else {
            interceptorsIndex[priority] = InterceptorInfo(interceptorClazz)
            interceptors = null
        }
    }

    override fun removeInterceptor(priority: Int) {
        // The snapshot is cleared only when an entry was actually removed.
        interceptorsIndex.remove(priority)?.let {
            interceptors = null
        }
    }

}
