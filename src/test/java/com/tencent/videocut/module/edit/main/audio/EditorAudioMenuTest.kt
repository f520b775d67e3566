/*
 * Checks the editor's audio menu end to end under Robolectric. Each test opens EditActivity on one
 * picture, dispatches the OpenBottomDetailAction that the music or sound entry would, and waits
 * for the page it starts for a result. It then hands that request back with a chosen
 * MusicApplyModel or SoundApplyModel and asserts the one audio that reaches the store. The main
 * looper is idled after each step so that posted work lands before the next check. Every built
 * editor is kept in `editors` and closed after the test.
 */
package com.tencent.videocut.module.edit.main.audio

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.download.ui.MusicApplyModel
import app.download.ui.SoundApplyModel
import app.edit.action3.OpenBottomDetailAction
import app.res4.MediaData
import com.tencent.videocut.module.edit.main.EditActivity
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.music.MusicLibraryActivity
import com.tencent.videocut.module.sound.SoundEffectActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/**
 * The editor's audio menu as the program opens it (the manifest's Application registers the
 * services): "music" opens `tvc://musicLibrary` and "sound effects" `tvc://soundEffect` for a
 * result, and the chosen audio lands on the audio track at the playhead.
 */
@RunWith(RobolectricTestRunner::class)
class EditorAudioMenuTest {
    // Editors left running keep observing the shared PlayerProgressRepository in later tests.
    private val editors = ArrayList<AutoCloseable>()

    /**
     * Closes every editor controller built during the test.
     */
    @After
    fun closeEditors() = editors.forEach { it.close() }

    /**
     * Writes the shared one-pixel PNG to the cache dir and passes it as a one-item "media_list" of
     * type 1 at 720x1280. It registers the controller for closing, runs setup to reach the resumed
     * state, and idles so the editor's posted start-up work is done.
     */
    private fun openEditor(): EditActivity {
        val app = RuntimeEnvironment.getApplication()
        val png = backend.ONE_PIXEL_PNG
        val media = arrayListOf(MediaData(type = 1, width = 720, height = 1280,
            mediaPath = File(app.cacheDir, "pic.png").apply { writeBytes(png) }.path))
        val intent = Intent(app, EditActivity::class.java).putExtra("media_list", media)
        val activity = Robolectric.buildActivity(EditActivity::class.java, intent).also { editors += it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Polls for up to 5 s. Each pass idles the main looper so the panel can start its page, then
     * checks the shadow for a start-for-result, and sleeps 10 ms so background threads can
     * progress. It throws AssertionError if nothing opened.
     */
    private fun awaitStartedForResult(activity: Activity): ShadowActivity.IntentForResult {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivityForResult?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no page opened")
    }

    @Test
    fun chosenMusicLandsOnTheAudioTrack() {
        val editor = openEditor()
        val viewModel = ViewModelProvider(editor)[EditViewModel::class.java]
        viewModel.dispatch(OpenBottomDetailAction(MusicFragment::class.java))
        val started = awaitStartedForResult(editor)
        assertEquals(MusicLibraryActivity::class.java.name, started.intent.component?.className)

        // Sixteen zero bytes are enough, since only the file's path is checked.
        val song = File(editor.cacheDir, "s1.mp3").apply { writeBytes(ByteArray(16)) }
        // The asserts below expect this model's "s1", its path and its 3_000_000 to come back as
        // resourceId, path and selectDuration.
        val chosen = MusicApplyModel("pop", "pop", "s1", "song s1", 0L, 3_000_000L, song.path,
            0L, 3_000_000L, "", "", "", "", "")
        // Delivers the chosen song under "key_selected_music" as if the library had finished with
        // RESULT_OK.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("key_selected_music", chosen))
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails on zero or on several audios, so exactly one track must have been added.
        val audio = viewModel.store.state.mediaModel.audios.single()
        assertEquals("s1", audio.resourceId)
        assertEquals(song.path, audio.path)
        assertEquals(3_000_000L, audio.selectDuration)
        // 0 because the playhead was not moved after opening.
        assertEquals(0L, audio.startTimeInTimeline)
    }

    @Test
    fun chosenSoundLandsOnTheAudioTrack() {
        val editor = openEditor()
        val viewModel = ViewModelProvider(editor)[EditViewModel::class.java]
        viewModel.dispatch(OpenBottomDetailAction(SoundFragment::class.java))
        val started = awaitStartedForResult(editor)
        assertEquals(SoundEffectActivity::class.java.name, started.intent.component?.className)

        val sound = File(editor.cacheDir, "ha.mp3").apply { writeBytes(ByteArray(16)) }
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("key_selected_sound", SoundApplyModel("laugh", "ha", "ha", 0L, 1_500_000L, sound.path)))
        shadowOf(Looper.getMainLooper()).idle()

        val audio = viewModel.store.state.mediaModel.audios.single()
        assertEquals("ha", audio.resourceId)
        assertEquals(sound.path, audio.path)
        assertEquals(1_500_000L, audio.selectDuration)
    }
}
