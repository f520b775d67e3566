package com.tencent.videocut.module.personal.setting

import android.app.Application
import android.os.Looper
import app.auth.service.TicketServiceImpl
import app.device.PreferencesService
import app.device.service.AppVersionInfo
import app.device.service.AuthService
import app.device.service.ConfigService
import app.device.service.LoginService
import app.device.service.LoginManager as LoginManagerService

import app.device.service.NetworkService
import app.device.service.TransferApiProvider
import app.device.service.UpstreamService
import app.login.UserAccountService
import app.net.callback.NetworkInitParams
import app.network.ipc.ApiProxyService
import app.network.ipc.NetworkServiceImpl
import backend.LocalBackend
import backend.registerNetworkTestServices
import app.service.api.StateService
import com.google.protobuf.Empty
import com.tencent.videocut.base.login.LoginServiceImpl
import com.tencent.videocut.module.personal.setting.network.UserEditProfileServiceImpl
import com.tencent.trpcprotocol.jalvofenUser.common.personBase.CutBusiness
import com.tencent.trpcprotocol.tvc.userBase.userBase.UpdateUserFieldReq
import android.widget.TextView
import android.widget.EditText
import com.google.protobuf.Message
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.appHeader.UpstreamHead
import com.tencent.videocut.base.interfaces.NetworkEnv
import com.tencent.videocut.base.network.interfaces.NetWorkChannel
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Nickname edit: an empty name can't be sent; a new one is sent to the profile service and closes the page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NicknameEditActivityTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Router.init(app)
        registerNetworkTestServices(5L, "")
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
            override val fileProvider = "0123456789abcdef0123456789abcdef01234567"
            override val versionString = ""
            override fun onCreate() {}
        })
        Router.registerServiceForTest(ConfigService::class.java, PreferencesService())
        Router.registerServiceForTest(AuthService::class.java, UserAccountService())
        Router.registerServiceForTest(LoginService::class.java, TicketServiceImpl())
        Router.registerServiceForTest(LoginManagerService::class.java, LoginServiceImpl())
        Router.registerServiceForTest(NetworkService::class.java, NetworkServiceImpl())
        Router.registerServiceForTest(TransferApiProvider::class.java, ApiProxyService().apply { onCreate() })
        LocalBackend.start()
        Router.getService(NetworkService::class.java).init(
            app, NetworkInitParams(1, "1", "qua", "1.0", 1, "gateway.test", true, emptySet(), NetWorkChannel.HTTP)
        )
        Router.getService(NetworkService::class.java).setEnv(NetworkEnv.ENV_OFFICIAL)
        Router.registerServiceForTest(StateService::class.java, UserEditProfileServiceImpl())
    }

    @After
    fun tearDown() {
        LocalBackend.clear()
        LocalBackend.stop()
    }

    @Test
    fun emptyNameIsRefusedAndANewNameIsSaved() {
        val activity = Robolectric.buildActivity(NicknameEditActivity::class.java).setup().get()
        val input = activity.findViewById<EditText>(app.personal.R.id.et_nickname)
        val done = activity.findViewById<TextView>(app.personal.R.id.tv_edit_done)

        input.setText("")
        assertFalse(done.isClickable)

        LocalBackend.hold("tvc.UpdateUserFieldReq", Empty.getDefaultInstance(),
            UpdateUserFieldReq.newBuilder().setTarget(CutBusiness.newBuilder().setNick("New Name")).build())
        input.setText("New Name")
        assertTrue(done.isClickable)
        done.performClick()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) break
            Thread.sleep(50)
        }
        assertTrue(activity.isFinishing)
    }
}
