/*
 * Opens the settings page through its router route and checks the row labels, cache cleaning and
 * logout. A fake login manager records every logout's openId. open() resolves the route to an
 * intent, builds the activity from it and moves the clock past the tap guard. confirmDialog()
 * presses the positive button of the latest dialog, which the cache and logout rows both ask for
 * before acting.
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
import app.device.service.LoginManager
import app.login.callback.data.AuthFailData
import app.login.callback.data.AuthSuccessData
import app.login.listener.AccountListener
import app.login.listener.ResultCallback
import com.tencent.tav.router.core.Router
import g.i.y.cache.CacheService
import com.tencent.vcut.R
import com.tencent.videocut.base.login.LoginType
import com.tencent.videocut.home.HomeActivity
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
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** `tvc://setting`: the rows are labelled; clean cache empties the cache folder; logout signs out and returns to home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingActivityTest {

    /**
     * Holds the openId of each logout call in order, so the test can tell how many logouts
     * happened.
     */
    private val logouts = mutableListOf<String?>()

    @Before
    fun setUp() {
        Router.init(RuntimeEnvironment.getApplication())
        backend.useTestService(LoginManager::class.java, object : LoginManager {
            override val isLoggingIn = false
            override fun onCreate() {}
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, loginType: LoginType) {}
            override fun login(context: Activity, loginType: LoginType) {}
            // Only logout is recorded; every other login call does nothing.
            override fun logout(context: Context, openId: String?, channelKeyForGtmEvent: String?) { logouts.add(openId) }
            override fun reportAuthFailure(data: AuthFailData) {}
            override fun reportAuthSuccess(data: AuthSuccessData) {}
            override fun registerAnonymous(listener: ResultCallback?) {}
            override fun addLoginCallback(listener: AccountListener) {}
            override fun removeLoginCallback(listener: AccountListener) {}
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

    private fun open(): SettingActivity {
        val app = RuntimeEnvironment.getApplication()
        Router.build(Uri.parse("tvc://setting")).navigate(app)
        // The router's started intent is fetched; the !! fails at once if the route started
        // nothing.
        val intent = backend.awaitStartedActivity(app)!!
        // The activity is built from that same intent, so any extras the route adds are present.
        val activity = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        // The rows drop taps within 500 ms of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    private fun confirmDialog() {
        // The dialog is shown through the main looper, so it has to be idled before the latest
        // dialog can be found.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_btn).performClick()
    }

    @Test
    fun cleanCacheEmptiesTheCacheFolder() {
        val app = RuntimeEnvironment.getApplication()
        // The cache folder comes from the cache service registered on the router, the same service
        // the settings page is expected to use.
        val cacheDir = Router.getService(CacheService::class.java).getExternalCachePath(app, null)
        // The file sits in a subfolder, so cleaning has to delete recursively for it to go away.
        val cached = File(cacheDir, "material/clip.bin").apply { parentFile!!.mkdirs(); writeText("x") }
        val activity = open()

        activity.findViewById<View>(R.id.cl_clean_cache).performClick()
        confirmDialog()
        // Deletion can run off the main thread, so this polls up to 100 times with 20 ms sleeps
        // and stops as soon as the file is gone.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!cached.exists()) break
            Thread.sleep(20)
        }

        assertFalse(cached.exists())
    }

    @Test
    fun featureSwitchDebugAndTestShareRowsAreLabelled() {
        val activity = open()

        // The three label resources and the three rows are listed in the same order, so each row
        // must show its matching string.
        assertEquals(listOf(R.string.feature_config, R.string.tavcut_debug, R.string.tavcut_test_share_h5).map { activity.getString(it) },
            listOf(R.id.cl_switch, R.id.cl_debug, R.id.cl_test_share_link).map {
                // Each row is a shared item layout, so its text is looked up inside the row by the
                // common text id.
                activity.findViewById<View>(it).findViewById<TextView>(R.id.tv_setting_item_text).text.toString()
            })
    }

    @Test
    fun logoutSignsOutAndOpensTheTemplateTabOfHome() {
        val activity = open()

        activity.findViewById<View>(R.id.tv_logout_btn).performClick()
        confirmDialog()

        // Exactly one logout is expected, with the openId the activity passes.
        assertEquals(listOf<String?>("2"), logouts)
        // After logout the settings page finishes itself.
        assertTrue(activity.isFinishing)
        val home = backend.awaitStartedActivity(RuntimeEnvironment.getApplication())!!
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        // Home must be asked to open the template tab through the "tab_id" extra.
        assertEquals("tvc_user_template", home.getStringExtra("tab_id"))
    }
}
