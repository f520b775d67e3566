/*
 * Opens the personal info reading page by its route and walks its category list. Each row tap has
 * to replace the content container with that category's fragment. Going back to the list between
 * taps puts it in view again. The walk ends on the account page, whose basic info row has to start
 * the profile activity. Setup and teardown only initialise and clear the router.
 */
package com.tencent.videocut.module.personal.setting.personalinfo.read

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import com.tencent.tav.router.core.Router
import com.tencent.vcut.R
import com.tencent.videocut.module.personal.setting.PersonalProfileActivity
import com.tencent.videocut.module.personal.setting.personalinfo.read.fragment.AccountInfoFragment
import com.tencent.videocut.module.personal.setting.personalinfo.read.fragment.DeviceInfoFragment
import com.tencent.videocut.module.personal.setting.personalinfo.read.fragment.OtherInfoFragment
import com.tencent.videocut.module.personal.setting.personalinfo.read.fragment.PersonalInfoMoreFragment
import com.tencent.videocut.module.personal.setting.personalinfo.read.fragment.PersonalInfoManagerFragment
import org.junit.After
import org.junit.Assert.assertEquals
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

/** `tvc://personal_info_read`: the list of categories opens each category page; the account page leads to the profile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonalInfoReadActivityTest {

    @Before
    fun setUp() {
        Router.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        Router.unregisterAllService()
    }

    @Test
    fun categoryListOpensTheAccountPageAndItsProfileRow() {
        val app = RuntimeEnvironment.getApplication()
        Router.build(Uri.parse("tvc://personal_info_read")).navigate(app)
        val intent = backend.awaitStartedActivity(app)!!
        val activity = Robolectric.buildActivity(PersonalInfoReadActivity::class.java, intent).setup().get()
        val fragments = activity.supportFragmentManager
        // The category list must be the first fragment in the container.
        assertTrue(fragments.findFragmentById(R.id.content_container) is PersonalInfoManagerFragment)
        // A full second passes on the main looper before the first tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // mapOf keeps insertion order, so the device page is opened first and the account page
        // last.
        val pages = mapOf(
            R.id.personal_info_device to DeviceInfoFragment::class.java,
            R.id.personal_info_other to OtherInfoFragment::class.java,
            R.id.personal_info_more to PersonalInfoMoreFragment::class.java,
            R.id.personal_info_account to AccountInfoFragment::class.java,
        )
        for ((row, page) in pages) {
            // The first row is tapped from the starting list. Every later row needs the previous
            // category page popped off the back stack first.
            if (row != R.id.personal_info_device) {
                fragments.popBackStackImmediate()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            }
            activity.findViewById<View>(row).performClick()
            // Idling runs the click's work, and executePendingTransactions commits the fragment
            // swap so the container can be read at once.
            shadowOf(Looper.getMainLooper()).idle()
            fragments.executePendingTransactions()
            assertEquals(page, fragments.findFragmentById(R.id.content_container)!!.javaClass)
        }

        // The loop ends on the account page, which holds the basic info row tapped next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.basic_info).performClick()
        // The safe call gives null if nothing started, so the comparison fails instead of
        // throwing.
        assertEquals(PersonalProfileActivity::class.java.name, backend.awaitStartedActivity(app)?.component?.className)
    }
}
