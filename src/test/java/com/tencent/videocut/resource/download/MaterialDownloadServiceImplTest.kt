/*
 * Exercises MaterialDownloadServiceImpl against files served by LocalBackend. A MaterialEntity
 * points at a held file URL, download or downloadWithRelative returns LiveData of DownloadInfo,
 * and awaitEnd pumps the main looper until COMPLETE or FAILED. The tests cover a byte-exact copy,
 * a second service instance completing with the same path after the held file is cleared, and a
 * main download that completes even though its relative task's file was never held. setUp starts
 * the backend directly and registers proxies that answer only getCacheDir and getBranch.
 */
package com.tencent.videocut.resource.download

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.device.service.AppVersionInfo
import app.media.toDownloadableRes
import app.media2.MaterialDownloadService
import backend.LocalBackend
import backend.registerNetworkTestServices
import com.tencent.tav.router.core.Router
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.download.RelativeDownload
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.MaterialExtra
import download.core.DownloadInfo
import download.core.DownloadManager
import download.core.DownloadableRes
import g.i.y.cache.CacheService
import java.io.File
import java.lang.reflect.Proxy
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
class MaterialDownloadServiceImplTest {

    /**
     * Each test instance gets its own temp directory, which tearDown deletes recursively.
     */
    private val dir = Files.createTempDirectory("material").toFile()

    @Before
    fun setUp() {
        // Started directly rather than through the network stack; the tests below fetch only URLs
        // under LocalBackend.baseUrl.
        LocalBackend.start()
        Router.init(RuntimeEnvironment.getApplication())
        registerNetworkTestServices(1L, "user")
        backend.useTestService(CacheService::class.java, proxy(CacheService::class.java) { name ->
            if (name == "getCacheDir") dir.path else null
        })
        // getBranch answers "test"; every other AppVersionInfo method returns null.
        backend.useTestService(AppVersionInfo::class.java, proxy(AppVersionInfo::class.java) { name ->
            if (name == "getBranch") "test" else null
        })
    }

    @After
    fun tearDown() {
        LocalBackend.clear()
        LocalBackend.stop()
        dir.deleteRecursively()
    }

    /**
     * Every call is routed by method name alone, and its arguments are ignored. The unchecked cast
     * holds because the proxy implements exactly the one interface passed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> proxy(type: Class<T>, answer: (String) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> answer(method.name) } as T

    /**
     * Material m1 whose package URL is LocalBackend.baseUrl plus path; every other field is fixed,
     * so tests differ only in the file they point at.
     */
    private fun material(path: String) = MaterialEntity(
        "m1", "sticker", LocalBackend.baseUrl + path, "", 0, "c", "s", "t", "",
        emptyMap(), MaterialExtra(), 1, 0, ""
    )

    /** Observes [live] on the main looper until it reports COMPLETE or FAILED. */
    private fun <T> awaitEnd(live: LiveData<DownloadInfo<T>>): DownloadInfo<T> {
        val seen = mutableListOf<DownloadInfo<T>>()
        live.observeForever { seen.add(it) }
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // Only the newest emission is checked on each pass, so intermediate states are
            // recorded but never returned.
            seen.lastOrNull()?.takeIf { it.status == DownloadStatus.COMPLETE || it.status == DownloadStatus.FAILED }
                ?.let { return it }
            Thread.sleep(20)
        }
        // The message lists every status seen, which shows how far the download got before the 20
        // s ran out.
        throw AssertionError("no end state, saw ${seen.map { it.status }}")
    }

    /**
     * A new instance with onCreate called each time, so two calls share nothing held in memory
     * between them.
     */
    private fun newService(): MaterialDownloadService = MaterialDownloadServiceImpl().apply { onCreate() }

    @Test
    fun materialDownloadWritesTheHeldFileAndCompletes() {
        // 30,000 bytes cycling through 0..252, so a truncated, padded or reordered copy fails the
        // byte comparison.
        val source = File(dir, "source.png").apply { writeBytes(ByteArray(30_000) { (it % 253).toByte() }) }
        LocalBackend.holdFile("/files/sticker.png", source)

        val info = awaitEnd(newService().download(material("/files/sticker.png")))

        assertEquals(DownloadStatus.COMPLETE, info.status)
        assertEquals(100, info.progress)
        assertEquals("m1", info.entity.id)
        assertArrayEquals(source.readBytes(), File(info.savePath).readBytes())
    }

    @Test
    fun downloadedMaterialIsServedFromTheDatabaseRecord() {
        val source = File(dir, "source.png").apply { writeBytes(ByteArray(1_000) { 7 }) }
        LocalBackend.holdFile("/files/again.png", source)
        val first = awaitEnd(newService().download(material("/files/again.png")))
        // After the held file is cleared, the backend can no longer serve it. A COMPLETE with the
        // first savePath then means the earlier download's record and file were reused.
        LocalBackend.clear()

        val second = awaitEnd(newService().download(material("/files/again.png")))

        assertEquals(DownloadStatus.COMPLETE, second.status)
        assertEquals(first.savePath, second.savePath)
        assertTrue(File(second.savePath).exists())
    }

    @Test
    fun materialCompletesWhenItsOnlyRelativeDownloadFails() {
        LocalBackend.holdFile("/files/main.png", File(dir, "main.png").apply { writeBytes(ByteArray(1_000) { 5 }) })
        // The relative task asks for missing.otf, which is never held, so only the relative
        // download can fail.
        val relative = object : RelativeDownload() {
            override fun createTasks(mainTaskDownloadInfo: DownloadInfo<DownloadableRes>, downloader: DownloadManager) =
                listOf(downloader.createTask(LocalBackend.baseUrl + "/files/missing.otf", dir.path, "missing.otf"))
        }

        val info = awaitEnd(newService().downloadWithRelative(material("/files/main.png").toDownloadableRes(), relative))

        // A failure in the only relative task still leaves the main material COMPLETE.
        assertEquals(DownloadStatus.COMPLETE, info.status)
    }
}
