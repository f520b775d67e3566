package com.tencent.videocut.module.edit.main.audio.tts

import android.app.Application
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.os.Looper
import app.edit.action3.AddAudioAction
import app.edit.tts.TtsAudioFileHelper
import app.edit.tts.TtsDownloadListener
import app.switchmap.tts.TtsToneData
import app.switchmap.tts.toAudioModel
import app.tts.model.TtsAudioInfo
import app.tts.model.TtsTextInfo
import backend.LocalBackend
import backend.registerNetworkTestServices
import backend.startNetworkThroughLocalBackend
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.stub.RouterMapping_resource
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.module.edit.di.StoreManager
import com.tencent.videocut.utils.VideoUtils
import g.i.y.cache.CacheService
import java.io.File
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowStatFs

/**
 * Text to speech as the TTS panel adds it: the typed text goes to the TTS service (LocalBackend
 * answers with the audio that the test loads), the audio is saved in the cache and lands on the
 * audio track at the playhead with the file's duration.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TtsAudioTest {

    @After
    fun tearDown() {
        LocalBackend.clear()
        LocalBackend.stop()
    }

    @Test
    fun audioOfTheTypedTextLandsAtThePlayhead() {
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 50_000, 50_000)
        registerNetworkTestServices(1L, "user")
        Router.init(app)
        RouterMapping_resource.map()
        startNetworkThroughLocalBackend(app)
        val spokenBytes = ByteArray(64) { it.toByte() }
        LocalBackend.holdJson("/text2audio_batch", """{"Ret":0,"ErrMsg":"","TtsRsp":[{"Text":"hello",
            "Audio":"${Base64.getEncoder().encodeToString(spokenBytes)}","ToneID":"tone1"}]}""")
        val cached = TtsAudioFileHelper.getCachedAudioPath(Router.getService(CacheService::class.java), "hello", "tone1")
        ShadowMediaMetadataRetriever.addMetadata(cached, MediaMetadataRetriever.METADATA_KEY_DURATION, "1200")

        var audio: TtsAudioInfo? = null
        TtsDubbingManager.requestTtsAudio(listOf(TtsTextInfo("tone1", "hello")), object : TtsDownloadListener {
            override fun onSuccess(ttsAudioInfos: List<TtsAudioInfo>) {
                audio = ttsAudioInfos.single()
            }

            override fun onFailure(errCode: Int, errMsg: String) {
                throw AssertionError("$errCode $errMsg")
            }
        })
        val end = System.currentTimeMillis() + 10_000
        while (audio == null && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(cached, audio!!.path)
        assertArrayEquals(spokenBytes, File(cached).readBytes())

        val store = StoreManager.createEditStore()
        val tone = TtsToneData(id = "tone1", ttsAudioInfo = audio!!)
        store.dispatch(AddAudioAction(tone.toAudioModel(500_000L, VideoUtils.getDuration(cached), "1")))
        shadowOf(Looper.getMainLooper()).idle()

        val added = store.state.mediaModel.audios.single()
        assertEquals(AudioModel.Type.TTS, added.type)
        assertEquals(cached, added.path)
        assertEquals(500_000L, added.startTimeInTimeline)
        assertEquals(1_200_000L, added.selectDuration)
        assertEquals("hello", added.ttsInfo?.text)
    }
}
