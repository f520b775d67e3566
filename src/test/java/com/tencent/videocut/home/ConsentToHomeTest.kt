package com.tencent.videocut.home

import android.os.Looper
import android.view.View
import com.tencent.vcut.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The start as the program runs it (the manifest's Application): the launcher asks for the policy,
 * and agreeing to it opens home.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentToHomeTest {

    @Test
    fun agreeingToThePolicyOpensHome() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(com.tencent.videocut.scheme.SchemeActivity::class.java, launch).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val policy = shadowOf(app).nextStartedActivity
        assertEquals(PolicyRequestActivity::class.java.name, policy.component?.className)

        Robolectric.buildActivity(PolicyRequestActivity::class.java, policy).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog's buttons drop clicks in the first 500 ms of the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(HomeActivity::class.java.name, backend.awaitStartedActivity(app)?.component?.className)
    }
}
