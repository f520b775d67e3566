/*
 * Tests that TemplateCollectViewModel turns collect and uncollect requests into a true or false
 * result, and leaves the result null when the request gets no canned response. Each test registers
 * canned responses on LocalBackend before calling the view model. It then polls the main looper
 * until the LiveData value appears.
 */
package com.tencent.videocut.module.community.viewmodel

import android.app.Application
import android.os.Looper
import backend.LocalBackend
import backend.registerNetworkTestServices
import backend.startNetworkThroughLocalBackend
import com.google.protobuf.Empty
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.stub.RouterMapping_community
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Template detail's collect button: the view model sends the request through the registered service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TemplateCollectViewModelTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Router.init(app)
        // Registers network test services and then the community router mapping, before network
        // traffic is routed to LocalBackend.
        registerNetworkTestServices(5L, "u1")
        RouterMapping_community.map()
        startNetworkThroughLocalBackend(app)
    }

    @After
    fun tearDown() {
        LocalBackend.clear()
        LocalBackend.stop()
    }

    /**
     * Tries 100 times at 50 ms each, about five seconds, returning the first non-null value or
     * null if none appears.
     */
    private fun awaitValue(viewModel: TemplateCollectViewModel): Boolean? {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.getCollectResult().value?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun collectThenUncollectSendEachRequestAndFlipTheResult() {
        LocalBackend.hold("tvc.CollectTemplateReq", Empty.getDefaultInstance())
        val viewModel = TemplateCollectViewModel()
        // An empty forever-observer keeps the LiveData active so the posted values are kept.
        viewModel.getCollectResult().observeForever {}

        viewModel.collect("t1", RuntimeEnvironment.getApplication())
        assertEquals(true, awaitValue(viewModel))

        LocalBackend.hold("tvc.DeCollectTemplateReq", Empty.getDefaultInstance())
        viewModel.uncollect("t1", RuntimeEnvironment.getApplication())
        // awaitValue cannot be reused here, because it would return the true left over from
        // collect at once, so this loop waits for the value to become false.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.getCollectResult().value == false) break
            Thread.sleep(50)
        }
        assertEquals(false, viewModel.getCollectResult().value)
    }

    @Test
    fun aFailedCollectLeavesTheResultUnset() {
        // No CollectTemplateReq response is held, so the request gets no canned reply.
        val viewModel = TemplateCollectViewModel()
        viewModel.getCollectResult().observeForever {}

        viewModel.collect("t2", RuntimeEnvironment.getApplication())
        // awaitValue runs all 100 tries before returning null here, so this test takes about five
        // seconds.
        assertNull(awaitValue(viewModel))
    }
}
