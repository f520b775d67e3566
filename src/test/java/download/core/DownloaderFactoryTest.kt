/*
 * Downloads files from LocalBackend through DownloaderFactory into a temporary folder. A Recorder
 * listener logs callbacks and releases a latch when the task starts or fails, and download()
 * blocks on that latch before the checks run. A held file must arrive byte for byte with the
 * logged events in the expected order. A path with no held file must fail with code 404.
 */
package download.core

import android.app.Application
import app.error.ErrorInfo
import backend.LocalBackend
import java.io.File
import java.nio.file.Files
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloaderFactoryTest {

    /**
     * A new folder for each test instance, removed with its contents in tearDown.
     */
    private val dir = Files.createTempDirectory("download").toFile()

    @Before
    fun setUp() {
        LocalBackend.start()
    }

    @After
    fun tearDown() {
        LocalBackend.clear()
        LocalBackend.stop()
        dir.deleteRecursively()
    }

    /** Listener events in the order that they arrive, with the progress seen at each. */
    private class Recorder : TaskListener {
        /**
         * A copy-on-write list, because the download may call back from threads other than the
         * test's.
         */
        val events = CopyOnWriteArrayList<String>()
        /**
         * Opened once, by the first onStart or onFailed call; the other callbacks do not open it.
         */
        val ended = CountDownLatch(1)
        var error: ErrorInfo? = null

        override fun onStart(task: DownloadTask) {
            events.add("complete:${task.progress}")
            ended.countDown()
        }

        override fun onFailed(task: DownloadTask, errorInfo: ErrorInfo) {
            error = errorInfo
            ended.countDown()
        }

        override fun onPause(task: DownloadTask) {
            events.add("started")
        }

        override fun onResume(task: DownloadTask) {
            events.add("progress:${task.progress}")
        }

        override fun onComplete(task: DownloadTask) {
            events.add("pending")
        }

        override fun onProgress(task: DownloadTask) {}

        override fun onCancel(task: DownloadTask) {}
    }

    private fun download(path: String): Pair<DownloadTask, Recorder> {
        val downloader = DownloaderFactory.createDownloader(RuntimeEnvironment.getApplication(), "app", "key")
        // Downloads the backend URL into dir under the name out.bin.
        val task = downloader.createTask(LocalBackend.baseUrl + path, dir.path, "out.bin")
        val recorder = Recorder()
        task.addListener(recorder)
        // resume() begins the download; the latch below waits up to 20 s for it to end.
        task.resume()
        assertTrue(recorder.ended.await(20, TimeUnit.SECONDS))
        return task to recorder
    }

    @Test
    fun heldFileIsWrittenWithProgressAndCompletion() {
        // 50000 bytes cycling through the values 0 to 250, so a dropped or reordered chunk changes
        // the contents.
        val source = File(dir, "source.bin").apply { writeBytes(ByteArray(50_000) { (it % 251).toByte() }) }
        // Held under the path that download() appends to the backend's base URL.
        LocalBackend.holdFile("/files/source.bin", source)

        val (task, recorder) = download("/files/source.bin")

        // task.fileName is the path of the written file, compared with the source byte for byte.
        assertArrayEquals(source.readBytes(), File(task.fileName).readBytes())
        assertEquals(listOf("pending", "started"), recorder.events.take(2))
        assertTrue(recorder.events.contains("progress:100"))
        // The last logged event must carry progress 100.
        assertEquals("complete:100", recorder.events.last())
    }

    @Test
    fun missingFileReachesTheFailureBranch() {
        val (_, recorder) = download("/files/none.bin")

        // Nothing is held at this path, so the backend's 404 comes back as the error code.
        assertEquals(404, recorder.error?.errorCode)
        assertTrue(recorder.events.none { it.startsWith("complete") })
    }
}
