/*
 * Sends SearchMaterial commands through HttpStrategy to LocalBackend and checks the CmdResponse
 * that reaches the listener. setUp holds one answer under the command name and a request with the
 * held keyword, then initialises the strategy on the HTTP channel and sets the official
 * environment. search builds the request, waits on a latch for up to 20 seconds and returns what
 * the listener got. The three tests cover a held answer, a keyword with no held data, and a
 * gateway that answers 200 with an empty body.
 */
package com.tencent.videocut.base.network.strategy

import android.app.Application
import app.net.callback.CmdRequest
import app.net.callback.CmdResponseListener
import app.net.callback.NetworkInitParams
import app.net.enummap.NetworkService
import app.network.ipc.CmdResponse
import backend.LocalBackend
import backend.registerNetworkTestServices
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpStrategyGatewayTest {

    private lateinit var network: NetworkService

    @Before
    fun setUp() {
        registerNetworkTestServices(42L, "account-1")
        // The backend is started before the strategy is initialised and its environment set.
        LocalBackend.start()
        // The held answer is matched by command name and request; a search with another keyword
        // gets RET_NO_DATA in the second test.
        LocalBackend.hold(
            "SearchMaterial",
            SearchMaterialRsp.newBuilder().setSearchId("s1").setTotalCount(3).build(),
            SearchMaterialReq.newBuilder().setKeyWord("猫").build()
        )
        network = HttpStrategy()
        network.init(
            RuntimeEnvironment.getApplication(),
            NetworkInitParams(1, "1", "qua", "1.0", 1, null, true, emptySet(), NetWorkChannel.HTTP)
        )
        // The third test calls this again after changing the gateway property, so that the new URL
        // is used.
        network.setEnvironment(NetworkEnv.ENV_OFFICIAL)
    }

    @After
    fun tearDown() {
        // Held answers are cleared and the server stopped so that nothing carries over into the
        // next test.
        LocalBackend.clear()
        LocalBackend.stop()
    }

    private fun search(keyWord: String): CmdResponse? {
        // The listener may run on another thread, so the response crosses back through an
        // AtomicReference and a latch.
        val result = AtomicReference<CmdResponse?>()
        val done = CountDownLatch(1)
        val body = SearchMaterialReq.newBuilder().setKeyWord(keyWord).setPageNum(1).build()
        network.send(
            CmdRequest("SearchMaterial", UpstreamHead.getDefaultInstance(), body, 1L, "main"),
            object : CmdResponseListener {
                override fun onResponse(timeStamp: Long, response: CmdResponse?) {
                    result.set(response)
                    done.countDown()
                }
            })
        // A timeout fails here instead of returning a null response.
        assertTrue(done.await(20, TimeUnit.SECONDS))
        return result.get()
    }

    @Test
    fun heldAnswerReachesTheListenerDecodable() {
        val response = search("猫")!!

        assertTrue(response.isSuccess)
        // The body decodes as SearchMaterialRsp, and totalCount is the 3 held in setUp.
        assertEquals(3, SearchMaterialRsp.parseFrom(response.body).totalCount)
    }

    @Test
    fun requestWithoutDataGetsTheServerError() {
        val response = search("狗")!!

        assertFalse(response.isSuccess)
        // serverCode and resultCode() both report LocalBackend's RET_NO_DATA.
        assertEquals(LocalBackend.RET_NO_DATA, response.serverCode)
        assertEquals(LocalBackend.RET_NO_DATA, response.resultCode())
    }

    @Test
    fun emptyGatewayAnswerStillReachesTheListener() {
        // A 200 with no body: a Downstream without response entries.
        LocalBackend.holdJson("/empty-gateway", "")
        // The property points the gateway at the path that answers with an empty body, and it must
        // be set before setEnvironment below.
        System.setProperty(LocalBackend.GATEWAY_URL_PROPERTY, LocalBackend.baseUrl + "/empty-gateway")
        network.setEnvironment(NetworkEnv.ENV_OFFICIAL)

        val response = search("猫")!!

        assertFalse(response.isSuccess)
        // With no response entries in the answer, the listener still gets a response, with
        // serverCode -1.
        assertEquals(-1, response.serverCode)
    }
}
