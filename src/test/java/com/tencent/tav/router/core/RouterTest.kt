/*
 * Checks that an interceptor that throws while processing a route makes the interceptor service
 * report onInterrupt, instead of the exception reaching the caller. The failing interceptor is
 * registered under the key -1 for this test only and is removed in finally, so later tests build
 * routes without it.
 */
package com.tencent.tav.router.core

import android.app.Application
import com.tencent.tav.router.core.intercept.IInterceptor
import com.tencent.tav.router.core.intercept.InterceptorCallback
import com.tencent.tav.router.core.intercept.InterceptorService
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouterTest {

    @Test
    fun aFailingInterceptorInterruptsTheRoute() {
        Router.init(RuntimeEnvironment.getApplication())
        Router.registerInterceptor(-1, FailingInterceptor::class.java)
        try {
            // The latch lets the test wait up to 5 s for onInterrupt, whichever thread delivers
            // it.
            val interrupted = CountDownLatch(1)
            Router.getService(InterceptorService::class.java).doInterception(
                Router.build("tvc://webview"),
                object : InterceptorCallback {
                    // A continue leaves the latch at 1, so the await below fails.
                    override fun onContinue(routeMeta: RouteMeta) {}

                    override fun onInterrupt(reason: String) {
                        interrupted.countDown()
                    }
                }
            )
            assertTrue(interrupted.await(5, TimeUnit.SECONDS))
        } finally {
            Router.unregisterInterceptor(-1)
        }
    }

    class FailingInterceptor : IInterceptor {
        override fun process(routeMeta: RouteMeta, callback: InterceptorCallback) {
            throw IllegalStateException("no material")
        }
    }
}
