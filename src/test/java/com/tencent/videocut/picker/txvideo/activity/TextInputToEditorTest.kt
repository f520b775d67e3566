package com.tencent.videocut.picker.txvideo.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.util.lastGlobalClickTime
import app.draft.db.DraftService
import backend.LocalBackend
import backend.TextToVideoServer
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.vcut.R
import com.tencent.videocut.data.DraftType
import com.tencent.videocut.ProgramStart
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.module.edit.main.audio.MusicFromEditorTest
import com.tencent.videocut.module.edit.main.EditActivity
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.picker.startAndAgree
import com.tencent.videocut.picker.txvideo.adapter.MaterialSearchAdapter
import com.tencent.videocut.picker.txvideo.fragment.MaterialSearchFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Article to video from an outside link: `tvc://psg_2_video` → the article entry → `tvc://text_input`; the typed
 * article goes to the text-to-video service (the stand-in answers one caption per paragraph over the pictures it
 * holds) and the editor opens on the answer, kept as its draft. An article without text is refused. Script to video:
 * `tvc://cmt_script_2_video` → a film searched and tapped → the script's lines over the film's clips, downloaded by
 * their vids; a film the service holds no clip of gets the page's failure dialog.
 */
@RunWith(RobolectricTestRunner::class)
class TextInputToEditorTest {

    @After
    fun tearDown() {
        LocalBackend.clear()
        TextToVideoServer.clear()
    }

