package com.tencent.videocut.module.cover

import android.app.Application
import android.os.Looper
import com.tencent.tav.router.core.Router
import com.tencent.vcut.R
import com.tencent.videocut.model.BackgroundModel
import com.tencent.videocut.model.CoverInfo
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.module.cover.menu.CoverMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * `tvc://cover_edit` as the publishing page opens it, with the edited model: the cover page places
 * its menu (add text, add title) over the cover editor's panel container.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoverEditActivityTest {

    @Test
    fun coverPageOpensWithItsMenu() {
        val app = RuntimeEnvironment.getApplication()
        Router.init(app)
        // A minimal model: one default clip, a 720×1280 render size and an empty CoverInfo, passed
        // under the key the route reads.
        val model = MediaModel(
            uuid = "draft-1",
            duration = 3_000_000L,
            mediaClips = listOf(MediaClip()),
            backgroundModel = BackgroundModel(renderSize = SizeF(720f, 1280f)),
            coverInfo = CoverInfo()
        )

        Router.build("tvc://cover_edit").withLargeParcelable("extra_media_model", model).navigate(app)
        // The router only records the start here. The activity is not launched until Robolectric
        // builds it from this intent below.
        val intent = backend.awaitStartedActivity(app)!!
        assertEquals(CoverEditActivity::class.java.name, intent.component?.className)
        // setup() takes the activity through creation up to resumed.
        val page = Robolectric.buildActivity(CoverEditActivity::class.java, intent).setup().get()
        // Runs pending main-looper work, such as fragment transactions, before the fragments are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val menu = page.supportFragmentManager.findFragmentById(R.id.cover_menu_container)
        assertTrue(menu is CoverMenuFragment && menu.isResumed)
        assertNotNull(menu!!.requireView().findViewById(R.id.add_text))
        assertNotNull(menu.requireView().findViewById(R.id.add_title))
        assertTrue(page.supportFragmentManager.findFragmentById(R.id.main_fragment_container) is CoverEditFragment)
    }
}
