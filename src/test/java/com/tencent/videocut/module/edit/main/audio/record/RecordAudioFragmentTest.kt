package com.tencent.videocut.module.edit.main.audio.record

import android.Manifest
import android.content.Intent
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.edit.action3.OpenBottomDetailAction
import app.res4.MediaData
import com.tencent.vcut.R
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.module.edit.main.EditActivity
import com.tencent.videocut.module.edit.main.EditViewModel
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration
import java.util.Base64
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowSystemClock

/**
 * "Record" in the editor's audio menu: the microphone (Robolectric's AudioRecord, fed the samples
 * below) records through the program's recorder and AAC encoder; the recording lands on the audio
 * track while it runs and gets its file's duration when it stops.
 */
@RunWith(RobolectricTestRunner::class)
class RecordAudioFragmentTest {
    // Editors left running keep observing the shared PlayerProgressRepository in later tests.
    private val editors = ArrayList<AutoCloseable>()

    @After
    fun closeEditors() = editors.forEach { it.close() }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun recordingLandsOnTheAudioTrack() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 50_000, 50_000)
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
        // A 1x1 PNG.
        val png = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="
        )
        val media = arrayListOf(MediaData(type = 1, width = 720, height = 1280,
            mediaPath = File(app.cacheDir, "pic.png").apply { writeBytes(png) }.path))
        val editor = Robolectric.buildActivity(EditActivity::class.java,
            Intent(app, EditActivity::class.java).putExtra("media_list", media)).also { editors += it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val viewModel = ViewModelProvider(editor)[EditViewModel::class.java]
        viewModel.dispatch(OpenBottomDetailAction(RecordAudioFragment::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        val panel = editor.supportFragmentManager.fragments.filterIsInstance<RecordAudioFragment>().single()
        val recordButton = panel.requireView().findViewById<View>(R.id.animateBtn)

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
