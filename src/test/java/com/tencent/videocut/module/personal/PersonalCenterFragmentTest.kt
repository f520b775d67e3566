/*
 * Opens the mine page through its route inside PersonalTestActivity, with an AuthService object
 * that reports an authorized account whose session carries the nick checked below. The test then
 * taps the avatar and the edit icon. Each tap is checked by the class name of the activity it
 * starts, read through awaitStartedActivity. setUp initialises the router before registering the
 * object, and tearDown unregisters every router service.
 */
package com.tencent.videocut.module.personal

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.device.service.AuthService
import app.login.model.UserAccount
import com.tencent.tav.router.core.Router
import com.tencent.vcut.R
import com.tencent.videocut.module.personal.setting.PersonalProfileActivity
import com.tencent.videocut.module.personal.setting.SettingActivity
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

/** The mine page (`tvc://personal_home`): the signed-in profile, and the ways to profile and settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonalCenterFragmentTest {

    @Before
    fun setUp() {
        Router.init(RuntimeEnvironment.getApplication())
        // isExpired and isRefreshing both return true alongside isAuthorized, and the page is
        // still expected to show the session's nick.
        backend.useTestService(AuthService::class.java, object : AuthService {
            override val accountId = "p1"
            override fun onCreate() {}
            override fun isAuthorized() = true
            override fun getAuthSession() = UserAccount("p1", 1, "c1", "Stand-in", "", emptyMap(), "", 0, 0L)
            override fun isExpired() = true
            override fun isRefreshing() = true
            override fun getUserName(): String? = "p1"
            override fun getAvatarUrl(): String? = null
            override fun setAccount(accountId: String) {}
        })
    }

    @After
    fun tearDown() {
        Router.unregisterAllService()
    }

    @Test
    fun showsTheSignedInNameAndOpensProfileAndSettings() {
        val app = RuntimeEnvironment.getApplication()
        Router.build(Uri.parse("tvc://personal_home")).navigate(app)
        val intent = backend.awaitStartedActivity(app)!!
        // The routed intent is used to build PersonalTestActivity, and a second of idle passes
        // before the nick is read.
        val activity = Robolectric.buildActivity(PersonalTestActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals("Stand-in", activity.findViewById<TextView>(R.id.tv_user_nick_name).text.toString())

        activity.findViewById<View>(R.id.riv_home_user_avatar).performClick()
        // If the avatar tap started nothing, the class name is null and the assertion fails.
        assertEquals(PersonalProfileActivity::class.java.name, backend.awaitStartedActivity(app)?.component?.className)
        // Advances the clock by one second between the two taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.iv_edit_icon).performClick()
        assertEquals(SettingActivity::class.java.name, backend.awaitStartedActivity(app)?.component?.className)
    }
}