    companion object {
        /** The app reads the backend's address when it sets up its network, at the Application's start. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            LocalBackend.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = LocalBackend.stop()
    }

    /**
     * Moves the main looper's clock on by one second and runs everything due by then.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun openTextInput(): TextInputActivity {
        val app = RuntimeEnvironment.getApplication()
        startAndAgree()
        // setPackage keeps the deep link inside this app, and follow returns the activity it
        // opened.
        val entry = ProgramStart.follow(Intent(Intent.ACTION_VIEW, Uri.parse("tvc://psg_2_video")).setPackage(app.packageName))
        idle()
        entry.findViewById<View>(R.id.item_ettm_psg_2_video).performClick()
        // The entry tap starts TextInputActivity through a recorded intent, which follow then
        // turns into the activity.
        return ProgramStart.follow(backend.awaitStartedActivity(app)!!) as TextInputActivity
    }

    /** From the launcher: `tvc://cmt_script_2_video` → the film "Spring River" (cid ip1) searched and tapped → its text input. */
    private fun openScriptInput(): TextInputActivity {
        // Held before the page opens. The answer holds one IP (cid ip1), a total count of 1 and
        // isFinish 1, so the result list is a single, complete page.
        LocalBackend.hold(
            "tvc.VideoSearch",
            ipVideoClip.VideoSearchRsp.newBuilder().addIpList(ipVideoClip.IP.newBuilder().setCid("ip1").setTitle("Spring River"))
                .setIpTotalCount(1).setPageInfo(ipVideoClip.PageInfo.newBuilder().setIsFinish(1)).build()
        )
        val app = RuntimeEnvironment.getApplication()
        startAndAgree()
        val page = ProgramStart.follow(Intent(Intent.ACTION_VIEW, Uri.parse("tvc://cmt_script_2_video")).setPackage(app.packageName))
        page.findViewById<View>(R.id.search_error_retry).performClick()
        idle()
        // The search fragment sits one level down, among the child fragments of the activity's
        // fragments. single() requires exactly one.
        val search = (page as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<MaterialSearchFragment>().single()
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key.
        search.requireView().findViewById<EditText>(R.id.et_material_search).apply { setText("Spring") }
            .onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = search.requireView().findViewById<RecyclerView>(R.id.rv_material_search_result)
        MusicFromEditorTest.until("the film found") { (list.adapter as MaterialSearchAdapter).items.isNotEmpty() }
        // A RecyclerView creates no view holders until it is measured and laid out. Without this,
        // findViewHolderForAdapterPosition(0) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Clears the last recorded click time so this tap is not measured against an earlier
        // click.
        lastGlobalClickTime = 0L
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return ProgramStart.follow(backend.awaitStartedActivity(app)!!) as TextInputActivity
    }

    private fun generateScript(input: TextInputActivity) {
        // Three lines separated by \n, which the script tests expect back as three captions.
        input.findViewById<EditText>(R.id.edt_input_psg_content).setText("春江水暖\n细雨无声\n月照归舟")
        idle()
        input.findViewById<View>(R.id.tv_generate_video).performClick()
    }

    @Test
    fun aScriptOverAFilmOpensTheEditorOnTheFilmsClips() {
        val app = RuntimeEnvironment.getApplication()
        // The two files get different byte patterns (i and i*7), so the downloaded clips can be
        // told apart by content.
        val first = File(app.cacheDir, "river1.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        val second = File(app.cacheDir, "river2.mp4").apply { writeBytes(ByteArray(4096) { (it * 7).toByte() }) }
        LocalBackend.holdVideo("rv1", first)
        LocalBackend.holdVideo("rv2", second)
        // Film ip1 holds the two vids rv1 and rv2 with the lengths given.
        TextToVideoServer.holdFilm("ip1", "rv1" to 4_000L, "rv2" to 5_000L)
        generateScript(openScriptInput())

        // Generation goes through the service, so this waits longer for the editor's start.
        val started = backend.awaitStartedActivity(app, 20_000)!!
        assertEquals(EditActivity::class.java.name, started.component?.className)
        val model = started.getParcelableExtra<MediaModel>("extra_media_model")!!
        // One caption per line, each over the film's next clip, downloaded under its vid to a local file.
        assertEquals(listOf("春江水暖", "细雨无声", "月照归舟"), model.stickers.map { it.textItems.single().text })
        assertEquals(List(3) { MediaType.VIDEO }, model.mediaClips.map { it.resource?.mediaType })
        // Three lines over two clips come out as first, second, first: after the last clip, the
        // next caption goes back to the first.
        assertEquals(listOf(first, second, first).map { it.readBytes().toList() },
            model.mediaClips.map { File(it.resource!!.orgRes!!.path).readBytes().toList() })
        // None of the paths are the held source files, which shows the clips are copies downloaded
        // under their vids.
        assertTrue(model.mediaClips.none { it.resource!!.orgRes!!.path in listOf(first.path, second.path) })
        MusicFromEditorTest.open(started)
        MusicFromEditorTest.closeOpened()
    }

    @Test
    fun aScriptOverAFilmWithNoHeldClipGetsTheFailureDialog() {
        val app = RuntimeEnvironment.getApplication()
        // The service holds a picture (for articles) and another film's clip, none of this film.
        LocalBackend.holdFile("/t2v/beach.png", File(app.cacheDir, "beach.png").apply {
            outputStream().use { Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        })
        // The picture URL is built from LocalBackend.baseUrl, so the service's media points back
        // at the file held just above.
        TextToVideoServer.holdMedia(LocalBackend.baseUrl + "/t2v/beach.png", 1, 60_000)
        LocalBackend.holdVideo("rv9", File(app.cacheDir, "other.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) })
        // The held film is ip2, while the search finds ip1, so the chosen film has no clip.
        TextToVideoServer.holdFilm("ip2", "rv9" to 4_000L)
        val input = openScriptInput()
        generateScript(input)
        // Polls until the latest dialog is showing and its view tree contains the error title
        // text.
        MusicFromEditorTest.until("the failure dialog") {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
                ?.let { MusicFromEditorTest.find(it.window!!.decorView, app.getString(R.string.generate_video_error_title)) } != null
        }
        assertTrue(MusicFromEditorTest.find(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.generate_video_error_title))!!.isShown)
        // No activity was started, so the editor never opened.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        // The input activity is not under a controller, so it is finished directly.
        input.finish()
    }

    @Test
    fun aTypedArticleOpensTheEditorOnTheServicesVideo() {
        val app = RuntimeEnvironment.getApplication()
        // A 16×9 ARGB bitmap written as a PNG, so the downloaded copy can be compared byte for
        // byte below.
        val picture = File(app.cacheDir, "beach.png").apply {
            outputStream().use { Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        LocalBackend.holdFile("/t2v/beach.png", picture)
        TextToVideoServer.holdMedia(LocalBackend.baseUrl + "/t2v/beach.png", 1, 60_000)
        val input = openTextInput()

        val generate = input.findViewById<View>(R.id.tv_generate_video)
        input.findViewById<EditText>(R.id.edt_input_psg_title).setText("海边")
        idle()
        // A title without its text is refused: "generate" stays off.
        assertFalse(generate.isEnabled)
        input.findViewById<EditText>(R.id.edt_input_psg_content).setText("清晨出发\n傍晚回家")
        idle()
        // Once both title and text are filled in, generate turns on.
        assertTrue(generate.isEnabled)
        generate.performClick()

        val started = backend.awaitStartedActivity(app, 20_000)!!
        assertEquals(EditActivity::class.java.name, started.component?.className)
        val model = started.getParcelableExtra<MediaModel>("extra_media_model")!!
        assertEquals(listOf(MediaType.IMAGE, MediaType.IMAGE), model.mediaClips.map { it.resource?.mediaType })
        assertEquals(listOf("清晨出发", "傍晚回家"), model.stickers.map { it.textItems.single().text })
        // Each clip plays the downloaded picture.
        assertTrue(model.mediaClips.all { File(it.resource!!.orgRes!!.path).readBytes().contentEquals(picture.readBytes()) })
        // The editor opens on it, as long as its captions, and keeps it as its working draft.
        val editor = Robolectric.buildActivity(EditActivity::class.java, started).setup()
        idle()
        assertEquals(3_000_000L, ViewModelProvider(editor.get())[EditViewModel::class.java].store.state.timeLineState.duration)
        // The draft is read while the editor is still open, before the controller is closed.
        val draft = Router.getService(DraftService::class.java).getDraftHistory()!!.peekCurrent()
        editor.close()
        assertEquals(DraftType.TYPE_TEXT_TO_VIDEO, draft.type)
        // The draft keeps the same clip paths as the model the editor was started with.
        assertEquals(model.mediaClips.map { it.resource?.orgRes?.path }, draft.mediaModel.mediaClips.map { it.resource?.orgRes?.path })
        assertEquals(2, draft.mediaModel.stickers.size)
    }
}
