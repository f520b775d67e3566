/*
 * Checks MaterialPreloadServiceImpl.preloadMaterial end to end. LocalBackend answers the batch
 * material-info request with material m1, whose package URL points at a held 2,000-byte file. The
 * preload's LiveData must reach COMPLETE with a save path that exists on disk. setUp registers
 * MaterialResourceServiceImpl as the MediaQueryService and a created MaterialDownloadServiceImpl
 * as the download service, next to the cache dir proxy and the LocalBackend network.
 */
package com.tencent.videocut.resource.download

import android.app.Application
import android.os.Looper
import app.media2.MaterialDownloadService
import app.media2.MediaQueryService
import backend.LocalBackend
import backend.registerNetworkTestServices
import backend.startNetworkThroughLocalBackend
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.Interface.stBatchGetMaterialInfoByIdRsp
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.resource.MaterialResourceServiceImpl
import g.i.y.cache.CacheService
import java.io.File
import java.lang.reflect.Proxy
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

/** Preloading a material (route interceptor, draft open): its details come from the server, then its package is downloaded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaterialPreloadServiceImplTest {

    /**
     * Each test instance gets its own temp directory, which tearDown deletes recursively.
     */
    private val dir = Files.createTempDirectory("preload").toFile()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Router.init(app)
        registerNetworkTestServices(1L, "user")
        // The proxy answers getCacheDir with the temp dir path and returns null for every other
        // method.
        backend.useTestService(CacheService::class.java, Proxy.newProxyInstance(
            CacheService::class.java.classLoader, arrayOf(CacheService::class.java)
        ) { _, method, _ -> if (method.name == "getCacheDir") dir.path else null } as CacheService)
        startNetworkThroughLocalBackend(app)
        // The resource service is registered under the MediaQueryService interface, so lookups
        // through that interface reach it.
        backend.useTestService(MediaQueryService::class.java, MaterialResourceServiceImpl())
        backend.useTestService(MaterialDownloadService::class.java, MaterialDownloadServiceImpl().apply { onCreate() })
    }

    @After
    fun tearDown() {
        LocalBackend.clear()
        LocalBackend.stop()
        dir.deleteRecursively()
    }

    @Test
    fun fetchedMaterialIsDownloaded() {
        val source = File(dir, "m1.zip").apply { writeBytes(ByteArray(2_000) { 3 }) }
        LocalBackend.holdFile("/files/m1.zip", source)
        val material = stMetaMaterial.newBuilder().setId("m1").setName("m1")
            .setPackageUrl(LocalBackend.baseUrl + "/files/m1.zip").build()
        // The response maps id m1 to the material built above, so the package URL the preload
        // finds is the held file's URL.
        LocalBackend.hold("tvc.stBatchGetMaterialInfoByIdReq",
            stBatchGetMaterialInfoByIdRsp.newBuilder().putMaterialInfos("m1", material).build())

        val live = MaterialPreloadServiceImpl().preloadMaterial("m1")
        val seen = mutableListOf<DownloadStatus>()
        var path: String? = null
        // Every status is recorded, but only the latest savePath is kept.
        live.observeForever { seen.add(it.status); path = it.savePath }
        val deadline = System.currentTimeMillis() + 20_000
        // A null latest status (nothing emitted yet) keeps waiting, as does any non-terminal
        // status; the loop ends on COMPLETE, FAILED or the 20 s deadline.
        while (System.currentTimeMillis() < deadline && seen.lastOrNull().let { it != DownloadStatus.COMPLETE && it != DownloadStatus.FAILED }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(DownloadStatus.COMPLETE, seen.lastOrNull())
        // path!! throws if nothing was ever emitted, which the assertion just above already rules
        // out.
        assertTrue(File(path!!).exists())
    }
}
