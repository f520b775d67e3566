/*
 * Checks that CmtIPRecommendGroupViewModel turns the backend's home page answer into its film
 * grid. Eight IPs are held under tvc.VideoClipHomePageReq, loadData is called, and the test polls
 * until loadState carries a value. That value is a pair of a loading state and the film list,
 * whose first six titles and first film's actor are checked.
 */
package com.tencent.videocut.picker.txvideo.viewmodel

import android.app.Application
import android.os.Looper
import backend.LocalBackend
import backend.registerNetworkTestServices
import backend.startNetworkThroughLocalBackend
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Script to video's film grid: the home page's IPs from the backend, at most six. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CmtIPRecommendGroupViewModelTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Router.init(app)
        // Test network services are registered before startNetworkThroughLocalBackend points the
        // app's network at the local backend.
        registerNetworkTestServices(7L, "u1")
        startNetworkThroughLocalBackend(app)
    }

    @After
    fun tearDown() {
        // Each test clears its held answers and stops the backend started for it in setUp.
        LocalBackend.clear()
        LocalBackend.stop()
    }

    @Test
    fun theGridShowsTheFirstSixFilmsOfTheHomePage() {
        val films = (1..8).map {
            ipVideoClip.IP.newBuilder().setCid("c$it").setLid("l$it").setTitle("film $it").setCover("cover$it")
                .addActors(ipVideoClip.Actor.newBuilder().setId("a$it").setName("actor $it")).build()
        }
        LocalBackend.hold("tvc.VideoClipHomePageReq", ipVideoClip.VideoClipHomePageRsp.newBuilder().addAllIpCollection(films).build())
        val viewModel = CmtIPRecommendGroupViewModel()
        // An empty forever-observer keeps loadState observed for the whole test.
        viewModel.loadState.observeForever {}

        viewModel.loadData()
        // Up to 100 rounds of 50 ms, about five seconds; the main looper is drained each round so
        // a delivered answer can set loadState.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.loadState.value != null) break
            Thread.sleep(50)
        }

        val (state, list) = viewModel.loadState.value!!
        assertEquals(CmtIPRecommendGroupViewModel.LoadingState.Success, state)
        // With eight films held, only film 1 to film 6 remain, in the answer's order.
        assertEquals((1..6).map { "film $it" }, list.map { it.ipInfo.title })
        assertEquals("actor 1", list[0].actors.single().name)
    }
}
