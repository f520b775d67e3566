/*
 * Checks the proxies that ApiServiceProxyFactory makes for TransferApi interfaces. setUp registers
 * test upstream and app version services, installs NetworkServiceImpl, starts the local backend
 * and initialises the network over HTTP in the official environment. A proxied method that returns
 * LiveData sends its request and posts the backend's reply, while a method without parameters
 * returns null.
 */
package app.network.proxy

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.device.service.AppVersionInfo
import app.device.service.NetworkService
import app.device.service.UpstreamService
import app.net.callback.NetworkInitParams
import app.network.ipc.CmdResponse
import app.network.ipc.NetworkServiceImpl
import backend.LocalBackend
import backend.registerNetworkTestServices
import com.google.protobuf.Empty
import com.google.protobuf.Message
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.appHeader.UpstreamHead
import com.tencent.trpcprotocol.tvc.userPage.userPage.DelUserTemplateReq
import com.tencent.videocut.base.interfaces.NetworkEnv
import com.tencent.videocut.base.network.interfaces.NetWorkChannel
import com.tencent.videocut.base.network.interfaces.TransferApi
import com.tencent.videocut.module.community.network.TemplateDeleteNetworkApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiServiceProxyFactoryTest {

    @Before
    fun setUp() {
        Router.init(RuntimeEnvironment.getApplication())
        registerNetworkTestServices(5L, "")
        backend.useTestService(UpstreamService::class.java, object : UpstreamService {
            // Passes the header through, or a default header when it is null, and names every
            // message tvc.DelUserTemplate, the command the backend holds a reply for.
            override fun processUpstreamHead(upstreamHead: UpstreamHead?) = upstreamHead ?: UpstreamHead.getDefaultInstance()
            override fun toText(message: Message) = "tvc.DelUserTemplate"
            override fun onCreate() {}
        })
        backend.useTestService(AppVersionInfo::class.java, object : AppVersionInfo {
            override val signature = ""
            override val versionCode = 1
            override val buildNumber = "1"
            override val commitId = "main"
            override val branch = ""
            override val buildTime = ""
            override val appName = ""
            override val flavor = ""
            override val fileProvider = ""
            override val versionString = ""
            override fun onCreate() {}
        })
        backend.useTestService(NetworkService::class.java, NetworkServiceImpl())
        LocalBackend.start()
        Router.getService(NetworkService::class.java).init(
            RuntimeEnvironment.getApplication(),
            NetworkInitParams(1, "1", "qua", "1.0", 1, "gateway.test", true, emptySet(), NetWorkChannel.HTTP)
        )
        Router.getService(NetworkService::class.java).setEnv(NetworkEnv.ENV_OFFICIAL)
    }

    @After
    fun tearDown() {
        LocalBackend.clear()
        LocalBackend.stop()
    }

    @Test
    fun proxiedLiveDataMethodSendsItsRequestAndPostsTheAnswer() {
        val request = DelUserTemplateReq.newBuilder().setMaterialID("t9").build()
        // Holds an empty reply for tvc.DelUserTemplate together with the request that the proxy is
        // expected to send.
        LocalBackend.hold("tvc.DelUserTemplate", Empty.getDefaultInstance(), request)

        val api = ApiServiceProxyFactory().createProxy(TemplateDeleteNetworkApi::class.java)
        val answer = api.deleteTemplate(request)

        var response: CmdResponse? = null
        // The answer reaches the LiveData through the main looper, which Robolectric runs only
        // when it is idled. Each pass runs the looper's pending tasks and then waits 50 ms, for at
        // most 200 passes, about 10 seconds.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            response = answer.value
            if (response != null) break
            Thread.sleep(50)
        }
        // response!! fails the test with a NullPointerException if no answer came within the
        // passes.
        assertTrue(response!!.isSuccess)
        // The lists are compared sorted, so the order in which the backend saw the gateway path
        // and the command does not matter.
        assertEquals(listOf(LocalBackend.GATEWAY_PATH, "tvc.DelUserTemplate").sorted(), LocalBackend.received.toList().sorted())
    }

    /**
     * A TransferApi method that takes no request, used to check what the proxy returns when it has
     * no message to send.
     */
    interface StatusApi : TransferApi {
        fun status(): LiveData<CmdResponse>?
    }

    @Test
    fun proxiedMethodWithoutParametersReturnsNull() {
        val api = ApiServiceProxyFactory().createProxy(StatusApi::class.java)
        // With no parameter there is no request message, and the proxy returns null instead of
        // LiveData.
        assertNull(api.status())
    }
}
