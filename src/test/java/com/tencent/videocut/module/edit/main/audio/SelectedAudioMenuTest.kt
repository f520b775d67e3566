/*
 * Opens the editor on a prebuilt MediaModel: one 6 s image clip and a music audio "song" covering
 * 1–5 s, with times in microseconds. Before each test the song is selected through
 * selectTimelineActionCreator, so the top of the menu stack holds its menu. Tests set the playhead
 * by writing previewState.currentPlayerProgress, tap items by key, and for panels dispatch the
 * panel's own action, then read the store's audios. The state and audios getters re-read the store
 * after every dispatch.
 */
package com.tencent.videocut.module.edit.main.audio

import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import app.edit.action3.ChangeAudioSpeedAction
import app.edit.action3.ChangingAudioVolumeAction
import app.edit.action3.SaveAudioFadeExitAction
import app.edit.action3.TimelineItem
import app.edit.state.EditState
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.model.SelectRangeRes
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.module.edit.main.EditActivity
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.audio.volume.AudioVolumeFragment
import com.tencent.videocut.module.edit.main.timeline.selectTimelineActionCreator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The menu of a selected audio in the editor (one 6 s picture and a 4 s song at 1 s): its items
 * are tapped the way MenuFragment does it, and panels' changes are dispatched as the panels do.
 */
@RunWith(RobolectricTestRunner::class)
class SelectedAudioMenuTest {
    // Editors left running keep observing the shared PlayerProgressRepository in later tests.
    private val editors = ArrayList<AutoCloseable>()

    @After
    fun closeEditors() = editors.forEach { it.close() }

    private lateinit var viewModel: EditViewModel
    /**
     * A getter, so each read sees the store's latest state rather than a snapshot.
     */
    private val state: EditState get() = viewModel.store.state
    private val audios get() = state.mediaModel.audios

    @Before
    fun openEditorAndSelectTheSong() {
        val app = RuntimeEnvironment.getApplication()
        val png = backend.ONE_PIXEL_PNG
        val path = File(app.cacheDir, "pic.png").apply { writeBytes(png) }.path
        // The 6 s image keeps the whole song, which ends at 5 s, inside the timeline.
        val clip = MediaClip(
            resource = ResourceModel(
                uuid = "pic", type = MediaType.IMAGE, path = path, size = SizeF(720f, 1280f),
                scaleDuration = 6_000_000L,
                orgRes = SelectRangeRes(path = path, sourceDuration = 6_000_000L, selectDuration = 6_000_000L)
            )
        )
        // The song takes its whole 4 s source, starting at 1 s in the timeline, at full volume and
        // normal speed.
        val song = AudioModel(
            uuid = "song", path = File(app.cacheDir, "s.mp3").apply { writeBytes(ByteArray(16)) }.path,
            sourceDuration = 4_000_000L, startTimeInTimeline = 1_000_000L, volume = 1f, speed = 1f,
            selectDuration = 4_000_000L, type = AudioModel.Type.MUSIC
        )
        val model = MediaModel(uuid = "model", mediaClips = listOf(clip), audios = listOf(song))
        // The cast picks the Parcelable overload of putExtra.
        val intent = Intent(app, EditActivity::class.java).putExtra("extra_media_model", model as Parcelable)
        val activity = Robolectric.buildActivity(EditActivity::class.java, intent).also { editors += it }.setup().get()
        idle()
        viewModel = ViewModelProvider(activity)[EditViewModel::class.java]
        // Selects the audio by its uuid "song", so the menu shows the selected audio's items.
        viewModel.store.dispatch(selectTimelineActionCreator(TimelineItem("song", 6, extra = true)))
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Writes the playhead into the current state in place, without a dispatch; the split reads it
     * when tapped.
     */
    private fun at(time: Long) {
        state.previewState.currentPlayerProgress = time
    }

    /** Taps a menu item the way MenuFragment's listener does. */
    private fun tap(key: String) {
        // Reads the items on top of the menu stack; first() throws if no item has [key].
        val item = state.menuState.menuStack.peek().second.first { it.key == key }
        // Dispatches the item's action if it has one, otherwise its action creator.
        item.action?.let { viewModel.store.dispatch(it) } ?: item.actionCreator?.let { viewModel.store.dispatch(it) }
        idle()
    }

    @Test
    fun splitCutsTheSongAtThePlayhead() {
        // At 2 s the song (1–5 s) splits into a left part that keeps uuid "song" and 1 s, and a
        // right part at 2 s. The right part starts 1 s into the source and lasts 3 s.
        at(2_000_000L)
        tap("edit_segmentation")
        assertEquals(2, audios.size)
        val (left, right) = audios
        assertEquals("song", left.uuid)
        assertEquals(1_000_000L, left.selectDuration)
        assertEquals(2_000_000L, right.startTimeInTimeline)
        assertEquals(1_000_000L, right.selectStartTime)
        assertEquals(3_000_000L, right.selectDuration)
    }

    @Test
    fun splitLeavingAPartUnder33msIsRefused() {
        // A split at 1.02 s would leave a 20 ms left part, and one at 4.99 s a 10 ms right part.
        // Both are refused, so the song stays whole.
        at(1_020_000L)
        tap("edit_segmentation")
        at(4_990_000L)
        tap("edit_segmentation")
        assertEquals(1, audios.size)
    }

    @Test
    fun copyAddsTheSongUnderANewId() {
        // The copy keeps the file path under a fresh uuid.
        tap("edit_copy")
        assertEquals(2, audios.size)
        assertNotEquals("song", audios[1].uuid)
        assertEquals(audios[0].path, audios[1].path)
    }

    @Test
    fun deleteRemovesTheSong() {
        tap("edit_delete")
        assertEquals(emptyList<AudioModel>(), audios)
    }

    @Test
    fun volumePanelOpensAndSetsTheSongsVolume() {
        tap("edit_volume")
        assertEquals(AudioVolumeFragment::class.java, state.detailFragmentState.bottom.fragmentClass)
        // Dispatches the volume the panel would send; checked within 0.001.
        viewModel.store.dispatch(ChangingAudioVolumeAction("song", 0.4f))
        assertEquals(0.4f, audios.single().volume, 0.001f)
    }

    @Test
    fun fadePanelOpensAndSavesTheSongsFades() {
        tap("fade")
        // Compared by simple name.
        val panel = state.detailFragmentState.bottom.fragmentClass!!
        assertEquals("AudioFadeVolumeFragment", panel.simpleName)
        // Saves a 0.5 s fade-in and a 0.7 s fade-out as the panel does on exit.
        viewModel.store.dispatch(SaveAudioFadeExitAction("song", 500_000L, 700_000L, panel))
        assertEquals(500_000L, audios.single().fadeInDuration)
        assertEquals(700_000L, audios.single().fadeOutDuration)
    }

    @Test
    fun speedPanelOpensAndSetsTheSongsSpeed() {
        tap("edit_rate")
        assertEquals(AudioSpeedFragment::class.java, state.detailFragmentState.bottom.fragmentClass)
        // Dispatches the speed the panel would send; checked within 0.001.
        viewModel.store.dispatch(ChangeAudioSpeedAction("song", 2f))
        assertEquals(2f, audios.single().speed, 0.001f)
    }
}
