/*
 * Drives the read-aloud panel end to end under Robolectric, against a LocalBackend that is started
 * once for the class and cleared after each test. readAloud holds the tone-category and tone-page
 * answers and opens the editor through MusicFromEditorTest's helpers. It then fakes the keyboard
 * showing and hiding by shrinking and restoring the display height, and runs the test's typing in
 * between. The first test also holds the TTS JSON answer and a duration for the cached file, waits
 * for the tone list, moves the playhead, taps the tone and then "generate", and checks the audio
 * model the store ends up with.
 */
package com.tencent.videocut.module.edit.main.audio.tts

import android.media.MediaMetadataRetriever
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.config2.MaterialPathProvider
import app.edit.tts.TtsAudioFileHelper
import backend.LocalBackend
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.MaterialServer.MaterialServer.stWSBatchGetMaterialCategoryListRsp
import com.tencent.trpcprotocol.dalvora.common.MaterialServer.MaterialServer.stWSGetMaterialPageByCategroyRsp
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaCategory
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial
import com.tencent.libui.widget.MultiEditText
import com.tencent.vcut.R
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.module.edit.main.EditActivity
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.audio.MusicFromEditorTest
import com.tencent.videocut.module.edit.main.audio.tts.fragment.TtsInputFragment
import g.i.y.cache.CacheService
import java.io.File
import java.util.Base64
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplay
import org.robolectric.shadows.ShadowMediaMetadataRetriever

/**
 * Audio menu → read aloud in the editor opened by its route: the typed text goes to the TTS service
 * (LocalBackend answers with the audio that the test loads) for the picked tone, and "generate" puts the
 * audio on the track at the playhead. The built panel's input rules: at most 300 characters; an empty
 * text when the keyboard closes is refused (the panel closes and nothing is asked or added).
 */
@RunWith(RobolectricTestRunner::class)
class TtsFromEditorTest {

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

    /**
     * Set by readAloud; the tests read it only after calling readAloud.
     */
    private lateinit var editor: EditActivity

    /**
     * Because the backend outlives each test, it is cleared here, after the editors opened through
     * MusicFromEditorTest are closed.
     */
    @After
    fun tearDown() {
        MusicFromEditorTest.closeOpened()
        LocalBackend.clear()
    }

    /** Opens the panel from the audio menu and lets the keyboard that it asks for show and hide around [typing]. */
    private fun readAloud(typing: (TtsInputFragment) -> Unit): TtsInputFragment {
        // The category answer nests the default tone path under the TTS root, and the page answer
        // holds exactly one material, "tone1". This is why the tone list is awaited at one item
        // and why the TTS answer's ToneID is "tone1".
        val root = MaterialPathProvider.ttsPath
        LocalBackend.hold("tvc.WSBatchGetMaterialCategoryList", stWSBatchGetMaterialCategoryListRsp.newBuilder()
            .putCategorys(root, stMetaCategory.newBuilder().setId(root)
                .addSubCategory(stMetaCategory.newBuilder().setId(MaterialPathProvider.ttsDefaultPath).setName("Tones")).build()).build())
        LocalBackend.hold("tvc.WSGetMaterialPageByCategroy", stWSGetMaterialPageByCategroyRsp.newBuilder().setIsFinish(1)
            .addMaterials(stMetaMaterial.newBuilder().setId("tone1").setName("Tone")).build())
        // The answers are held before the editor opens, so they are in place whenever the panel
        // asks for tones.
        editor = MusicFromEditorTest.openEditor()
        // Two taps: the audio menu first, then its read-aloud item on the level that opens.
        MusicFromEditorTest.tapMenu(editor, editor.getString(R.string.menu_default_text_audio))
        MusicFromEditorTest.tapMenu(editor, editor.getString(R.string.menu_default_text_text_reading))
        // single() fails if the panel is missing or shown twice.
        val panel = editor.supportFragmentManager.fragments.filterIsInstance<TtsInputFragment>().single()
        // The soft keyboard covers the lower half of the window while the text is typed.
        val display = shadowOf(ShadowDisplay.getDefaultDisplay())
        val height = editor.resources.displayMetrics.heightPixels
        // Halving the height and dispatching a global layout lets the panel's layout listeners see
        // the keyboard as open.
        display.setHeight(height / 2)
        panel.requireView().viewTreeObserver.dispatchOnGlobalLayout()
        typing(panel)
        // Restoring the height and dispatching again is the keyboard closing, where the panel
        // judges the typed text; the idle then runs the work it posts.
        display.setHeight(height)
        panel.requireView().viewTreeObserver.dispatchOnGlobalLayout()
        shadowOf(Looper.getMainLooper()).idle()
        return panel
    }

