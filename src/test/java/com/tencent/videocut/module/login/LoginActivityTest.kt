/*
 * Runs LoginActivity against three registered service objects and checks how it answers taps and
 * account callbacks. The LoginManager object records each requested login type in logins and each
 * added AccountListener in listeners. It also records logout and clearSession in calls, as
 * "logout" and "revoke". Tests reach the page's listener through listeners.single(). The
 * LoginService object builds every ticket from ticketStatus, so a test that sets ticketStatus
 * before building the activity controls the status the page reads. tearDown unregisters every
 * router service.
 */
package com.tencent.videocut.module.login

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.CheckBox
import app.callback.ResultCallback as TokenCallback
import app.callback.TaskCallback
import app.device.service.AuthService
import app.device.service.LoginManager
import app.device.service.LoginService
import app.device.service.LoginTicket
import app.login.callback.data.AuthFailData
import app.login.callback.data.AuthSuccessData
import app.login.listener.AccountListener
import app.login.listener.ResultCallback
import app.login.model.UserAccount
import com.tencent.tav.router.core.Router
import com.tencent.vcut.R
import com.tencent.videocut.base.login.LoginType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginActivityTest {

    /**
     * Login types passed to login, in call order; an empty list means no sign-in began.
     */
    private val logins = mutableListOf<LoginType>()
    /**
     * Filled when the page calls addLoginCallback. The single() calls in the tests fail if the
     * page registered no listener or more than one.
     */
    private val listeners = mutableListOf<AccountListener>()
    /**
     * Names of the recorded LoginManager calls, in the order they were made.
     */
    private val calls = mutableListOf<String>()
    /** The stored ticket's status: 1 while the account is being cancelled. */
    private var ticketStatus = 0

    @Before
    fun setUp() {
        backend.useTestService(LoginManager::class.java, object : LoginManager {
            override val isLoggingIn = false
            override fun onCreate() {}
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, loginType: LoginType) {}
            override fun login(context: Activity, loginType: LoginType) { logins.add(loginType) }
            override fun logout(context: Context, openId: String?, channelKeyForGtmEvent: String?) { calls.add("logout") }
            override fun reportAuthFailure(data: AuthFailData) {}
            override fun reportAuthSuccess(data: AuthSuccessData) {}
            override fun registerAnonymous(listener: ResultCallback?) {}
            override fun addLoginCallback(listener: AccountListener) { listeners.add(listener) }
            override fun removeLoginCallback(listener: AccountListener) { listeners.remove(listener) }
            override fun isWxInstalled() = true
            override fun reportLogin(loginState: String, channelKey: String, openId: String) {}
            override fun getLoginType(): String? = null
            override fun refreshSession() {}
            override fun clearSession() { calls.add("revoke") }
        })
        backend.useTestService(AuthService::class.java, object : AuthService {
            override val accountId = "u1"
            override fun onCreate() {}
            override fun isAuthorized() = true
            override fun getAuthSession(): UserAccount? = null
            override fun isExpired() = false
            override fun isRefreshing() = false
            override fun getUserName(): String? = null
            override fun getAvatarUrl(): String? = null
            override fun setAccount(accountId: String) {}
        })
        backend.useTestService(LoginService::class.java, object : LoginService {
            override fun onCreate() {}
            override fun logoutAll() {}
            override fun refreshAll() {}
            override fun renewWxAccessToken(callback: TokenCallback?) {}
            override fun removeListener(callback: TaskCallback) {}
            override fun saveTicket(openId: String, ticket: LoginTicket) {}
            // loadTicket defers to findTicket, so both return a ticket carrying the current
            // ticketStatus.
            override fun loadTicket(openId: String): LoginTicket = findTicket(openId)!!
            override fun findTicket(openId: String): LoginTicket? =
                LoginTicket(openId, "token", null, "app", 1, 0L, 0L, "p1", 0L, ticketStatus)
        })
    }

    @After
    fun tearDown() {
        Router.unregisterAllService()
    }

    @Test
    fun signInStartsOnlyAfterPolicyConsent() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        // The policy checkbox starts unchecked, so this first tap must not reach login.
        activity.findViewById<android.view.View>(R.id.wechat_login).performClick()
        assertTrue(logins.isEmpty())

        activity.findViewById<CheckBox>(R.id.policy_checkbox).isChecked = true
        activity.findViewById<android.view.View>(R.id.wechat_login).performClick()
        assertEquals(listOf(LoginType.WECHAT), logins)
    }

    @Test
    fun refusedSignInShowsTheAppErrorAndStays() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        // The failure goes to the listener that the page registered. Idling the main looper lets
        // the toast that answers it be posted.
        listeners.single().onDataReceived(AuthFailData(-4, null, null, LoginType.WECHAT))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.login_auth_error), ShadowToast.getTextOfLatestToast())
        // After an auth failure the page stays open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun signedInAccountClosesThePageWithOk() {
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val account = UserAccount("u1", 1, "c1", "nick", "", emptyMap(), "", 0, 0L)

        // With ticketStatus left at 0, this callback finishes the page with RESULT_OK.
        listeners.single().onAccountRemoved(LoginType.WECHAT, account)

        assertTrue(controller.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
    }

    @Test
    fun accountBeingCancelledAsksAndKeepingItRevokesTheCancellation() {
        // Set before the activity is built, so every ticket the page looks up carries status 1.
        ticketStatus = 1
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val account = UserAccount("u1", 1, "c1", "nick", "", emptyMap(), "", 0, 0L)

        listeners.single().onAccountRemoved(LoginType.WECHAT, account)
        // The dialog's buttons drop taps within 500 ms of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The page stays open while the dialog is showing.
        assertFalse(controller.get().isFinishing)
        // Tapping positive_btn leads only to clearSession, recorded as "revoke"; logout has not
        // been called yet.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.positive_btn).performClick()
        assertEquals(listOf("revoke"), calls)

        // Only after this callback do the success toast and the logout call appear, so calls ends
        // as "revoke" then "logout".
        listeners.single().onRevokeCancelSuccess()

        assertEquals(controller.get().getString(R.string.login_not_cancel_success), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("revoke", "logout"), calls)
    }
}
