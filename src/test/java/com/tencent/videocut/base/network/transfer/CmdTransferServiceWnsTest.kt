/*
 * Sends SearchMaterial through CmdTransferService over WnsClientWrapper around LocalWnsClient,
 * which answers from LocalBackend. setUp holds an answer with totalPage 5 for one keyword, and any
 * other keyword ends in the error branch with RET_NO_DATA. The response is delivered on the main
 * looper, so search idles that looper in a loop while it waits on the latch. LocalBackend is
 * cleared after each test but is never started or stopped here.
 */
package com.tencent.videocut.base.network.transfer

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import android.app.Application
import app.net.callback.CmdRequest
import app.net.callback.CmdResponseListener
import app.network.ipc.CmdResponse
import backend.LocalBackend
import backend.registerNetworkTestServices
import backend.LocalWnsClient
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.appHeader.UpstreamHead
import com.tencent.trpcprotocol.shoot.material_search.material_search.materialSearch.SearchMaterialReq
import com.tencent.trpcprotocol.shoot.material_search.material_search.materialSearch.SearchMaterialRsp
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
import wns.transfer.WnsClientWrapper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CmdTransferServiceWnsTest {

    /**
     * JUnit makes a new instance for each test, so every test gets a fresh service, and setUp
     * initialises it.
     */
    private val service = CmdTransferService()

    @Before
    fun setUp() {
        // The router is initialised before the network test services are registered.
        Router.init(RuntimeEnvironment.getApplication())
        registerNetworkTestServices(77L, "")
        LocalBackend.hold(
            "SearchMaterial",
            SearchMaterialRsp.newBuilder().setSearchId("w1").setTotalPage(5).build(),
            SearchMaterialReq.newBuilder().setKeyWord("海").build()
        )
        // initTransfer must run before sendRequest can reach LocalWnsClient.
        service.initTransfer(WnsClientWrapper(LocalWnsClient()))
    }

    @After
    fun tearDown() {
        LocalBackend.clear()
    }

    private fun search(keyWord: String): CmdResponse? {
        val result = AtomicReference<CmdResponse?>()
        val done = CountDownLatch(1)
        val body = SearchMaterialReq.newBuilder().setKeyWord(keyWord).build()
        service.sendRequest(
            CmdRequest("SearchMaterial", UpstreamHead.getDefaultInstance(), body, 1L, "main"),
            object : CmdResponseListener {
                override fun onResponse(timeStamp: Long, response: CmdResponse?) {
                    result.set(response)
                    done.countDown()
                }
            })
        // the answer comes back through the main looper, which Robolectric runs on this thread
        val deadline = System.currentTimeMillis() + 20_000
        // Each round runs the main looper and then waits 10 ms on the latch, for up to 20 seconds;
        // a plain await would block the looper the answer needs.
        while (done.count > 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            done.await(10, TimeUnit.MILLISECONDS)
        }
        // A timeout fails here rather than returning a null response.
        assertTrue(done.count == 0L)
        return result.get()
    }

    @Test
    fun wnsAnswerIsDecodedThroughThePipeline() {
        val response = search("海")!!

        assertTrue(response.isSuccess)
        // LocalBackend records the command names it receives, which shows the request reached it
        // through the WNS client.
        assertEquals("SearchMaterial", LocalBackend.received.first())
        // The decoded body carries the totalPage of 5 held in setUp.
        assertEquals(5, SearchMaterialRsp.parseFrom(response.body).totalPage)
    }

    @Test
    fun wnsRequestWithoutDataReachesTheErrorBranch() {
        val response = search("山")!!

        assertFalse(response.isSuccess)
        // The keyword with no held data comes back unsuccessful with RET_NO_DATA as serverCode.
        assertEquals(LocalBackend.RET_NO_DATA, response.serverCode)
    }
}
