/*
 * Opens the personal info download page by its route and checks two cases. With storage permission
 * granted, the user's data from the local backend is written to the file the personal info view
 * model names and a success toast appears. Without permission, a failure toast appears and no data
 * request is sent. Setup starts networking through the local backend, and teardown clears and
 * stops it and unregisters router services.
 */
package com.tencent.videocut.module.personal.setting.personalinfo.download

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.personalinfo.PersonalInfoViewModel
import backend.LocalBackend
import backend.startNetworkThroughLocalBackend
import com.google.protobuf.ByteString
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.tvc.user_data_download.user_data_download.userDataDownload
import com.tencent.vcut.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** `tvc://personal_info_download`: the user's data from the backend is saved to Downloads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonalInfoDownloadActivityTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Router.init(app)
        startNetworkThroughLocalBackend(app)
    }

    @After
    fun tearDown() {
        LocalBackend.clear()
        LocalBackend.stop()
        Router.unregisterAllService()
    }

    private fun open(): PersonalInfoDownloadActivity {
        val app = RuntimeEnvironment.getApplication()
        // Navigation goes through the route, so the mapping to the download activity is exercised
        // too.
        Router.build(Uri.parse("tvc://personal_info_download")).navigate(app)
        val intent = backend.awaitStartedActivity(app)!!
        val activity = Robolectric.buildActivity(PersonalInfoDownloadActivity::class.java, intent).setup().get()
        // The button drops taps within 500 ms of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    /** The centred toast shows its text in its own view. */
    private fun toastText(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_center_toast_text)?.text?.toString()

    @Test
    fun downloadSavesTheUsersDataWhenStorageIsGranted() {
        // The permission is granted on the application before the activity opens, so its check
        // finds storage allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
        // The reply carries a UTF-8 text body, which is expected to appear in the saved file byte
        // for byte.
        LocalBackend.hold("tvc.GetUserDataReq", userDataDownload.GetUserDataRsp.newBuilder()
            .setData(ByteString.copyFromUtf8("nick: Stand-in")).build())
        val activity = open()
        // A fresh view model gives the same path the page writes to. Deleting it first means the
        // content check proves a write from this run.
        val saved = File(PersonalInfoViewModel().getFilePath())
        saved.delete()

        activity.findViewById<View>(R.id.btn_start_publish).performClick()
        // Up to 100 passes of 50 ms, stopping as soon as a centred toast has text. A timeout
        // leaves the toast null and the next assertion fails.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (toastText() != null) break
            Thread.sleep(50)
        }

        assertEquals(activity.getString(R.string.tavcut_personal_info_download_success), toastText())
        assertEquals("nick: Stand-in", saved.readText())
    }

    @Test
    fun withoutStorageNothingIsAsked() {
        val activity = open()

        activity.findViewById<View>(R.id.btn_start_publish).performClick()
        // This checks that nothing happens, so after a fixed wait the looper is idled once before
        // checking.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.tavcut_personal_info_download_fail), toastText())
        // The failure must come before any network call, so the data request must not be in the
        // received list.
        assertFalse(LocalBackend.received.contains("tvc.GetUserDataReq"))
    }
}
