/*
 * Drives the account cancellation activity in Robolectric against the local backend, both without
 * and with the policy checkbox ticked. tapCancel sets the checkbox, moves the main-looper clock
 * past the button's tap guard and clicks. awaitMain then polls until the success fragment or an
 * error toast appears. Each test starts networking in setUp and stops it in tearDown, which also
 * clears held replies and router services.
 */
package com.tencent.videocut.module.personal.setting

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.service.api.StateService
import backend.LocalBackend
import backend.registerNetworkTestServices
import backend.startNetworkThroughLocalBackend
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.tvc.userBase.userBase.CancelUserUnregisterRsp
import com.tencent.vcut.R
import com.tencent.videocut.module.personal.setting.network.UserEditProfileServiceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Account cancellation: the request goes to the backend stand-in only once the policy is agreed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CancelAccountActivityTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Router.init(app)
        registerNetworkTestServices(5L, "u1")
        // The state service is the real profile-edit implementation, so the cancel request goes
        // through the normal network path to the local backend.
        backend.useTestService(StateService::class.java, UserEditProfileServiceImpl())
        startNetworkThroughLocalBackend(app)
    }

    @After
    fun tearDown() {
        // Clearing before stopping drops held replies and the received list, so a later test
        // cannot see this test's commands.
        LocalBackend.clear()
        LocalBackend.stop()
        Router.unregisterAllService()
    }

    private fun tapCancel(activity: CancelAccountActivity, agreed: Boolean) {
        // The checkbox is set before the clock moves so the click sees the intended agreement
        // state.
        activity.findViewById<CheckBox>(R.id.policy_checkbox).isChecked = agreed
        // The button drops taps within 500 ms of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.canceled_btn).performClick()
    }

    private fun awaitMain(done: () -> Boolean) {
        // Up to 100 passes of 50 ms, about 5 seconds. On timeout it returns without failing, and
        // the assertion that follows reports the problem.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun nothingIsSentBeforeThePolicyIsAgreed() {
        val activity = Robolectric.buildActivity(CancelAccountActivity::class.java).setup().get()

        tapCancel(activity, agreed = false)
        // This is a check that nothing happens, so there is nothing to poll for. The sleep gives a
        // background request time to be sent before the received list is read.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(LocalBackend.received.none { it.startsWith("tvc.") })
    }

    @Test
    fun acceptedCancellationShowsTheSuccessPage() {
        // The default response is held for the unregister command, which the success page path
        // expects.
        LocalBackend.hold("tvc.UnregisterUserReq", CancelUserUnregisterRsp.getDefaultInstance())
        val activity = Robolectric.buildActivity(CancelAccountActivity::class.java).setup().get()

        tapCancel(activity, agreed = true)
        // Waits for a fragment in the success container because the swap is committed
        // asynchronously after the reply.
        awaitMain { activity.supportFragmentManager.findFragmentById(R.id.fragment_container_apply_success) != null }

        assertNotNull(activity.supportFragmentManager.findFragmentById(R.id.fragment_container_apply_success) as? CancelSuccessFragment)
        assertEquals(activity.getString(R.string.tavcut_setting_apply_success_btn), activity.findViewById<TextView>(R.id.next_btn).text.toString())
        // No toast at all is expected, so a success must not also report an error.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun refusedCancellationShowsTheAppError() {
        // No reply is held for the unregister command here. The test expects that to end in the
        // error toast and no success page.
        val activity = Robolectric.buildActivity(CancelAccountActivity::class.java).setup().get()

        tapCancel(activity, agreed = true)
        awaitMain { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(activity.getString(R.string.tavcut_cancel_error), ShadowToast.getTextOfLatestToast())
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.fragment_container_apply_success))
    }
}
