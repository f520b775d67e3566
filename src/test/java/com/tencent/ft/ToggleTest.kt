/*
 * Tests the Toggle feature flags. The first test initialises Toggle, adds a listener and forces a
 * pull, then expects onFailure within 10 s, no onSuccess, and the defaults still answering. The
 * second sets up a ToggleProfile by hand and drives updateServerInfo and updateFeatures directly.
 * With it, a time-limited feature applies only while the server time is inside its range, an
 * incremental update drops its deleted ids, and a full update keeps only its preserved ids.
 */
package com.tencent.ft

import android.app.Application
import com.tencent.ft.cache.ToggleCache
import com.tencent.ft.cache.TogglePreference
import com.tencent.ft.common.ToggleProfile
import com.tencent.ft.net.model.FeatureResult
import com.tencent.ft.op.ToggleProcessor
import com.tencent.ft.op.ToggleTransform
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToggleTest {

    /**
     * Lookups pass the app id and this channel, so each test uses its own channel to keep its
     * profile apart.
     */
    private fun config(channel: String): ToggleConfig =
        ToggleConfig.Builder().setAppId("app").setChannel(channel).setUserId("u").setEnvironment("env").build()

    @Test
    fun failedPullTellsListenersAndKeepsDefaults() {
        Toggle.init(RuntimeEnvironment.getApplication(), config("1"))
        val failed = CountDownLatch(1)
        var succeeded = false
        Toggle.addListener(object : ToggleListener {
            override fun onFailure() = failed.countDown()
            override fun onSuccess() {
                succeeded = true
            }
        }, "app", "1")
        // Pulls again, so a pull surely runs after the listener is added.
        ToggleTransform.getInstance().cancelPull()

        assertTrue(failed.await(10, TimeUnit.SECONDS))
        // Only onFailure may have fired.
        assertFalse(succeeded)
        assertTrue(Toggle.isFeatureEnabled("policy_show_again", true, "app", "1"))
        // After the failed pull, the feature still reports version 3 from the defaults.
        assertEquals(3, Toggle.triggerFeature("policy_show_again", "", "app", "1").version)
    }

    @Test
    fun pulledFeaturesReplaceStoredOnesAndHonourTimeLimits() {
        // The profile is set up as init does, without starting its pull.
        ToggleSetting.getInstance().setContext(RuntimeEnvironment.getApplication())
        val profile = ToggleProfile().apply {
            setConfig(config("2"))
            setPreference(TogglePreference("app2"))
            setCache(ToggleCache())
        }
        // Lookups with "app" and "2" reach this profile under the key "app2".
        ToggleProcessor.getInstance().profiles["app2"] = profile
        val limited = FeatureResult(12, "limited", "on").apply {
            // Type 1 with a range from 100 to 200. At server time 150 the feature gives "on"; at
            // 300 it is out of range and the caller's "off" comes back.
            timeLimitType = 1
            timeLimits = hashMapOf(100L to 200L)
        }
        // 150 is the time the limits are checked against.
        profile.updateServerInfo(5, 150, "")
        // A full update (last argument false) with no preserved and no deleted ids stores both
        // features, with ids 11 and 12.
        profile.updateFeatures(listOf(FeatureResult(11, "flag", "true"), limited), null, null, false)
        assertTrue(Toggle.isFeatureEnabled("flag", false, "app", "2"))
        assertEquals("on", Toggle.triggerFeature("limited", "off", "app", "2").value)

        profile.updateServerInfo(5, 300, "")
        assertEquals("off", Toggle.triggerFeature("limited", "off", "app", "2").value)

        // An incremental reply drops only the deleted ids; a full one keeps only the preserved ids.
        profile.updateFeatures(emptyList(), null, listOf(12), true)
        assertTrue(Toggle.isFeatureEnabled("flag", false, "app", "2"))
        // The incremental update deleted id 12, so "limited" is gone from the stored preference.
        assertFalse(profile.preference.contains("limited"))
        profile.updateFeatures(emptyList(), listOf(99), null, false)
        // A full update preserving only id 99 matches nothing stored, so "flag" (id 11) is dropped
        // and the default false comes back.
        assertFalse(Toggle.isFeatureEnabled("flag", false, "app", "2"))
    }
}
