/*
 * Sends one SearchMaterial request through NetworkServiceImpl over each channel to a local backend
 * and checks that the caller gets the held reply. setUp registers the test services, installs the
 * service under test, starts the backend and holds a reply with seven pages; tearDown clears and
 * stops the backend. searchThrough initialises the service for the given channel, sends the
 * request and blocks until the listener fires. Over HTTP the backend also sees the gateway path,
 * while over WNS it sees only the command.
 */
package app.network.ipc

import android.app.Application
import app.device.service.NetworkService
import app.net.callback.CmdRequest
import app.net.callback.CmdResponseListener
import app.net.callback.NetworkInitParams
import backend.LocalBackend
import backend.registerNetworkTestServices
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.appHeader.UpstreamHead
import com.tencent.trpcprotocol.shoot.material_search.material_search.materialSearch.SearchMaterialReq
import com.tencent.trpcprotocol.shoot.material_search.material_search.materialSearch.SearchMaterialRsp
import com.tencent.videocut.base.interfaces.NetworkEnv
import com.tencent.videocut.base.network.interfaces.NetWorkChannel
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkServiceImplTest {

    @Before
    fun setUp() {
        Router.init(RuntimeEnvironment.getApplication())
        registerNetworkTestServices(9L, "")
        backend.useTestService(NetworkService::class.java, NetworkServiceImpl())
        LocalBackend.start()
        // The reply is held under the command name, so both tests get a response with totalPage 7
        // without building one.
        LocalBackend.hold("SearchMaterial", SearchMaterialRsp.newBuilder().setSearchId("n1").setTotalPage(7).build())
    }

    @After
    fun tearDown() {
        LocalBackend.clear()
        LocalBackend.stop()
    }

    private fun searchThrough(channel: NetWorkChannel): CmdResponse {
        val network = Router.getService(NetworkService::class.java)
        // init runs inside each search, so each test chooses its own channel through the last
        // NetworkInitParams argument.
        network.init(
            RuntimeEnvironment.getApplication(),
            NetworkInitParams(1, "1", "qua", "1.0", 1, "gateway.test", true, emptySet(), channel)
        )
        network.setEnv(NetworkEnv.ENV_OFFICIAL)
        // The listener can be called on another thread, so the response is handed back through an
        // AtomicReference and the latch.
        val result = AtomicReference<CmdResponse?>()
        val done = CountDownLatch(1)
        val body = SearchMaterialReq.newBuilder().setKeyWord("云").build()
        network.request(
            CmdRequest("SearchMaterial", UpstreamHead.getDefaultInstance(), body, 1L, "main"),
            object : CmdResponseListener {
                override fun onResponse(timeStamp: Long, response: CmdResponse?) {
                    result.set(response)
                    done.countDown()
                }
            })
        // The test fails, rather than hangs, if no response arrives within 20 seconds.
        assertTrue(done.await(20, TimeUnit.SECONDS))
        // The !! fails the test if the listener was called with a null response.
        return result.get()!!
    }

    @Test
    fun httpChannelRequestReachesTheBackendAndAnswersTheCaller() {
        val response = searchThrough(NetWorkChannel.HTTP)

        assertTrue(response.isSuccess)
        // received holds what the backend saw, and over HTTP that includes the gateway path.
        assertTrue(LocalBackend.received.contains(LocalBackend.GATEWAY_PATH))
        assertEquals(7, SearchMaterialRsp.parseFrom(response.body).totalPage)
    }

    @Test
    fun wnsChannelRequestReachesTheBackendAndAnswersTheCaller() {
        val response = searchThrough(NetWorkChannel.WNS)

        assertTrue(response.isSuccess)
        // Over WNS the backend receives only the command, exactly once.
        assertEquals(listOf("SearchMaterial"), LocalBackend.received.toList())
        assertEquals(7, SearchMaterialRsp.parseFrom(response.body).totalPage)
    }
}
