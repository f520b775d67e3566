/*
 * Takes LoginManager through a refused sign-in, an accepted sign-in and a logout. setUp registers
 * the network, config, auth, ticket and login-manager services with the router and starts the
 * network through LocalBackend. The listener collects failures and accounts in two lists. Each
 * sign-in sets the answer WXAPIFactory returns, starts the login from a plain activity and creates
 * WXEntryActivity from the intent the login started, which hands the answer back. The accepted
 * sign-in needs LocalBackend to hold the person-ID and user replies first. Push is started after
 * it, and logout must unbind the account.
 */
package com.tencent.videocut.base.login

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.auth.service.TicketServiceImpl
import app.device.PreferencesService
import app.device.service.AuthService
import app.device.service.ConfigService
import app.device.service.LoginService
import app.device.service.LoginManager as LoginManagerService
import app.device.service.NetworkService
import app.login.UserAccountService
import app.login.callback.data.AuthFailData
import app.login.listener.AccountListener
import app.login.model.UserAccount
import backend.LocalBackend
import backend.registerNetworkTestServices
import backend.startNetworkThroughLocalBackend
import com.tencent.android.tpush.XGPushManager
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.appHeader.TicketWXOAuth2
import com.tencent.trpcprotocol.tvc.tvcLogin.tvcLogin.GetPersonIDRsp
import com.tencent.trpcprotocol.tvc.userBase.userBase.GetUserRsp
import com.tencent.trpcprotocol.tvc.userBase.userBase.User
import com.tencent.vcut.wxapi.WXEntryActivity
import com.tencent.videocut.base.login.account.LoginStatus
import com.tencent.videocut.base.login.account.UserAccountManager
import com.tencent.videocut.module.push.PushServiceImpl
import org.junit.After
import org.junit.Assert.assertEquals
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

/** Sign-in through the WeChat stand-in: a refusal, then an accepted sign-in, then logout (which unbinds the push account). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginStateTest {

    /**
     * Each AuthFailData reported to the listener is kept here; the refusal step waits until one
     * arrives and expects exactly one.
     */
    private val failures = mutableListOf<AuthFailData>()
    /**
     * Accounts handed to onAccountRemoved are kept here; the accepted sign-in waits on this list
     * and expects a single entry.
     */
    private val logins = mutableListOf<UserAccount>()
    private val listener = object : AccountListener {
        override fun onDataReceived(data: AuthFailData) {
            failures.add(data)
        }

        override fun onAccountRemoved(type: LoginType, account: UserAccount) {
            logins.add(account)
        }
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Router.init(app)
        // The login services are swapped in after the network test services are registered and
        // before the network is started.
        registerNetworkTestServices(5L, "")
        backend.useTestService(ConfigService::class.java, PreferencesService())
        backend.useTestService(AuthService::class.java, UserAccountService())
        backend.useTestService(LoginService::class.java, TicketServiceImpl())
        backend.useTestService(LoginManagerService::class.java, LoginServiceImpl())
        startNetworkThroughLocalBackend(app)
        // The app ids are configured before any login call uses them.
        LoginManager.configure("wx-app", "qq-app", "authorities")
        // The listener is registered before the first sign-in so that the refusal is recorded.
        LoginManager.addLoginCallback(listener)
    }

    @After
    fun tearDown() {
        // LoginManager is called statically, so the listener is removed and the push answer and
        // backend are reset to keep this test's state out of later tests.
        LoginManager.removeLoginCallback(listener)
        XGPushManager.registerAnswer = null
        LocalBackend.clear()
        LocalBackend.stop()
    }

    /** Starts a WeChat sign-in that the stand-in answers with [answer], and delivers the answer. */
    private fun signInWith(answer: SendAuth.Resp) {
        // The answer is set before login so that the SDK's factory hands it back for this sign-in.
        WXAPIFactory.authAnswer = answer
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        LoginManager.login(activity, LoginType.WECHAT)
        // The intent that login started is taken from the application's shadow, and creating
        // WXEntryActivity from it delivers the answer to LoginManager.
        val callback = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        Robolectric.buildActivity(WXEntryActivity::class.java, callback).create()
    }

    /**
     * Up to 100 rounds of idling the main looper and sleeping 50 ms, about five seconds; on
     * timeout it just returns and the assertions report it.
     */
    private fun awaitMain(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun refusedThenAcceptedSignInThenLogout() {
        signInWith(SendAuth.Resp().apply { errCode = -4; errStr = "denied" })
        awaitMain { failures.isNotEmpty() }
        // The answer's errCode of -4 must come back unchanged as the single failure's errorCode,
        // and the status must stay NOT_LOGIN.
        assertEquals(-4, failures.single().errorCode)
        assertEquals(LoginStatus.NOT_LOGIN, LoginManager.loginStatus)

        // The openID "open-1" set here is what getActiveCredential returns later, so the
        // credential is read back from this ticket once it is serialised into the Ticket value of
        // the person-ID reply.
        val wxTicket = TicketWXOAuth2.newBuilder().setOpenID("open-1").setAppID("wx-app")
            .setAccessToken("token-1").setRefreshToken("refresh-1").build()
        LocalBackend.hold("tvc.GetPersonIDReq", GetPersonIDRsp.newBuilder().setPersonID("person-1")
            .setTicket(com.tencent.trpcprotocol.dalvora.common.appHeader.Ticket.newBuilder()
                .setType(1).setValue(wxTicket.toByteString()))
            .setAccessTokenExpireTime(7200).setRefreshTokenExpireTime(86400).build())
        // The nick in this reply is the nickName asserted on the recorded account.
        LocalBackend.hold("tvc.GetUserReq", GetUserRsp.newBuilder()
            .setUser(User.newBuilder().setId("person-1").setNick("Stand-in").setType(3)).build())
        // Both replies are held before this sign-in, so the code exchange it triggers finds them
        // in LocalBackend.
        signInWith(SendAuth.Resp().apply { errCode = 0; code = "code-1" })
        awaitMain { logins.isNotEmpty() }

        assertEquals(LoginStatus.LOGIN_SUCCEED, LoginManager.loginStatus)
        assertEquals("Stand-in", logins.single().nickName)
        assertEquals("person-1", UserAccountManager.getActiveAccountId())
        assertTrue(UserAccountManager.isWechatLoggedIn())
        assertEquals("open-1", UserAccountManager.getActiveCredential())
        // Push binds the signed-in account; logout unbinds it.
        XGPushManager.registerAnswer = "tok-1"
        PushServiceImpl().start(RuntimeEnvironment.getApplication(), false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("person-1" in XGPushManager.boundAccounts)

        // Logout is checked straight away without idling, so status, active account and push
        // binding must all change within this call.
        LoginManager.logout(RuntimeEnvironment.getApplication())
        assertEquals(LoginStatus.NOT_LOGIN, LoginManager.loginStatus)
        assertFalse(UserAccountManager.hasActiveAccount())
        assertTrue(XGPushManager.boundAccounts.isEmpty())
    }
}
