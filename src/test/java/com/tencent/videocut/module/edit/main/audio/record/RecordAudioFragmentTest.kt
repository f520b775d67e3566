package com.tencent.videocut.module.edit.main.audio.record

import android.Manifest
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import backend.LocalBackend
import com.tencent.vcut.R
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.audio.MusicFromEditorTest
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowSystemClock

/**
 * "Record" in the audio menu of the editor opened by its route: the microphone (Robolectric's
 * AudioRecord, fed the samples below) records through the program's recorder and AAC encoder; the
 * recording lands on the audio track while it runs and gets its file's duration when it stops.
 */
@RunWith(RobolectricTestRunner::class)
class RecordAudioFragmentTest {
    @After
    fun closeEditor() {
        MusicFromEditorTest.closeOpened()
        LocalBackend.stop()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
    }

    @Test
    fun recordingLandsOnTheAudioTrack() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The device's AAC encoder: passes the samples through.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC,
            ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024) { input, output -> output.put(input) })
        val delivered = AtomicInteger()
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInDirectBuffer(buffer: ByteBuffer, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(10)
                for (i in 0 until sizeInBytes) buffer.put(i, (i % 64).toByte())
                delivered.addAndGet(sizeInBytes)
                return sizeInBytes
            }
        })
        val editor = MusicFromEditorTest.openEditor()
        val viewModel = ViewModelProvider(editor)[EditViewModel::class.java]
        MusicFromEditorTest.tapMenu(editor, editor.getString(R.string.menu_default_text_audio))
        MusicFromEditorTest.tapMenu(editor, editor.getString(R.string.text_record_audio))
        val panel = editor.supportFragmentManager.fragments.filterIsInstance<RecordAudioFragment>().single()
        val recordButton = panel.requireView().findViewById<View>(R.id.animateBtn)

        // While recording, the timeline redraws the recording's track at each 16 ms tick. Frames wait for the clock
        // here, as a display's do: by default each Robolectric frame moves the clock on 15 ms, two a tick, so the
        // next tick would always be due and the looper never idle. waitFor moves the clock 16 ms at a time.
        ShadowChoreographer.setPaused(true)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        recordButton.performClick()
        var recording: AudioModel? = null
        waitFor("the recording on the track") {
            recording = viewModel.store.state.mediaModel.audios.singleOrNull { it.type == AudioModel.Type.RECORD }
            recording != null && delivered.get() > 0
        }
        val path = recording!!.path
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "1500")

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        recordButton.performClick()
        waitFor("the recording's duration") {
            viewModel.store.state.mediaModel.audios.single().sourceDuration == 1_500_000L
        }
        val recorded = viewModel.store.state.mediaModel.audios.single()
        assertEquals(path, recorded.path)
        assertEquals(1_500_000L, recorded.selectDuration)
        assertTrue(File(path).length() > 0)
    }
}
