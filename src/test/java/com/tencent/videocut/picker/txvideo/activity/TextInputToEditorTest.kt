package com.tencent.videocut.picker.txvideo.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import app.draft.db.DraftService
import backend.LocalBackend
import backend.TextToVideoServer
import com.tencent.tav.router.core.Router
import com.tencent.vcut.R
import com.tencent.videocut.data.DraftType
import com.tencent.videocut.ProgramStart
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.module.edit.main.EditActivity
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.picker.startAndAgree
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
import java.io.File
import java.time.Duration

/**
 * Article to video from an outside link: `tvc://psg_2_video` → the article entry → `tvc://text_input`; the typed
 * article goes to the text-to-video service (the stand-in answers one caption per paragraph over the pictures it
 * holds) and the editor opens on the answer, kept as its draft. An article without text is refused.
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

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun openTextInput(): TextInputActivity {
        val app = RuntimeEnvironment.getApplication()
        startAndAgree()
        val entry = ProgramStart.follow(Intent(Intent.ACTION_VIEW, Uri.parse("tvc://psg_2_video")).setPackage(app.packageName))
        idle()
        entry.findViewById<View>(R.id.item_ettm_psg_2_video).performClick()
        return ProgramStart.follow(backend.awaitStartedActivity(app)!!) as TextInputActivity
    }

    @Test
    fun aTypedArticleOpensTheEditorOnTheServicesVideo() {
        val app = RuntimeEnvironment.getApplication()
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
        val draft = Router.getService(DraftService::class.java).getDraftHistory()!!.peekCurrent()
        editor.close()
        assertEquals(DraftType.TYPE_TEXT_TO_VIDEO, draft.type)
        assertEquals(model.mediaClips.map { it.resource?.orgRes?.path }, draft.mediaModel.mediaClips.map { it.resource?.orgRes?.path })
        assertEquals(2, draft.mediaModel.stickers.size)
    }
}
