package com.tencent.videocut.module.web

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.device.service.LoginManager
import app.device.service.LoginService
import app.device.service.LoginTicket
import app.login.callback.data.AuthFailData
import app.login.callback.data.AuthSuccessData
import app.login.listener.AccountListener
import app.login.listener.ResultCallback
import app.login.model.UserAccount
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.stub.RouterMapping_web
import com.tencent.videocut.base.login.LoginType
import com.tencent.videocut.module.plugins.TxcPlugin
import com.tencent.videocut.module.qqjssdk.CustomWebView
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
import shared.app.editor.base.login.LoginProvider
import app.callback.ResultCallback as TokenCallback
import app.callback.TaskCallback

/** `tvc://webview` loads the page it is given; the page's `jsbridge://tvc/...` calls reach TvcPlugin and its `tvc://` links open the app's pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebPageActivityTest {

    @Before
    fun setUp() {
        Router.init(RuntimeEnvironment.getApplication())
        RouterMapping_web.map()
        backend.useTestService(LoginProvider::class.java, object : LoginProvider {
            override fun onCreate() {}
            override fun isLogin() = true
            override fun getAccountId() = "p1"
            override fun getOpenId() = "open-1"
            override fun getAccount() = UserAccount("p1", 1, "c1", "Stand-in", "", emptyMap(), "", 0, 0L)
        })
        backend.useTestService(LoginService::class.java, object : LoginService {
            override fun onCreate() {}
            override fun logoutAll() {}
            override fun refreshAll() {}
            override fun renewWxAccessToken(callback: TokenCallback?) {}
            override fun removeListener(callback: TaskCallback) {}
            override fun saveTicket(openId: String, ticket: LoginTicket) {}
            // Every openId gets a ticket with access token "token-1", which the bridge test
            // expects in its callback. findTicket returns the same ticket as loadTicket.
            override fun loadTicket(openId: String): LoginTicket =
                LoginTicket(openId, "token-1", null, "wx-app", 1, 0L, 0L, "p1", 0L, 0)
            override fun findTicket(openId: String): LoginTicket? = loadTicket(openId)
        })
        // Not logging in. Each call is a no-op except isWxInstalled (false) and getLoginType
        // ("open-1").
        backend.useTestService(LoginManager::class.java, object : LoginManager {
            override val isLoggingIn = false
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
            override fun getLoginType(): String? = "open-1"
            override fun refreshSession() {}
            override fun clearSession() {}
        })
    }

    @After
    fun tearDown() {
        // Drops the Router's registered services between tests, so each setUp starts from its own
        // registrations.
        Router.unregisterAllService()
    }

    private fun openPage(url: String): CustomWebView {
        val app = RuntimeEnvironment.getApplication()
        Router.build(Uri.parse("tvc://webview?jump_url=" + Uri.encode(url))).navigate(app)
        val intent = backend.awaitStartedActivity(app)!!
        assertEquals(WebPageActivity::class.java.name, intent.component?.className)
        // This builds and sets up the activity from the same intent the router started, then
        // searches its decor view for the web view.
        val activity = Robolectric.buildActivity(WebPageActivity::class.java, intent).setup().get()
        return findWebView(activity.window.decorView)!!
    }

    /**
     * Depth-first, over children in index order, returning the first CustomWebView found. It
     * returns null only if the whole tree has none.
     */
    private fun findWebView(view: View): CustomWebView? {
        if (view is CustomWebView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findWebView(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun routeLoadsTheLocalPage() {
        val page = "file:///android_asset/help.html"

        val webView = openPage(page)

        assertEquals(page, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun pageAsksTvcPluginForTheUserAndGetsItsCallback() {
        val webView = openPage("file:///android_asset/help.html")

        // The p parameter is a JSON array whose callback field names the JavaScript function the
        // answer is evaluated into.
        webView.loadUrl("jsbridge://tvc/fetchUserInfo?p=" + Uri.encode("[{\"callback\":\"onUser\"}]"))
        var script: String? = null
        // Gives the bridge up to 100 rounds of 20 ms, idling the main looper each time, and stops
        // at the first evaluated script.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            script = shadowOf(webView).lastEvaluatedJavascript
            if (script != null) break
            Thread.sleep(20)
        }

        assertTrue(script, script!!.startsWith("onUser("))
        // Both values come from the login services registered in setUp.
        assertTrue(script, script.contains("\"nickName\":\"Stand-in\"") && script.contains("\"accessToken\":\"token-1\""))
        // The bridge URL itself is never loaded as a page.
        assertEquals("file:///android_asset/help.html", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun appLinkInThePageOpensTheAppsPage() {
        val webView = openPage("file:///android_asset/help.html")

        webView.loadUrl("tvc://about_info")

        val started = backend.awaitStartedActivity(RuntimeEnvironment.getApplication())
        assertEquals("com.tencent.videocut.module.personal.setting.AboutActivity", started?.component?.className)
        assertEquals("file:///android_asset/help.html", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun txcPluginLeavesAPageOfAnotherSiteAsItIs() {
        // A help page elsewhere that names the feedback site in its query.
        val url = "https://www.qq.com/help?from=https://support.qq.com/products/1"

        // The host is not the feedback site, even though the query names it, so the first value of
        // the parsed pair is false.
        assertFalse(TxcPlugin().parseRequest(url).first)
    }
}
