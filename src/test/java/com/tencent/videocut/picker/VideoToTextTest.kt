/*
 * Drives video to text end to end under Robolectric. openTextPage prepares storage, permissions,
 * network test services, the router mapping and LocalBackend, and holds canned answers for the
 * upload and poll endpoints. It then registers an AAC track for a cache file, opens the picker on
 * the tvc_video_subtitle panel, selects the file through MediaSelectViewModel, taps next and polls
 * until VideoToTextFragment has a view. Each test then taps a button and builds EditActivity from
 * the intent that was started. The editor's controller is kept in a field so tearDown closes it
 * before clearing and stopping LocalBackend.
 */
package com.tencent.videocut.picker

import android.Manifest
import android.app.Application
import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.Environment
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.res4.MediaData
import backend.LocalBackend
import backend.awaitStartedActivity
import backend.registerNetworkTestServices
import backend.startNetworkThroughLocalBackend
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.tav.router.stub.RouterMapping_resource
import com.tencent.libui.widget.MultiEditText
import com.tencent.vcut.R
import com.tencent.videocut.module.edit.main.EditActivity
import com.tencent.videocut.module.edit.main.audio.record.RecordAudioFragment
import com.tencent.videocut.module.edit.main.audio.tts.fragment.TtsInputFragment
import com.tencent.videocut.picker.fragment.VideoToTextFragment
import com.tencent.videocut.picker.fragment.VideoToTextPickerFragment
import com.tencent.videocut.picker.fragment.VideoToTextSelectedFragment
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.util.DataSource

