package com.tencent.videocut.picker

import android.Manifest
import android.os.Looper
import androidx.viewpager.widget.ViewPager
import app.picker.adapter.FragmentListPagerAdapter
import app.picker.fragment.MultiPickerFragment
import app.picker.fragment.MultiPickerFragmentV2
import app.picker.fragment.SingleSelectPickerFragment
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.videocut.picker.fragment.ExtractMusicPickerFragment
import com.tencent.videocut.picker.fragment.MediaPickerFragment
import com.tencent.videocut.picker.fragment.PicBackgroundPickerFragment
import com.tencent.videocut.picker.fragment.TemplateMediaPickerFragment
import com.tencent.videocut.picker.fragment.VideoToTextPickerFragment
import com.tencent.videocut.picker.material.MaterialPickerFragment
import com.tencent.videocut.picker.txvideo.fragment.PickerMainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Each scene of `pickers_from_scene`, opened through the router as its caller does, shows its own first page. */
@RunWith(RobolectricTestRunner::class)
class PickerScenesTest {

    /**
     * Maps each scene to the ordered fragment classes its pager must hold. An enum value added
     * without an entry here fails the key-set check in the test.
     */
    private val firstPages = mapOf(
        PickersFromScence.DEFAULT_FROM_HOME to listOf(MediaPickerFragment::class.java, MaterialPickerFragment::class.java),
        PickersFromScence.ADD_FROM_EDIT to listOf(MediaPickerFragment::class.java, MaterialPickerFragment::class.java),
        PickersFromScence.COVER_SELECT to listOf(MediaPickerFragment::class.java),
        PickersFromScence.REPLACE_FROM_EDIT to listOf(MultiPickerFragment::class.java, MaterialPickerFragment::class.java),
        PickersFromScence.ADD_FROM_PIP to listOf(SingleSelectPickerFragment::class.java, MaterialPickerFragment::class.java),
        PickersFromScence.REPLACE_FROM_TEMPLATE to listOf(MultiPickerFragmentV2::class.java),
        PickersFromScence.EXTRACT_AUDIO_FROM_EDIT to listOf(ExtractMusicPickerFragment::class.java),
        PickersFromScence.PIC_BACKGROUND to listOf(PicBackgroundPickerFragment::class.java),
        PickersFromScence.VIDEO_TO_TEXT to listOf(VideoToTextPickerFragment::class.java),
        PickersFromScence.TEMPLATE_APPLY to listOf(TemplateMediaPickerFragment::class.java),
        PickersFromScence.FROM_TX_VIDEO to listOf(PickerMainFragment::class.java),
    )

    @Test
    fun eachSceneOpensItsOwnPages() {
        val app = RuntimeEnvironment.getApplication()
        // Both storage permissions are granted once, before any scene opens, and stay granted for
        // the whole loop.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // This compares sets, so it fails both on a scene missing from the table and on a table
        // key that is no longer an enum value.
        assertEquals(PickersFromScence.values().toSet(), firstPages.keys)
        for ((scene, pages) in firstPages) {
            Router.build(UriBuilder.scheme("tvc").host("picker").build())
                .withSerializable("pickers_from_scene", scene).navigate(app)
            // Navigating only records the start request. awaitStartedActivity hands back that
            // intent, and setup() takes the activity through create, start and resume. The !!
            // fails the test if no start was recorded.
            val controller = Robolectric.buildActivity(PickerActivity::class.java, backend.awaitStartedActivity(app)!!).setup()
            // Drains work posted during setup, such as fragment transactions, before the pager's
            // adapter is read.
            shadowOf(Looper.getMainLooper()).idle()
            val adapter = controller.get().findViewById<ViewPager>(R.id.vp_picker).adapter as FragmentListPagerAdapter
            // The scene's name is the failure message, so a mismatch names the scene. The list
            // comparison checks both the classes and their order.
            assertEquals(scene.name, pages, adapter.getFragments().map { it.javaClass })
            assertTrue(scene.name, adapter.getItem(0).isResumed)
            // Destroys this scene's activity so the next scene starts from a fresh one.
            controller.close()
        }
    }
}
