/*
 * Opens the upgrade dialog through the router with an UpgradeStrategy and builds the started
 * intent into an UpgradeDialogActivity. It checks the title and release notes, then each button.
 * UpgradeManager.downloadRequested is a shared flag read after each button, so "later" is tested
 * before "upgrade".
 */
package com.tencent.videocut.upgrade.dialog

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.modules.upgrade.core.UpgradeManager
import com.tencent.tav.router.core.Router
import com.tencent.upgrade.bean.ClientInfo
import com.tencent.upgrade.bean.UpgradeStrategy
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** `tvc://upgrade_dialog`: the new version's title and notes; "later" closes, "upgrade" asks for the download. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpgradeDialogActivityTest {

    @Before
    fun setUp() {
        Router.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        // Clears the registered services so each test sets up Router again.
        Router.unregisterAllService()
    }

    private fun open(): UpgradeDialogActivity {
        val app = RuntimeEnvironment.getApplication()
        Router.build(Uri.parse("tvc://upgrade_dialog"))
            .withSerializable("key_strategy", UpgradeStrategy(ClientInfo("2.0", "Faster export\nNew stickers")))
            .navigate(app)
        // The router starts the page asynchronously; the captured intent carries the strategy
        // extra into the activity built next.
        val intent = backend.awaitStartedActivity(app)!!
        val activity = Robolectric.buildActivity(UpgradeDialogActivity::class.java, intent).setup().get()
        // The buttons drop taps within 500 ms of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    @Test
    fun laterClosesAndUpgradeAsksForTheDownload() {
        val later = open()
        assertEquals("2.0", later.findViewById<TextView>(R.id.title_tv).text.toString())
        // Two rows, one for each line of the notes.
        assertEquals(2, later.findViewById<RecyclerView>(R.id.description_tv_recycler).adapter!!.itemCount)

        later.findViewById<View>(R.id.negative_btn).performClick()

        assertTrue(later.isFinishing)
        // "Later" only closes the page; no download is asked for.
        assertFalse(UpgradeManager.downloadRequested)

        val upgrade = open()
        upgrade.findViewById<View>(R.id.positive_btn).performClick()

        // Checked first, because the flag is set by the click itself.
        assertTrue(UpgradeManager.downloadRequested)
        assertTrue(upgrade.isFinishing)
    }
}
