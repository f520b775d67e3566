package com.tencent.videocut.module.edit.main.textsticker

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.res4.MediaData
import app.util.AssetCopier
import backend.LocalBackend
import com.tencent.videocut.base.edit.EditResourceImporter
import com.tencent.vcut.R
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.audio.MusicFromEditorTest
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Text menu → recognise in the editor opened by its route with a video: the clip's audio is extracted,
 * uploaded to speech recognition and polled (LocalBackend answers with the sentences that the test loads),
 * and each recognised sentence becomes one caption text sticker with its times.
 */
@RunWith(RobolectricTestRunner::class)
class CaptionFromEditorTest {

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

    @Test
    fun eachRecognisedSentenceBecomesACaptionWithItsTimes() {
        LocalBackend.holdJson("/asrAsyncUpload", """{"Ret":0,"ErrMsg":""}""")
        LocalBackend.holdJson("/asrAsyncPoll", """{"Ret":0,"ErrMsg":"","Progress":100,"Texts":[
            {"StartTimeStamp":0,"StopTimeStamp":1500,"Text":"hello"},
            {"StartTimeStamp":1500,"StopTimeStamp":2700,"Text":"world"}]}""")
        val app = RuntimeEnvironment.getApplication()
        // Android copies the bundled assets (the caption's sticker_res/main.pag) at the first start after an
        // install; Robolectric's package has no install time (lastUpdateTime 0), which copyAssetsOnce reads as done.
        AssetCopier.copyAssets(app, "sticker_res", EditResourceImporter.getResourceDir())
        val video = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        val editor = MusicFromEditorTest.openEditor(MediaData(type = 0, width = 720, height = 1280, isSizeReal = true,
            duration = 3_000_000L, selectDuration = 3_000_000L, mediaPath = video.path))
        val viewModel = ViewModelProvider(editor)[EditViewModel::class.java]

        MusicFromEditorTest.tapMenu(editor, editor.getString(R.string.menu_default_text_add_text))
        MusicFromEditorTest.tapMenu(editor, editor.getString(R.string.menu_default_text_text_recognition))
        editor.findViewById<View>(R.id.start_recognition).performClick()
        MusicFromEditorTest.until("the captions") { viewModel.store.state.mediaModel.stickers.isNotEmpty() }

        val captions = viewModel.store.state.mediaModel.stickers.sortedBy { it.startTimeOnTimeLine }
        assertEquals(listOf("hello", "world"), captions.map { it.textItems.single().text })
        assertEquals(listOf(0L to 1_500_000L, 1_500_000L to 1_200_000L), captions.map { it.startTimeOnTimeLine to it.duration })
        assertEquals(listOf(StickerModel.CaptionSource.VIDEO, StickerModel.CaptionSource.VIDEO), captions.map { it.captionInfo?.source })
    }
}
