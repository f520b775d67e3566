package com.tencent.videocut.module.edit.main.cut.voice

import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.clip.convert.getCurRes
import app.res4.MediaData
import backend.LocalBackend
import com.tencent.trpcprotocol.dalvora.common.MaterialServer.MaterialServer.stWSGetMaterialPageByCategroyRsp
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial
import com.tencent.vcut.R
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.module.edit.main.EditActivity
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.audio.MusicFromEditorTest
import java.io.File
import java.time.Duration
import java.util.Base64
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource

/**
 * Cut menu → voice change in the editor opened by its route with a video: the voices that the backend
 * holds are listed; a tapped one cuts the clip's sound into slices, has the voice service (LocalBackend)
 * change them and puts the result in as the clip's voice-changed media, which then plays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [VoiceChangeFromEditorTest.ReselectableExtractor::class])
class VoiceChangeFromEditorTest {

    /**
     * The device's extractor as the code meets it: selecting the selected track again is a no-op (Robolectric's
     * refuses it) and each sample has its time (Robolectric's has none): 100 ms a sample here.
     */
    @Implements(MediaExtractor::class)
    class ReselectableExtractor : ShadowMediaExtractor() {
        private var selected = -1
        private var sample = 0L

        @Implementation
        override fun selectTrack(index: Int) {
            if (index != selected) super.selectTrack(index)
            selected = index
        }

        @Implementation
        override fun advance(): Boolean {
            sample++
            return super.advance()
        }

        @Implementation
        fun getSampleTime(): Long = sample * 100_000L
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            LocalBackend.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            LocalBackend.stop()
        }
    }

    @After
    fun tearDown() {
        MusicFromEditorTest.closeOpened()
        LocalBackend.clear()
    }

    /** Cut → change voice on a 3 s video: the backend's voice "uncle" tapped, until it is the clip's voice. */
    private fun pickVoice(): EditActivity {
        val changed = ByteArray(48) { (it * 3).toByte() }
        LocalBackend.hold("tvc.WSGetMaterialPageByCategroy", stWSGetMaterialPageByCategroyRsp.newBuilder().setIsFinish(1)
            .addMaterials(stMetaMaterial.newBuilder().setId("uncle").setName("Uncle")).build())
        LocalBackend.holdJson("/voiceSynthesis",
            """{"Ret":0,"ErrMsg":"","AudioOutput":"${Base64.getEncoder().encodeToString(changed)}"}""")
        val app = RuntimeEnvironment.getApplication()
        val video = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        // The clip's sound track, as the device's media extractor reads it.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.path),
            MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 1).apply { setLong(MediaFormat.KEY_DURATION, 3_000_000L) },
            ByteArray(44_100 * 31) { it.toByte() })
        val editor = MusicFromEditorTest.openEditor(MediaData(type = 0, width = 720, height = 1280, isSizeReal = true,
            duration = 3_000_000L, selectDuration = 3_000_000L, mediaPath = video.path))
        val viewModel = ViewModelProvider(editor)[EditViewModel::class.java]

        MusicFromEditorTest.tapMenu(editor, editor.getString(R.string.menu_default_text_cut))
        MusicFromEditorTest.tapMenu(editor, editor.getString(R.string.menu_default_change_voice))
        var voices: RecyclerView? = null
        MusicFromEditorTest.until("the voices") {
            voices = editor.findViewById(R.id.voice_kind_list)
            voices?.adapter?.itemCount == 2
        }
        val list = voices!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 300)
        list.getChildAt(1).performClick()
        MusicFromEditorTest.until("the changed voice") {
            viewModel.store.state.mediaModel.mediaClips.single().resource?.voiceChangeRes != null
        }
        return editor
    }

    @Test
    fun chosenVoiceReplacesTheClipsAudio() {
        val viewModel = ViewModelProvider(pickVoice())[EditViewModel::class.java]
        val resource = viewModel.store.state.mediaModel.mediaClips.single().resource!!
        assertEquals("uncle", resource.voiceMaterialId)
        assertTrue("/voiceSynthesis" in LocalBackend.received)
        assertTrue(File(resource.voiceChangeRes!!.path).isFile)
        assertNotEquals(File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4").path, resource.voiceChangeRes!!.path)
        assertEquals(resource.voiceChangeRes!!.path, resource.getCurRes().path)
    }

    /** The chosen voice previews the clip (its range, playing); after the panel a seek at the root lands where put. */
    @Test
    fun chosenVoicePreviewsTheClipAndLeavesNothingPending() {
        val editor = pickVoice()
        val viewModel = ViewModelProvider(editor)[EditViewModel::class.java]
        val range = viewModel.store.state.previewState.playTimeRange
        assertEquals(0L to 3_000_000L, range?.let { it.startTime to it.duration })
        assertTrue(viewModel.store.state.previewState.isPlaying)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        editor.findViewById<View>(R.id.apply_volume).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        editor.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val repo = PlayerProgressRepository.getInstance()
        repo.seekTime.value = 2_000_000L
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(2_000_000L, repo.progress.value)
        assertEquals(null, viewModel.store.state.previewState.playTimeRange)
        assertFalse(viewModel.store.state.previewState.isPlaying)
    }
}
