package com.tencent.videocut.base.network.transfer

import android.app.Application
import app.device.service.AuthService
import app.device.service.ServerTimeService
import app.login.model.UserAccount
import app.net.callback.CmdRequest
import app.net.callback.CmdResponseListener
import app.network.ipc.CmdResponse
import backend.LocalBackend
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

    private val service = CmdTransferService()

    @Before
    fun setUp() {
        Router.init(RuntimeEnvironment.getApplication())
        Router.registerServiceForTest(ServerTimeService::class.java, object : ServerTimeService {
            override fun getServerTimeMs() = 77L
            override fun onCreate() {}
        })
        Router.registerServiceForTest(AuthService::class.java, object : AuthService {
            override val accountId = ""
            override fun isAuthorized() = false
            override fun getAuthSession(): UserAccount? = null
            override fun isExpired() = false
            override fun isRefreshing() = false
            override fun getUserName(): String? = null
            override fun getAvatarUrl(): String? = null
            override fun setAccount(accountId: String) {}
            override fun onCreate() {}
        })
        LocalBackend.hold(
            "tvc.SearchMaterial",
            SearchMaterialRsp.newBuilder().setSearchId("w1").setTotalPage(5).build(),
            SearchMaterialReq.newBuilder().setKeyWord("海").build()
        )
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
        assertTrue(done.await(20, TimeUnit.SECONDS))
        return result.get()
    }

    @Test
    fun wnsAnswerIsDecodedThroughThePipeline() {
        val response = search("海")!!

        assertTrue(response.isSuccess)
        assertEquals("tvc.SearchMaterial", LocalBackend.received.first())
        assertEquals(5, SearchMaterialRsp.parseFrom(response.body).totalPage)
    }

    @Test
    fun wnsRequestWithoutDataReachesTheErrorBranch() {
        val response = search("山")!!

        assertFalse(response.isSuccess)
        assertEquals(LocalBackend.RET_NO_DATA, response.serverCode)
    }
}
