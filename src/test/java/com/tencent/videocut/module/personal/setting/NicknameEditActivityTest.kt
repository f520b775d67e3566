/*
 * Checks the nickname edit activity's prefill, how the done button is enabled, length capping and
 * submission, using fake auth and state services. The auth service supplies the current nickname
 * that fills the input. The state service records each key passed to observeState, which is how
 * the submitted name shows up. It answers false, so the submit counts as failed.
 */
package com.tencent.videocut.module.personal.setting

import android.app.Application
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.device.service.AuthService
import app.login.model.UserAccount
import app.net.callback.CmdResponseListener
import app.service.api.StateService
import com.tencent.tav.router.core.Router
import com.tencent.vcut.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NicknameEditActivityTest {

    /**
     * Collects the names the activity submits, in order; it starts empty for each test instance.
     */
    private val submitted = mutableListOf<String>()

    @Before
    fun setUp() {
        backend.useTestService(AuthService::class.java, object : AuthService {
            override val accountId: String = "u1"
            override fun onCreate() {}
            override fun isAuthorized() = true
            override fun getAuthSession() =
                UserAccount("u1", 1, "c1", "老昵称", "", emptyMap(), "", 0, 0L)
            override fun isExpired() = false
            override fun isRefreshing() = false
            override fun getUserName(): String? = "u1"
            override fun getAvatarUrl(): String? = null
            override fun setAccount(accountId: String) {}
        })
        backend.useTestService(StateService::class.java, object : StateService {
            override fun onCreate() {}
            override fun registerListener(listener: CmdResponseListener) {}
            // Records the key and returns LiveData holding false, which the last test treats as a
            // failed submit that must keep the page open.
            override fun observeState(key: String): LiveData<Boolean> {
                submitted.add(key)
                return MutableLiveData(false)
            }
        })
    }

    @After
    fun tearDown() {
        Router.unregisterAllService()
    }

    @Test
    fun emptyNicknameDisablesDoneAndTextEnablesIt() {
        val activity = Robolectric.buildActivity(NicknameEditActivity::class.java).setup().get()
        val input = activity.findViewById<EditText>(R.id.et_nickname)
        val done = activity.findViewById<TextView>(R.id.tv_edit_done)
        assertEquals("老昵称", input.text.toString())
        // Done is clickable at start because the prefilled name is not empty.
        assertTrue(done.isClickable)

        // setText runs the text watchers at once, so clickability can be checked straight after
        // without idling the looper.
        input.setText("")
        assertFalse(done.isClickable)

        input.setText("abc")
        assertTrue(done.isClickable)
    }

    @Test
    fun nicknameIsCutAtWidth32WithWideCharsCountingTwo() {
        val activity = Robolectric.buildActivity(NicknameEditActivity::class.java).setup().get()
        val input = activity.findViewById<EditText>(R.id.et_nickname)

        // Twenty wide characters would be width 40. With each counting two and a cap of 32, only
        // 32 / 2 = 16 characters are kept.
        input.setText("中".repeat(20))

        assertEquals("中".repeat(16), input.text.toString())
    }

    @Test
    fun doneSubmitsTheTypedNameAndStaysOnFailure() {
        val controller = Robolectric.buildActivity(NicknameEditActivity::class.java).setup()
        val activity = controller.get()
        activity.findViewById<EditText>(R.id.et_nickname).setText("新名字")
        // The done button drops taps within 500 ms of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The click comes after the clock has moved a second past the tap guard, so it is not
        // dropped.
        activity.findViewById<TextView>(R.id.tv_edit_done).performClick()

        // The typed name must be submitted exactly once and unchanged.
        assertEquals(listOf("新名字"), submitted)
        // The state answered false, so the activity must not finish.
        assertFalse(activity.isFinishing)
    }
}