/**
 * Video to text (tvc://picker with panel tvc_video_subtitle): a picked video's sound track is extracted and
 * recognised (LocalBackend answers the recognition with the sentences that the test loads), the text page
 * shows the recognised text, and "read aloud" and "record" hand it on to the editor's read-aloud panel and teleprompter.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [VideoToTextTest.MediaExtractorShadow::class])
class VideoToTextTest {

    /** Selecting the track that is already selected does nothing, as on a device (the plain shadow throws). */
    @Implements(MediaExtractor::class)
    class MediaExtractorShadow : ShadowMediaExtractor() {
        /**
         * -1 stands for no track chosen, so the first selectTrack call, with any index, reaches
         * the base shadow.
         */
        private var selected = -1

        @Implementation
        override fun selectTrack(index: Int) {
            // Only a change of track reaches the base shadow, and selected is updated either way.
            // For example, calling selectTrack(0) twice passes the first call on and drops the
            // second.
            if (index != selected) super.selectTrack(index)
            selected = index
        }
    }

    /**
     * The editor's ActivityController, stored as soon as it is built so tearDown closes it even if
     * an assertion fails later. It stays null when a test never reaches openEditor.
     */
    private var editor: AutoCloseable? = null

    @After
    fun tearDown() {
        // The editor is closed first, and only then are LocalBackend's held answers cleared and
        // the server stopped.
        editor?.close()
        LocalBackend.clear()
        LocalBackend.stop()
    }

    /**
     * Polls for up to 15 000 ms. Each round drains the main looper, checks the condition, then
     * sleeps 20 ms so background threads can progress. On timeout the error carries what
     * LocalBackend has received, showing which requests arrived.
     */
    private fun until(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out: $what ${LocalBackend.received}")
    }

    /**
     * A getter, so each use reads the Application that Robolectric created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Picks a video on the video-to-text route and waits for its recognised text page. */
    private fun openTextPage(): VideoToTextFragment {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Gives external storage a size of 100 000 blocks, with 50 000 free and 50 000 available.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 50_000, 50_000)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        registerNetworkTestServices(1L, "user")
        Router.init(app)
        RouterMapping_resource.map()
        startNetworkThroughLocalBackend(app)
        // The upload answers Ret 0. The poll answers Progress 100 with two segments, 0–1500 and
        // 1500–2700, whose texts joined give "你好世界". The last stop, 2700, matches the 2.7 s track.
        LocalBackend.holdJson("/asrAsyncUpload", """{"Ret":0,"ErrMsg":""}""")
        LocalBackend.holdJson("/asrAsyncPoll", """{"Ret":0,"ErrMsg":"","Progress":100,"Texts":[
            {"StartTimeStamp":0,"StopTimeStamp":1500,"Text":"你好"},
            {"StartTimeStamp":1500,"StopTimeStamp":2700,"Text":"世界"}]}""")
        // A video on this machine with a sound track that the media extractor reads.
        val video = File(app.cacheDir, "talk.mp4").apply { writeBytes(ByteArray(16)) }
        // Mono AAC at 44 100 Hz, with KEY_DURATION 2 700 000 µs (2.7 s), the same as the MediaData
        // duration below.
        val sound = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 1)
            .apply { setLong(MediaFormat.KEY_DURATION, 2_700_000L) }
        // The shadow serves this format and 8192 sample bytes for the file's path, so the
        // extractor never parses the 16 bytes written into the file.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.path), sound, ByteArray(8192) { it.toByte() })

        Router.build(UriBuilder.scheme("tvc").host("picker").build())
            .withString("panel_id", "tvc_video_subtitle").navigate(app)
        val picker = Robolectric.buildActivity(PickerActivity::class.java, awaitStartedActivity(app)!!).setup().get()
        assertTrue(picker.supportFragmentManager.fragments.any { it is VideoToTextPickerFragment })

        // type 0 with a video MIME type. The duration is in microseconds, as in the track format.
        val media = MediaData(type = 0, mimeType = "video/mp4", width = 720, height = 1280, duration = 2_700_000L, mediaPath = video.path)
        // Selection goes through the activity-scoped MediaSelectViewModel of the picker rather
        // than through a tap in the grid.
        ViewModelProvider(picker)[MediaSelectViewModel::class.java].canSelect(media)
        // idleFor moves the looper clock on by one second, so delayed posts have run before
        // "SelectedFragment" is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val selected = picker.supportFragmentManager.findFragmentByTag("SelectedFragment") as VideoToTextSelectedFragment
        // From this tap on, the text page appears only after work off the main thread, which is
        // why until polls for it below.
        selected.binding.tvGoNext.performClick()

        until("the text page") {
            (picker.supportFragmentManager.findFragmentByTag("VideoToTextFragment") as? VideoToTextFragment)?.view != null
        }
        return picker.supportFragmentManager.findFragmentByTag("VideoToTextFragment") as VideoToTextFragment
    }

    private fun openEditor(): EditActivity {
        // The controller goes into editor before setup(), so an editor that fails during setup is
        // still closed by tearDown.
        val edit = Robolectric.buildActivity(EditActivity::class.java, awaitStartedActivity(app)!!).also { editor = it }.setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return edit
    }

    @Test
    fun aPickedVideosSpeechBecomesText() {
        val page = openTextPage()
        // The two recognised segments are joined with no separator.
        assertEquals("你好世界", page.binding.etUserInput.text.toString())

        // "Read aloud" hands the text on to the editor's read-aloud panel.
        page.binding.tvGoTts.performClick()
        // single() also requires exactly one TtsInputFragment among the editor's fragments.
        val panel = openEditor().supportFragmentManager.fragments.filterIsInstance<TtsInputFragment>().single()
        assertEquals("你好世界", panel.requireView().findViewById<MultiEditText>(R.id.text_input).text)
    }

    @Test
    fun recordHandsTheEditedTextToTheTeleprompter() {
        val page = openTextPage()
        // The recognised text is replaced first, so the assertion shows that the edited text, not
        // the recognised one, is what is handed on.
        page.binding.etUserInput.setText("Good morning, class starts at nine.")
        page.binding.tvGoRecord.performClick()
        val panel = openEditor().supportFragmentManager.fragments.filterIsInstance<RecordAudioFragment>().single()
        assertEquals("Good morning, class starts at nine.", panel.getViewBinding().etUserInput.text.toString())
    }
}
