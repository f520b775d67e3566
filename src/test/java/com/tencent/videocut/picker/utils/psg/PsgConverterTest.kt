/*
 * Checks that PsgConverter turns a finished text-to-video task answer into a PsgResult whose media
 * model points at downloaded files. setUp starts LocalBackend, registers the real
 * ResDownloaderImpl and serves an 8x4 PNG at /psg/scene.png. answer builds the task state with its
 * clip URL on the backend, TaskStateMapper converts it, and convert collects the result LiveData
 * until it ends in SUCCESS or FAIL.
 */
package com.tencent.videocut.picker.utils.psg

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import app.shared.editor.picker.media.psg.PsgResult
import backend.LocalBackend
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.tvc.text_to_video.text_to_video.textToVideo
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.picker.txvideo.data.TaskStateMapper
import com.tencent.videocut.resservice.ResDownloader
import com.tencent.videocut.resservice.ResDownloaderImpl
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PsgConverterTest {

    /**
     * A fresh temporary folder for each test instance, removed in tearDown.
     */
    private val dir = Files.createTempDirectory("psg").toFile()

    @Before
    fun setUp() {
        LocalBackend.start()
        Router.init(RuntimeEnvironment.getApplication())
        backend.useTestService(ResDownloader::class.java, ResDownloaderImpl())
        val image = File(dir, "scene.png")
        image.outputStream().use { Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Each answer's clip URL is LocalBackend.baseUrl plus a path, so holding this file under
        // that path is what lets the download succeed.
        LocalBackend.holdFile("/psg/scene.png", image)
    }

    @After
    fun tearDown() {
        LocalBackend.clear()
        LocalBackend.stop()
        dir.deleteRecursively()
    }

    /** The server's answer for a finished task: one picture clip of 2 s and one caption. */
    private fun answer(path: String) = textToVideo.GetTextToVideoTaskStateRsp.newBuilder()
        .setState(textToVideo.TaskState.SUCCESS).setTaskId("t1").setArticleTitle("Spring")
        .addClips(textToVideo.Clip.newBuilder().setUrl(LocalBackend.baseUrl + path).setMediaType(1).setDurationMs(2000))
        .addTexts(textToVideo.Text.newBuilder().setText("Flowers open").setStartTimeMs(500).setDurationMs(1500))
        .build()

    /**
     * Records every PsgResult emitted; the loop drains the main looper every 20 ms for up to 20 s
     * and returns the latest result once it is SUCCESS or FAIL, otherwise failing with all
     * statuses seen.
     */
    private fun convert(path: String): PsgResult {
        val seen = mutableListOf<PsgResult>()
        PsgConverter(TaskStateMapper.toTaskState(answer(path)), "article").getResult().observeForever { seen.add(it) }
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            seen.lastOrNull()?.takeIf { it.status == ResultStatus.SUCCESS || it.status == ResultStatus.FAIL }
                ?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no end state, saw ${seen.map { it.status }}")
    }

    @Test
    fun answerBecomesMediaModelOnDownloadedFiles() {
        val result = convert("/psg/scene.png")

        assertEquals(ResultStatus.SUCCESS, result.status)
        assertEquals(1f, result.progress)
        val model = result.mediaModel!!
        assertEquals("Spring", model.name)
        val clip = model.mediaClips.single().resource!!
        assertEquals(MediaType.IMAGE, clip.mediaType)
        // Task times in milliseconds come out multiplied by 1000: the 2000 ms clip becomes
        // 2_000_000, and the caption's 500 ms start and 1500 ms length become 500_000 and
        // 1_500_000.
        assertEquals(2_000_000L, clip.duration)
        // The clip's source path must hold the same bytes as the PNG served, so the model points
        // at the downloaded copy.
        assertTrue(File(clip.selectRange!!.sourcePath).readBytes().contentEquals(File(dir, "scene.png").readBytes()))
        val text = model.stickers.single()
        assertEquals("Flowers open", text.textItems.single().text)
        assertEquals(500_000L, text.startTime)
        assertEquals(1_500_000L, text.duration)
    }

    @Test
    fun missingFileFailsTheConversion() {
        // Nothing is held at /psg/absent.png, so the download fails and the conversion ends in
        // FAIL with no model.
        val result = convert("/psg/absent.png")

        assertEquals(ResultStatus.FAIL, result.status)
        assertEquals(null, result.mediaModel)
    }
}
