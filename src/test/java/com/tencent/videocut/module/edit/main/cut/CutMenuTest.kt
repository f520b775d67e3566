package com.tencent.videocut.module.edit.main.cut

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.edit.action3.TimelineItem
import app.edit.menu.scene.MenuItemInfo
import app.edit.state.EditState
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.model.SelectRangeRes
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.module.edit.main.EditActivity
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.timeline.selectTimelineActionCreator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Base64

/**
 * The cut menu of the editor opened with two 3 s pictures: a clip is selected on the timeline,
 * the playhead is moved, and a cut menu item is tapped the way MenuFragment does it (its action,
 * else its action creator, dispatched to the editor's store).
 */
@RunWith(RobolectricTestRunner::class)
class CutMenuTest {

    private lateinit var viewModel: EditViewModel
    private val state: EditState get() = viewModel.store.state
    private val clips get() = state.mediaModel.mediaClips

    @Before
    fun openEditor() {
        val app = RuntimeEnvironment.getApplication()
        // A 1x1 PNG.
        val png = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="
        )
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
            .putExtra("extra_media_model", MediaModel(uuid = "model", mediaClips = clips) as android.os.Parcelable)
        val activity = Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()
        idle()
        viewModel = ViewModelProvider(activity)[EditViewModel::class.java]
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Selects a main-track clip and puts the playhead at [time] (timeline time, µs). */
    private fun select(id: String, time: Long) {
        viewModel.store.dispatch(selectTimelineActionCreator(TimelineItem(id, 1, extra = null)))
        idle()
        // What the preview does on each player tick.
        state.previewState.currentPlayerProgress = time
        PlayerProgressRepository.getInstance().progress.value = time
    }

    private fun menuItem(key: String): MenuItemInfo =
        state.menuState.menuStack.peek().second.first { it.key == key }

    /** Taps a menu item the way MenuFragment's listener does. */
    private fun tap(key: String) {
        val item = menuItem(key)
        item.action?.let { viewModel.store.dispatch(it) } ?: item.actionCreator?.let { viewModel.store.dispatch(it) }
        idle()
    }

    @Test
    fun splitCutsTheSelectedClipAtThePlayhead() {
        select("pic1", 1_000_000L)
        tap("edit_segmentation")
        assertEquals(3, clips.size)
        assertEquals(listOf(999_999L, 2_000_001L, 3_000_000L), clips.map { it.resource!!.scaleDuration })
        assertEquals(listOf("pic1", "pic2"), clips.drop(1).map { it.resource!!.uuid })
    }

    @Test
    fun splitLeavingAHalfUnder33msIsRefused() {
        select("pic1", 20_000L)
        tap("edit_segmentation")
        select("pic1", 2_990_000L)
        tap("edit_segmentation")
        assertEquals(2, clips.size)
    }

    @Test
    fun deleteRemovesTheSelectedClipButNeverTheLast() {
        select("pic1", 500_000L)
        tap("edit_delete")
        assertEquals(listOf("pic2"), clips.map { it.resource!!.uuid })
        select("pic2", 500_000L)
        tap("edit_delete")
        assertEquals(listOf("pic2"), clips.map { it.resource!!.uuid })
    }

    @Test
    fun copyPutsACopyBeforeOrAfterTheClip() {
        select("pic2", 3_000_000L + 2_000_000L)
        tap("edit_copy")
        assertEquals(3, clips.size)
        assertEquals("pic2", clips[1].resource!!.uuid)
        assertNotEquals("pic2", clips[2].resource!!.uuid)
        assertEquals(clips[1].resource!!.path, clips[2].resource!!.path)
        // The copy is the new selection.
        assertEquals(clips[2].resource!!.uuid, state.timeLineState.selectedItem?.id)
    }

    @Test
    fun rotateTurnsTheClipBy90Degrees() {
        select("pic1", 500_000L)
        tap("edit_spin")
        assertEquals(270f, clips[0].transform!!.rotate, 0.01f)
        tap("edit_spin")
        assertEquals(180f, clips[0].transform!!.rotate, 0.01f)
    }

    @Test
    fun mainToPipMovesTheClipToThePipTrackAtItsStart() {
        select("pic2", 4_000_000L)
        tap("edit_cutover")
        assertEquals(listOf("pic1"), clips.map { it.resource!!.uuid })
        val pip = state.mediaModel.pips.single()
        assertEquals(3_000_000L, pip.startOffset)
        assertEquals(3_000_000L, pip.mediaClip!!.resource!!.scaleDuration)
    }

    @Test
    fun freezeFrameInsertsAStillClipBetweenTheHalves() {
        select("pic1", 1_000_000L)
        tap("freeze_frame")
        assertEquals(4, clips.size)
        assertTrue(clips[1].keyFrame == null)
    }
}
