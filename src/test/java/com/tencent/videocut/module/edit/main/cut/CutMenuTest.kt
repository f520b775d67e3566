package com.tencent.videocut.module.edit.main.cut

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.edit.action3.ClipReorderAction
import app.edit.action3.TimelineItem
import app.edit.menu.scene.MenuItemInfo
import app.edit.state.EditState
import app.render.defaultTransform
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.vcut.R
import com.tencent.videocut.model.KeyFrame
import com.tencent.videocut.model.KeyFrameModel
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.model.SelectRangeRes
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.Transform
import com.tencent.videocut.module.edit.main.EditActivity
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.menubar.menu.MenuLayout
import com.tencent.videocut.module.edit.main.menubar.menu.VisibilityState
import com.tencent.videocut.module.edit.main.timeline.selectTimelineActionCreator
import org.junit.After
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
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration

/**
 * The cut menu of the editor opened with two 3 s pictures: a clip is selected on the timeline,
 * the playhead is moved, and a cut menu item is clicked in the menu bar, or tapped the way
 * MenuFragment's listener does it (its action, else its action creator, dispatched to the store).
 */
@RunWith(RobolectricTestRunner::class)
class CutMenuTest {
    // Editors left running keep observing the shared PlayerProgressRepository in later tests.
    private val editors = ArrayList<AutoCloseable>()

    @After
    fun closeEditors() = editors.forEach { it.close() }


    private lateinit var editor: EditActivity
    private lateinit var viewModel: EditViewModel
    private val state: EditState get() = viewModel.store.state
    private val clips get() = state.mediaModel.mediaClips

    @Before
    fun openEditor() {
        val app = RuntimeEnvironment.getApplication()
        val png = backend.ONE_PIXEL_PNG
        val clips = (1..2).map { i ->
            val path = File(app.cacheDir, "pic$i.png").apply { writeBytes(png) }.path
            MediaClip(
                resource = ResourceModel(
                    uuid = "pic$i", type = MediaType.IMAGE, path = path, size = SizeF(720f, 1280f),
                    scaleDuration = 3_000_000L,
                    orgRes = SelectRangeRes(path = path, sourceDuration = 3_000_000L, selectDuration = 3_000_000L)
                ),
                transform = defaultTransform(),
            )
        }
        val intent = Intent(app, EditActivity::class.java)
            .putExtra("extra_media_model", MediaModel(uuid = "model", mediaClips = clips) as android.os.Parcelable)
        editor = Robolectric.buildActivity(EditActivity::class.java, intent).also { editors += it }.setup().get()
        idle()
        viewModel = ViewModelProvider(editor)[EditViewModel::class.java]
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

    /** Clicks the item's view in the menu bar that the menu fragment shows. */
    private fun click(key: String) {
        // The menu bar swaps to the new level after its animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val bar = editor.supportFragmentManager.findFragmentById(R.id.menu_container)!!.requireView()
        val layout = (bar as ViewGroup).getChildAt(0) as ViewGroup
        val shown = (0 until layout.childCount).map { layout.getChildAt(it) }.single { it is MenuLayout && it.isVisible }
        val list = (0 until (shown as ViewGroup).childCount).map { shown.getChildAt(it) }.single { it is RecyclerView } as RecyclerView
        val position = state.menuState.menuStack.peek().second.filterNot { it.visibilityState == VisibilityState.GONE }
            .indexOfFirst { it.key == key }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun splitCutsTheSelectedClipAtThePlayhead() {
        select("pic1", 1_000_000L)
        click("edit_segmentation")
        assertEquals(3, clips.size)
        assertEquals(listOf(999_999L, 2_000_001L, 3_000_000L), clips.map { it.resource!!.scaleDuration })
        assertEquals(listOf("pic1", "pic2"), clips.drop(1).map { it.resource!!.uuid })
    }

    @Test
    fun splitGivesEachHalfItsKeyFramesAndAFrameAtTheCut() {
        // Key frames turn "pic1" from 0 to 90 degrees over its first 2 s.
        val frames = listOf(0L to 0f, 2_000_000L to 90f).map { (time, rotate) ->
            KeyFrame(uuid = "k$time", time = time, transform = Transform(rotate = rotate))
        }
        val keyed = clips.map { if (it.resource!!.uuid == "pic1") it.copy(keyFrame = KeyFrameModel(frames = frames)) else it }
        // Put on the track through the store, as a reorder that keeps the order.
        viewModel.store.dispatch(ClipReorderAction("pic1", keyed))
        select("pic1", 1_000_001L)
        tap("edit_segmentation")
        val (left, right) = clips
        assertEquals(listOf(0L, 1_000_000L), left.keyFrame!!.frames.map { it.time })
        assertEquals(listOf(0L, 1_000_000L), right.keyFrame!!.frames.map { it.time })
        assertEquals(45f, left.keyFrame!!.frames[1].transform!!.rotate, 0.5f)
        assertEquals(45f, right.keyFrame!!.frames[0].transform!!.rotate, 0.5f)
        assertEquals(90f, right.keyFrame!!.frames[1].transform!!.rotate, 0.01f)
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
    fun copyPastTheClipsMiddlePutsTheCopyAfterIt() {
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
        assertEquals(-90f, clips[0].transform!!.rotate, 0.01f)
        tap("edit_spin")
        assertEquals(-180f, clips[0].transform!!.rotate, 0.01f)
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
        // The frame is saved in the cache on external storage, which needs 100 MB free.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 50_000, 50_000)
        select("pic1", 1_000_000L)
        tap("freeze_frame")
        // The frame is taken off the main thread.
        val end = System.currentTimeMillis() + 5000
        while (clips.size == 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
        assertEquals(listOf(1_000_000L, 3_000_000L, 2_000_000L, 3_000_000L), clips.map { it.resource!!.scaleDuration })
        // The still is a picture of the frame, saved to a file, and it is the new selection.
        val still = clips[1].resource!!
        assertEquals(MediaType.IMAGE, still.type)
        assertTrue(File(still.path).isFile)
        assertEquals(still.uuid, state.timeLineState.selectedItem?.id)
        assertEquals(4, state.timeLineState.videoTrackData.videoTrackModelList.size)
    }
}
