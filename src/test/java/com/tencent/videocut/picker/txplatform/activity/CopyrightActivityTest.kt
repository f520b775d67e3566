package com.tencent.videocut.picker.txplatform.activity

import android.app.Application
import android.content.Intent
import app.login.model.UserAccount
import app.shared.editor.base.copyright.service.CopyrightService
import com.tencent.tav.router.core.Router
import com.tencent.vcut.R
import com.tencent.videocut.base.copyright.impl.CopyrightServiceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import shared.app.editor.base.login.LoginProvider

/** `tvc://material_copyright`: binding the creator account needs a signed-in account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CopyrightActivityTest {

    @Before
    fun setUp() {
        Router.init(RuntimeEnvironment.getApplication())
        // Every member reports signed out: isLogin is false, and the ids and account are null.
        backend.useTestService(LoginProvider::class.java, object : LoginProvider {
            override fun isLogin() = false
            override fun getAccountId(): String? = null
            override fun getOpenId(): String? = null
            override fun getAccount(): UserAccount? = null
            override fun onCreate() {}
        })
        backend.useTestService(CopyrightService::class.java, CopyrightServiceImpl())
    }

    @After
    fun tearDown() {
        // Removes all registered services so this test's LoginProvider is not seen by later tests.
        Router.unregisterAllService()
    }

    @Test
    fun bindingWithoutAnAccountIsRefusedAndThePageCloses() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, CopyrightActivity::class.java).putExtra("key_page_type", "tx_platform_bind")

        // Nothing is idled after setup(), so the toast and the finish must already have happened
        // during create through resume.
        val activity = Robolectric.buildActivity(CopyrightActivity::class.java, intent).setup().get()

        // Compared with the string resource rather than a literal, so the check follows the
        // resource's text in any locale.
        assertEquals(app.getString(R.string.material_lib_copyright_bind_fail_toast), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
