/*
 * Robolectric tests that start EditActivity directly from an intent carrying a prepared
 * two-picture MediaModel, then find its clip views by walking the timeline fragment's view tree.
 * Each test acts on a clip view or a standalone layout, idles the main looper so queued
 * main-thread work runs, and then checks the EditViewModel store's state or the views. Every
 * controller built is kept in editors and closed after the test.
 */
package com.tencent.videocut.module.edit.main.timeline

import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.tencent.tavcut.timeline.widget.videotrack.VideoTrackTimelineView
import com.tencent.vcut.R
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.model.SelectRangeRes
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.module.edit.main.EditActivity
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.timeline.view.ExtendRelativeLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The editor opened with a model of two pictures shows its timeline with one view per clip; a tap
 * on a clip selects it in the editor's store and shows it selected, and a slider drag trims it.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineFragmentTest {
    // Editors left running keep observing the shared PlayerProgressRepository in later tests.
    private val editors = ArrayList<AutoCloseable>()

    /**
     * Each controller added by openEditorWithTwoPictures is closed here, ending that editor before
     * the next test opens its own.
     */
    @After
    fun closeEditors() = editors.forEach { it.close() }

    @Test
    fun timelineShowsBothClipsAndATapSelectsOne() {
        // The views come back in depth-first tree order, and the test takes that as clip order, so
        // views[1] is pic2.
        val (activity, views) = openEditorWithTwoPictures()
        assertEquals(2, views.size)

        views[1].contentView!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val state = ViewModelProvider(activity)[EditViewModel::class.java].store.state
        // The selected item's id is the ResourceModel uuid given in the setup.
        assertEquals("pic2", state.timeLineState.selectedItem?.id)
        assertTrue(views[1].isSelected && !views[0].isSelected)
    }

    @Test
    fun draggingTheLeftSliderTrimsTheClipStart() {
        val (activity, views) = openEditorWithTwoPictures()
        val clip = views[1]
        // Going by pxPerSecond keeps the move at one second of timeline, whatever the current
        // zoom.
        val pxPerSecond = clip.scaleCalculator!!.pxPerSecond
        // The slider reports screen x: down, then a move one second of timeline to the right, then up.
        clip.notifyMove(100f)
        clip.notifyLeftSlide(100f + pxPerSecond)
        clip.notifyDragEnd(true)
        shadowOf(Looper.getMainLooper()).idle()
        val resource = ViewModelProvider(activity)[EditViewModel::class.java].store.state
            .mediaModel.mediaClips[1].resource!!
        // Worked numbers: a 3 s clip trimmed 1 s from its left edge starts at 1_000_000 and keeps
        // 3_000_000 − 1_000_000 = 2_000_000; scaleDuration follows because it equalled
        // selectDuration in the setup.
        assertEquals(1_000_000L, resource.orgRes!!.selectStart)
        assertEquals(2_000_000L, resource.orgRes!!.selectDuration)
        assertEquals(2_000_000L, resource.scaleDuration)
    }

    @Test
    fun voiceOnShowsTheVolumeOpenIconUnderItsLabel() {
        // The layout is built on its own, with no editor or fragment behind it.
        val layout = ExtendRelativeLayout(RuntimeEnvironment.getApplication())
        layout.setVoiceState(true)
        // The icon is the layout's first child, above the label.
        val icon = layout.getChildAt(0) as ImageView
        // createdFromResId tells which drawable resource the icon's image was loaded from.
        assertEquals(R.drawable.edit_timeline_volume_open, shadowOf(icon.drawable).createdFromResId)
    }

    private fun openEditorWithTwoPictures(): Pair<EditActivity, List<VideoTrackTimelineView>> {
        val app = RuntimeEnvironment.getApplication()
        val png = backend.ONE_PIXEL_PNG
        // Each picture gets a real one-pixel PNG in cacheDir, so both the resource and its select
        // range point at an existing file.
        val clips = (1..2).map { i ->
            val path = File(app.cacheDir, "pic$i.png").apply { writeBytes(png) }.path
            MediaClip(
                resource = ResourceModel(
                    uuid = "pic$i", type = MediaType.IMAGE, path = path, size = SizeF(720f, 1280f),
                    scaleDuration = 3_000_000L,
                    orgRes = SelectRangeRes(path = path, sourceDuration = 3_000_000L, selectDuration = 3_000_000L)
                )
            )
        }
        val intent = Intent(app, EditActivity::class.java)
            .putExtra("extra_media_model", MediaModel(uuid = "model", mediaClips = clips) as Parcelable)
        // The controller joins editors inside also, before setup() runs, so it is closed even if
        // setup fails.
        val activity = Robolectric.buildActivity(EditActivity::class.java, intent).also { editors += it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val timeline = activity.supportFragmentManager.findFragmentById(R.id.timeline_container)
        // This checks the fragment type before requireView, so a missing or wrong fragment fails
        // here.
        assertTrue(timeline is TimelineFragment)
        return activity to clipViews(timeline!!.requireView())
    }

    /**
     * A VideoTrackTimelineView is collected without searching its children, and any other
     * ViewGroup is searched child by child in order.
     */
    private fun clipViews(view: View): List<VideoTrackTimelineView> = when (view) {
        is VideoTrackTimelineView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { clipViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
