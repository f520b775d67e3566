/*
 * Starts the push service with a signed-in account and a set registration answer on XGPushManager.
 * It checks that the account is bound, that the token is reported as a push-token event, and that
 * the token reaches the service's status LiveData. Setup registers an authorised account "p1" and
 * a login manager that reports a login in progress. Teardown resets XGPushManager's static answer
 * and bound accounts so later tests start empty.
 */
package com.tencent.videocut.module.push

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.device.service.AuthService
import app.device.service.LoginManager
import app.login.account.AccountService
import app.login.callback.data.AuthFailData
import app.login.callback.data.AuthSuccessData
import app.login.listener.AccountListener
import app.login.listener.ResultCallback
import app.login.model.UserAccount
import com.tencent.android.tpush.XGPushManager
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.login.LoginType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import video.report.api.manager.PolicyManager

/**
 * Push start: the account signed in before registration is bound once registration gives a token,
 * the token is reported (as an app-open report) and offered to the pages (LoginStateTest logs out, which unbinds).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushServiceImplTest {

    @Before
    fun setUp() {
        Router.init(RuntimeEnvironment.getApplication())
        // The account is authorised as "p1", which is the id expected to be bound.
        backend.useTestService(AuthService::class.java, object : AuthService {
            override val accountId = "p1"
            override fun onCreate() {}
            override fun isAuthorized() = true
            override fun getAuthSession(): UserAccount? = null
            override fun isExpired() = true
            override fun isRefreshing() = true
            override fun getUserName(): String? = "p1"
            override fun getAvatarUrl(): String? = null
            override fun setAccount(accountId: String) {}
        })
        backend.useTestService(LoginManager::class.java, object : LoginManager {
            // The login manager reports a login in progress and otherwise does nothing.
            override val isLoggingIn = true
            override fun onCreate() {}
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, loginType: LoginType) {}
            override fun login(context: Activity, loginType: LoginType) {}
            override fun logout(context: Context, openId: String?, channelKeyForGtmEvent: String?) {}
            override fun reportAuthFailure(data: AuthFailData) {}
            override fun reportAuthSuccess(data: AuthSuccessData) {}
            override fun registerAnonymous(listener: ResultCallback?) {}
            override fun addLoginCallback(listener: AccountListener) {}
            override fun removeLoginCallback(listener: AccountListener) {}
            override fun isWxInstalled() = false
            override fun reportLogin(loginState: String, channelKey: String, openId: String) {}
            override fun getLoginType(): String? = null
            override fun refreshSession() {}
            override fun clearSession() {}
        })
    }

    @After
    fun tearDown() {
        // These fields are static and outlive the test, so they are reset here rather than in
        // setUp.
        XGPushManager.registerAnswer = null
        XGPushManager.boundAccounts.clear()
        Router.unregisterAllService()
    }

    @Test
    fun registrationBindsTheAccountAndReportsTheToken() {
        // Set before start so registration answers with this token.
        XGPushManager.registerAnswer = "tok-1"
        // The push service is looked up on the router by the AccountService interface.
        val push = Router.getService(AccountService::class.java)

        push.start(RuntimeEnvironment.getApplication(), false)
        // Idling runs any callbacks that start posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // The account must be bound exactly once.
        assertEquals(listOf("p1"), XGPushManager.boundAccounts.toList())
        // Takes the newest report with this event id; last throws if none was sent.
        val report = PolicyManager.getInstance().reportedEvents.last { it.eventId == "tvc_push_token" }
        assertEquals("tok-1", report.params!!["tpns_token"])
        assertEquals("1", report.params!!["business_type"])
        // The status LiveData must hold the same token that was reported.
        assertEquals("tok-1", push.getStatusLiveData().value)

    }
}