    @Test
    fun audioOfTheTypedTextLandsAtThePlayhead() {
        // 64 known bytes (0 to 63) are sent Base64-encoded in the answer and later compared byte
        // for byte with the file on the track.
        val spoken = ByteArray(64) { it.toByte() }
        LocalBackend.holdJson("/text2audio_batch", """{"Ret":0,"ErrMsg":"","TtsRsp":[{"Text":"hello",
            "Audio":"${Base64.getEncoder().encodeToString(spoken)}","ToneID":"tone1"}]}""")
        val panel = readAloud {
            val input = it.requireView().findViewById<MultiEditText>(R.id.text_input)
            // The input takes at most 300 characters.
            input.editText.setText("x".repeat(301))
            assertEquals(300, input.text.length)
            input.editText.setText("hello")
        }
        // The provider returns the activity's existing EditViewModel, so this is the store the
        // editor writes to.
        val viewModel = ViewModelProvider(editor)[EditViewModel::class.java]
        // The audio is expected at the cache path derived from the cache service, the text "hello"
        // and the tone id "tone1".
        val cached = TtsAudioFileHelper.getCachedAudioPath(Router.getService(CacheService::class.java), "hello", "tone1")
        // A duration of "1200" ms; as 1_200_000 µs it becomes the clip's selectDuration.
        ShadowMediaMetadataRetriever.addMetadata(cached, MediaMetadataRetriever.METADATA_KEY_DURATION, "1200")

        var tones: RecyclerView? = null
        // Polls until the panel's tone list holds its one tone.
        MusicFromEditorTest.until("the tone list") {
            tones = panel.view?.findViewById(R.id.tone_list_rsv)
            tones?.adapter?.itemCount == 1
        }
        val list = tones!!
        // Measuring and laying out the list makes it create its item views, so that getChildAt(0)
        // has a view to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 300)
        // The playhead is moved to 1_000_000 µs (1 s), the startTimeInTimeline expected below.
        PlayerProgressRepository.getInstance().seekTime.postValue(1_000_000L)
        shadowOf(Looper.getMainLooper()).idle()
        list.getChildAt(0).performClick()
        // Waits for the downloaded audio to be written at the cached path before "generate" is
        // tapped.
        MusicFromEditorTest.until("the tone's audio") { File(cached).isFile }
        shadowOf(Looper.getMainLooper()).idle()
        panel.requireView().findViewById<View>(R.id.start_generate).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val audio = viewModel.store.state.mediaModel.audios.single()
        assertEquals(AudioModel.Type.TTS, audio.type)
        assertEquals(cached, audio.path)
        assertArrayEquals(spoken, File(audio.path).readBytes())
        assertEquals("hello", audio.ttsInfo?.text)
        assertEquals(1_000_000L, audio.startTimeInTimeline)
        // 1200 ms × 1000 = 1_200_000 µs.
        assertEquals(1_200_000L, audio.selectDuration)
    }

    @Test
    fun emptyTextClosesThePanelWithoutAudio() {
        // Nothing is typed, so the text is empty when the keyboard closes.
        readAloud { }
        // The panel may stay in the fragment manager; the check is only that none is visible.
        assertTrue(editor.supportFragmentManager.fragments.filterIsInstance<TtsInputFragment>().none { it.isVisible })
        assertEquals(emptyList<AudioModel>(), ViewModelProvider(editor)[EditViewModel::class.java].store.state.mediaModel.audios)
        // No request carrying "text2audio" reached the backend.
        assertTrue(LocalBackend.received.none { it.contains("text2audio") })
    }
}
