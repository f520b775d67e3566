package com.tencent.videocut.module.community.viewmodel

import android.app.Application
import android.os.Looper
import app.device.service.AppVersionInfo
import app.device.service.NetworkService
import app.device.service.TransferApiProvider
import app.device.service.UpstreamService
import app.net.callback.NetworkInitParams
import app.network.ipc.ApiProxyService
import app.network.ipc.NetworkServiceImpl
import backend.LocalBackend
import backend.registerNetworkTestServices
import com.google.protobuf.Empty
import com.google.protobuf.Message
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.stub.RouterMapping_community
import com.tencent.trpcprotocol.dalvora.common.appHeader.UpstreamHead
import com.tencent.videocut.base.interfaces.NetworkEnv
import com.tencent.videocut.base.network.interfaces.NetWorkChannel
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
        registerNetworkTestServices(5L, "u1")
        Router.registerServiceForTest(UpstreamService::class.java, object : UpstreamService {
            override fun processUpstreamHead(upstreamHead: UpstreamHead?) = upstreamHead ?: UpstreamHead.getDefaultInstance()
            override fun toText(message: Message) = "tvc." + message.descriptorForType.name
            override fun onCreate() {}
        })
        Router.registerServiceForTest(AppVersionInfo::class.java, object : AppVersionInfo {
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
        Router.registerServiceForTest(NetworkService::class.java, NetworkServiceImpl())
        Router.registerServiceForTest(TransferApiProvider::class.java, ApiProxyService().apply { onCreate() })
        RouterMapping_community.map()
        LocalBackend.start()
        Router.getService(NetworkService::class.java).init(
            app, NetworkInitParams(1, "1", "qua", "1.0", 1, "gateway.test", true, emptySet(), NetWorkChannel.HTTP)
        )
        Router.getService(NetworkService::class.java).setEnv(NetworkEnv.ENV_OFFICIAL)
    }

    @After
    fun tearDown() {
        LocalBackend.clear()
        LocalBackend.stop()
    }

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
        viewModel.getCollectResult().observeForever {}

        viewModel.collect("t1", RuntimeEnvironment.getApplication())
        assertEquals(true, awaitValue(viewModel))

        LocalBackend.hold("tvc.DeCollectTemplateReq", Empty.getDefaultInstance())
        viewModel.uncollect("t1", RuntimeEnvironment.getApplication())
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.getCollectResult().value == false) break
            Thread.sleep(50)
        }
        assertEquals(false, viewModel.getCollectResult().value)
    }

    @Test
    fun aFailedCollectLeavesTheResultUnset() {
        val viewModel = TemplateCollectViewModel()
        viewModel.getCollectResult().observeForever {}

        viewModel.collect("t2", RuntimeEnvironment.getApplication())
        assertNull(awaitValue(viewModel))
    }
}
