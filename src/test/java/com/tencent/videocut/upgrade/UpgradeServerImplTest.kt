/*
 * Checks UpgradeService's isUpgradeNeeded by swapping AppVersionInfo for a fake and storing the
 * latest version in ConfigService under "upgrade_pref". The fake reads its versionString from a
 * field at every call, so one test can change the installed version between checks.
 */
package com.tencent.videocut.upgrade

import android.app.Application
import app.device.service.AppVersionInfo
import app.device.service.ConfigService
import com.tencent.tav.router.core.Router
import lib.core.app.UpgradeService
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The upgrade service compares the installed version with the latest one that the server gave (kept in preferences). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpgradeServerImplTest {
    /**
     * Read through the fake's versionString getter, so each isUpgradeNeeded call sees the value
     * set just before it.
     */
    private var installed = ""

    @Before
    fun setUp() {
        // Router must be ready before useTestService and the ConfigService lookup below.
        Router.init(RuntimeEnvironment.getApplication())
        backend.useTestService(AppVersionInfo::class.java, object : AppVersionInfo {
            override val signature = ""
            override val versionCode = 1
            override val buildNumber = "1"
            override val commitId = ""
            override val branch = ""
            override val buildTime = ""
            override val appName = ""
            override val flavor = ""
            override val fileProvider = ""
            override val versionString get() = installed
            override fun onCreate() {}
        })
        // The latest version that the upgrade check compares against.
        Router.getService(ConfigService::class.java).putString("upgrade_pref", "pref_key_latest_version", "2.10.0")
    }

    @After
    fun tearDown() {
        // Removes the fake and every other registered service, so the next test registers its own.
        Router.unregisterAllService()
    }

    @Test
    fun anOlderInstalledVersionNeedsTheUpgradeAndTheLatestOneDoesNot() {
        val upgrade = Router.getService(UpgradeService::class.java)
        // Compared as plain strings, 2.9.0 would rank above 2.10.0; the test expects an upgrade,
        // so the version parts must be compared as numbers.
        installed = "2.9.0"
        assertTrue(upgrade.isUpgradeNeeded())
        // An installed version equal to the latest one needs no upgrade.
        installed = "2.10.0"
        assertFalse(upgrade.isUpgradeNeeded())
    }
}
