/*
 * Runs the app from its launch intent through the policy page to HomeActivity, then signs in from
 * the mine tab. Network replies are held in LocalBackend and a WeChat auth answer is preset.
 * startHome builds each activity from the intent that the previous step started, and awaitMain
 * drains the main looper until a condition holds. Every page that is built is kept in pages, so
 * tearDown can destroy it before logging out, clearing the auth answer and stopping LocalBackend.
 */
package com.tencent.videocut.module.login

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import backend.LocalBackend
import backend.startNetworkThroughLocalBackend
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.trpcprotocol.dalvora.common.appHeader.Ticket
import com.tencent.trpcprotocol.dalvora.common.appHeader.TicketWXOAuth2
import com.tencent.trpcprotocol.tvc.tvcLogin.tvcLogin.GetPersonIDRsp
import com.tencent.trpcprotocol.tvc.userBase.userBase.GetUserRsp
import com.tencent.trpcprotocol.tvc.userBase.userBase.User
import com.tencent.vcut.R
import com.tencent.vcut.wxapi.WXEntryActivity
import com.tencent.videocut.base.login.LoginManager
import com.tencent.videocut.home.HomeActivity
import com.tencent.videocut.home.PolicyRequestActivity
import com.tencent.videocut.scheme.SchemeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** From the start: the mine tab asks for sign-in; WeChat's stand-in signs in and the mine tab shows the profile. */
@RunWith(RobolectricTestRunner::class)
class LoginToMineTabTest {

    /**
     * A getter, so each use returns the application of the test that is currently running.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** Pages of this test, closed at the end so that none stays a listener of the login manager. */
    private val pages = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // Pages are paused, stopped and destroyed in the order they were built.
        pages.forEach { it.pause().stop().destroy() }
        LoginManager.logout(app)
        WXAPIFactory.authAnswer = null
        LocalBackend.clear()
        LocalBackend.stop()
    }

    private fun startHome(): HomeActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // SchemeActivity is built from the launch intent; after idle, the next started activity is
        // used to build PolicyRequestActivity.
        Robolectric.buildActivity(SchemeActivity::class.java, launch).setup()
        shadowOf(Looper.getMainLooper()).idle()
        Robolectric.buildActivity(PolicyRequestActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // After a one-second idle, the dialog's positive button is tapped, and the intent it leads
        // to is used to build HomeActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return Robolectric.buildActivity(HomeActivity::class.java, backend.awaitStartedActivity(app)!!).setup().also { pages.add(it) }.get()
    }

    /**
     * Runs at most 100 rounds of draining the looper and sleeping 50 ms, about five seconds in
     * all. It returns quietly on timeout, so the assertion after the call reports the failure.
     */
    private fun awaitMain(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun weChatSignInFromTheMineTabShowsTheProfile() {
        val home = startHome()
        // Sends the app's network calls through LocalBackend, whose held replies are set up next.
        startNetworkThroughLocalBackend(app)
        val wxTicket = TicketWXOAuth2.newBuilder().setOpenID("open-1").setAppID("wx-app")
            .setAccessToken("token-1").setRefreshToken("refresh-1").build()
        // The person-ID reply wraps the OAuth ticket built above as the value bytes of a Ticket.
        LocalBackend.hold("tvc.GetPersonIDReq", GetPersonIDRsp.newBuilder().setPersonID("person-1")
            .setTicket(Ticket.newBuilder().setType(1).setValue(wxTicket.toByteString()))
            .setAccessTokenExpireTime(7200).setRefreshTokenExpireTime(86400).build())
        // The user reply supplies the nick that the mine tab must show at the end of the test.
        LocalBackend.hold("tvc.GetUserReq", GetUserRsp.newBuilder()
            .setUser(User.newBuilder().setId("person-1").setNick("Stand-in").setType(3)).build())
        // errCode 0 together with a code is the auth answer the sign-in flow continues from.
        WXAPIFactory.authAnswer = SendAuth.Resp().apply { errCode = 0; code = "code-1" }

        home.findViewById<View>(R.id.home_my_bg).performClick()
        val loginIntent = backend.awaitStartedActivity(app)!!
        assertEquals(LoginActivity::class.java.name, loginIntent.component?.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, loginIntent).setup().also { pages.add(it) }.get()
        login.findViewById<CheckBox>(R.id.policy_checkbox).isChecked = true
        login.findViewById<View>(R.id.wechat_login).performClick()
        // The login tap starts WXEntryActivity. Creating that activity is followed by waiting
        // until the login page finishes.
        Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).create()
        awaitMain { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)

        // Robolectric does not pass the login page's result back to home by itself, so the test
        // delivers it, using the intent that started the login page.
        shadowOf(home).receiveResult(loginIntent, Activity.RESULT_OK, Intent())
        shadowOf(Looper.getMainLooper()).idle()

        // The home pager must be on item 2 and show the nick from the held user reply.
        assertEquals(2, home.findViewById<ViewPager>(R.id.home_content).currentItem)
        assertEquals("Stand-in", home.findViewById<TextView>(R.id.tv_user_nick_name).text.toString())
    }
}
