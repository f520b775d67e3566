/*
 * Opens the editor on two one-pixel pictures before each test, then drives playback through the
 * tool bar's play button and the PlayerProgressRepository singleton. Seeks are made by writing
 * seekTime, and the position is read back from progress. Time only advances when the Robolectric
 * main looper is idled, so each step idles it for a set span before asserting. Both tests compare
 * against the render model's durationUs, read from the editor view model's session.
 */
package com.tencent.videocut.module.edit.main

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.res4.MediaData
import app.ui.binding4.PlaybackBarBinding
import app.util.TimeUtil2
import com.tencent.vcut.R
import com.tencent.videocut.base.edit.PlayerProgressRepository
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
import java.io.File
import java.time.Duration

/**
 * The editor's preview opened with two pictures: the tool bar's play button plays and pauses the
 * preview's player over the render model's duration, and a seek moves the player and the progress.
 */
@RunWith(RobolectricTestRunner::class)
class EditPreviewPlaybackTest {
    // Editors left running keep observing the shared PlayerProgressRepository in later tests.
    private val editors = ArrayList<AutoCloseable>()

    @After
    fun closeEditors() = editors.forEach { it.close() }

    private lateinit var viewModel: EditViewModel
    private lateinit var bar: PlaybackBarBinding
    /**
     * Getters, so each use reads the current main-looper shadow and singleton instance rather than
     * values captured at construction.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())
    private val repo get() = PlayerProgressRepository.getInstance()

    @Before
    fun openEditorWithTwoPictures() {
        val app = RuntimeEnvironment.getApplication()
        val png = backend.ONE_PIXEL_PNG
        val media = ArrayList((1..2).map { i ->
            val file = File(app.cacheDir, "pic$i.png").apply { writeBytes(png) }
            MediaData(type = 1, width = 720, height = 1280, mediaPath = file.path)
        })
        val intent = Intent(app, EditActivity::class.java).putExtra("media_list", media)
        val activity = Robolectric.buildActivity(EditActivity::class.java, intent).also { editors += it }.setup().get()
        // Idling runs the setup work the editor posted to the main looper before the view model
        // and tool bar are read.
        looper.idle()
        viewModel = ViewModelProvider(activity)[EditViewModel::class.java]
        // The play button and the total-time label are in the view of the fragment held in
        // tool_container.
        bar = PlaybackBarBinding.bind(activity.supportFragmentManager.findFragmentById(R.id.tool_container)!!.requireView())
    }

    @Test
    fun playMovesTheProgressOverTheModelsDurationAndPauseStopsIt() {
        val duration = viewModel.tavSession.renderModel.durationUs
        assertTrue(duration > 0)
        // The label shows the same duration, formatted by TimeUtil2, and the timeline state holds
        // it unchanged.
        assertEquals(TimeUtil2.formatDuration(duration), bar.totalTime.text.toString())
        assertEquals(duration, viewModel.store.state.timeLineState.duration)

        bar.playBtn.performClick()
        // One second of looper time must move progress to at least 900,000 but not to the end, so
        // playedTo must lie in [900_000, duration).
        looper.idleFor(Duration.ofMillis(1000))
        val playedTo = repo.progress.value!!
        assertTrue("progress $playedTo", playedTo in 900_000L until duration)
        assertTrue(viewModel.tavSession.player!!.isPlaying)

        // The second click pauses; another second of idling must leave progress exactly at
        // playedTo.
        bar.playBtn.performClick()
        looper.idleFor(Duration.ofMillis(1000))
        assertFalse(viewModel.tavSession.player!!.isPlaying)
        assertEquals(playedTo, repo.progress.value)
    }

    @Test
    fun seekMovesThePlayerAndPlayingOnStopsAtTheEnd() {
        val duration = viewModel.tavSession.renderModel.durationUs
        // A seek to 500,000 before the end; after one idle both the player's position and the
        // reported progress sit there.
        repo.seekTime.value = duration - 500_000L
        looper.idle()
        assertEquals(duration - 500_000L, viewModel.tavSession.player!!.currentPosition)
        assertEquals(duration - 500_000L, repo.progress.value)

        bar.playBtn.performClick()
        // Two seconds of looper time covers more than the remaining span, so playback must end:
        // the store no longer marks the preview playing and progress rests at exactly duration.
        looper.idleFor(Duration.ofMillis(2000))
        assertFalse(viewModel.store.state.previewState.isPlaying)
        assertEquals(duration, repo.progress.value)
    }
}
