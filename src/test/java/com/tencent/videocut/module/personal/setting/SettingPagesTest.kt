/*
 * Opens each settings sub-page by its router route and checks what it shows and which activity one
 * row tap starts. The fake auth service builds its session from a mutable nickname. The fake login
 * manager keeps the account listeners that pages register, so a test can push an account update by
 * hand. open() also checks that the route resolved to the expected class before building the
 * activity from the routed intent.
 */
package com.tencent.videocut.module.personal.setting

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.device.service.AuthService
import app.device.service.LoginManager
import app.login.callback.data.AuthFailData
import app.login.callback.data.AuthSuccessData
import app.login.listener.AccountListener
import app.login.listener.ResultCallback
import app.login.model.UserAccount
import com.tencent.tav.router.core.Router
import com.tencent.vcut.R
import com.tencent.videocut.base.login.LoginType
import com.tencent.videocut.module.personal.setting.personalinfo.download.PersonalInfoDownloadActivity
import com.tencent.videocut.module.web.WebPageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The pages that settings opens, each from its route: what it shows and where its rows lead. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingPagesTest {

    /**
     * This is a getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * It is read on every getAuthSession call, so assigning it changes what later sessions report.
     */
    private var nickname = "Stand-in"
    /**
     * Listeners are added and removed as pages register them, so it holds the ones still active.
     */
    private val listeners = mutableListOf<AccountListener>()

    @Before
    fun setUp() {
        Router.init(app)
        backend.useTestService(AuthService::class.java, object : AuthService {
            override val accountId = "p1"
            override fun onCreate() {}
            override fun isAuthorized() = true
            override fun getAuthSession() = UserAccount("p1", 1, "c1", nickname, "", emptyMap(), "", 0, 0L)
            // Expired and refreshing are both true, yet the pages below are still expected to show
            // the account.
            override fun isExpired() = true
            override fun isRefreshing() = true
            override fun getUserName(): String? = "p1"
            override fun getAvatarUrl(): String? = null
            override fun setAccount(accountId: String) {}
        })
        backend.useTestService(LoginManager::class.java, object : LoginManager {
            override val isLoggingIn = false
            override fun onCreate() {}
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, loginType: LoginType) {}
            override fun login(context: Activity, loginType: LoginType) {}
            override fun logout(context: Context, openId: String?, channelKeyForGtmEvent: String?) {}
            override fun reportAuthFailure(data: AuthFailData) {}
            override fun reportAuthSuccess(data: AuthSuccessData) {}
            override fun registerAnonymous(listener: ResultCallback?) {}
            override fun addLoginCallback(listener: AccountListener) { listeners.add(listener) }
            override fun removeLoginCallback(listener: AccountListener) { listeners.remove(listener) }
            override fun isWxInstalled() = true
            override fun reportLogin(loginState: String, channelKey: String, openId: String) {}
            override fun getLoginType(): String? = null
            override fun refreshSession() {}
            override fun clearSession() {}
        })
    }

    @After
    fun tearDown() {
        Router.unregisterAllService()
    }

    private fun <T : Activity> open(route: String, cls: Class<T>): T {
        Router.build(Uri.parse("tvc://$route")).navigate(app)
        val intent = backend.awaitStartedActivity(app)!!
        // Compares class names before building, so a wrong route fails here rather than with a
        // cast error.
        assertEquals(cls.name, intent.component?.className)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        // Rows drop taps within 500 ms of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    private fun tapAndGetStarted(activity: Activity, id: Int): Intent {
        activity.findViewById<View>(id).performClick()
        // Returns the intent the tap started; !! fails if the tap started nothing.
        return backend.awaitStartedActivity(app)!!
    }

    @Test
    fun profileShowsTheAccountFollowsItsUpdatesAndOpensNicknameEdit() {
        val activity = open("personal_profile", PersonalProfileActivity::class.java)
        assertEquals("Stand-in", activity.findViewById<TextView>(R.id.tv_edit_personal_nickname).text.toString())
        // The id row shows the session's third constructor argument, "c1", not the account id
        // "p1".
        assertEquals("c1", activity.findViewById<TextView>(R.id.tv_edit_personal_id).text.toString())

        nickname = "New name"
        // single() requires exactly one listener to be registered. Calling it directly simulates
        // an account update, and the visible nickname must change without the page being reopened.
        listeners.single().onAccountUpdated(LoginType.WECHAT, UserAccount("p1", 1, "c1", nickname, "", emptyMap(), "", 0, 0L))
        assertEquals("New name", activity.findViewById<TextView>(R.id.tv_edit_personal_nickname).text.toString())

        val next = tapAndGetStarted(activity, R.id.cl_nickname_container)
        assertEquals(NicknameEditActivity::class.java.name, next.component?.className)
    }

    @Test
    fun accountSecurityShowsTheLoginWayAndLeadsToCancellation() {
        val activity = open("account_security", AccountSecurityActivity::class.java)
        // The login way name must be the label resource, and the nickname comes from the same
        // session the profile uses.
        assertEquals(activity.getString(R.string.tavcut_wechat), activity.findViewById<TextView>(R.id.tv_login_way_name).text.toString())
        assertEquals("Stand-in", activity.findViewById<TextView>(R.id.tv_login_way_nickname).text.toString())

        // The unregister row must open the cancellation activity.
        val next = tapAndGetStarted(activity, R.id.cl_unregister_container)
        assertEquals(CancelAccountActivity::class.java.name, next.component?.className)
    }

    @Test
    fun privacyLeadsToPersonalInfoDownload() {
        val activity = open("privacy", PrivacySettingActivity::class.java)

        // The personal info download row must start the download activity.
        val next = tapAndGetStarted(activity, R.id.personal_info_download)

        assertEquals(PersonalInfoDownloadActivity::class.java.name, next.component?.className)
    }

    @Test
    fun aboutOpensTheUserAgreementPage() {
        val activity = open("about_info", AboutActivity::class.java)

        val next = tapAndGetStarted(activity, R.id.cl_user_protocol)

        assertEquals(WebPageActivity::class.java.name, next.component?.className)
        // The web page gets its address through the "jump_url" extra and its title through
        // "web_page_title".
        assertEquals("https://docs.example/user-protocol/index.html?_wwv=4096", next.getStringExtra("jump_url"))
        assertEquals(activity.getString(R.string.tavcut_personal_user_protocol), next.getStringExtra("web_page_title"))
    }

    @Test
    fun creatorCenterOpensTheContributionSigningPage() {
        val activity = open("creator_center", CreatorCenterActivity::class.java)

        val next = tapAndGetStarted(activity, R.id.cl_sign_in)

        assertEquals(WebPageActivity::class.java.name, next.component?.className)
        // Only the address extra is checked here; no title is compared.
        assertEquals("https://portal.example/web/act/contribution_sign/index.html", next.getStringExtra("jump_url"))
    }
}
