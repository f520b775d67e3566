/*
 * Checks that getMusicsByCategoryId turns a held music category page into one SUCCESS emission.
 * LocalBackend answers the request for category pop with two songs and a JSON attach info, and the
 * test pumps the main looper until the LiveData emits anything. It then checks the song mids, that
 * every song carries the requested category, and that the attach info's finish flag reaches the
 * entity. setUp registers the cache dir proxy, starts the network through LocalBackend and
 * registers a created download service; tearDown undoes these.
 */
package com.tencent.videocut.resource

import android.app.Application
import android.os.Looper
import app.livedata.Resource
import app.media2.MaterialDownloadService
import backend.LocalBackend
import backend.registerNetworkTestServices
import backend.startNetworkThroughLocalBackend
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMusicFullInfo
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSongInfo
import com.tencent.trpcprotocol.dalvora.common.Music.DalvoraMusic
import com.tencent.videocut.entity.MusicListEntity
import com.tencent.videocut.resource.download.MaterialDownloadServiceImpl
import g.i.y.cache.CacheService
import java.lang.reflect.Proxy
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A music category's page: asked for through the program's network stack, answered by LocalBackend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MusicResourceServiceTest {

    /**
     * Each test instance gets its own temp directory, which tearDown deletes recursively.
     */
    private val dir = Files.createTempDirectory("music").toFile()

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
        backend.useTestService(MaterialDownloadService::class.java, MaterialDownloadServiceImpl().apply { onCreate() })
    }

    @After
    fun tearDown() {
        LocalBackend.clear()
        LocalBackend.stop()
        dir.deleteRecursively()
    }

    /**
     * The mid doubles as the song name, and the play URL is built from it. No category is set on
     * the song itself.
     */
    private fun song(mid: String) = stMusicFullInfo.newBuilder()
        .setSongInfo(stSongInfo.newBuilder().setStrMid(mid).setStrName(mid).setStrPlayUrl("http://localhost/$mid.mp3"))
        .build()

    @Test
    fun categoryPageListsItsSongsAndTheNextPageInfo() {
        LocalBackend.hold(
            "tvc.stGetMusicCategoryInfoReq",
            DalvoraMusic.stGetMusicCategoryInfoRsp.newBuilder().addMusicInfos(song("s1")).addMusicInfos(song("s2"))
                .setAttachInfo("""{"PageIndex":1,"PageNum":2,"IsFinish":1,"Position":2}""").build(),
            DalvoraMusic.stGetMusicCategoryInfoReq.newBuilder().setCategoryId("pop").build()
        )
        val seen = mutableListOf<Resource<MusicListEntity>>()
        MaterialResourceServiceImpl().getMusicsByCategoryId("pop").observeForever { seen.add(it) }
        val deadline = System.currentTimeMillis() + 20_000
        // Stops at the first emission, unlike a wait for non-empty data, so a loading state
        // emitted first would be what the test inspects.
        while (System.currentTimeMillis() < deadline && seen.isEmpty()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // single() requires exactly one emission by this point, so an extra loading or error
        // emission fails the test here.
        val result = seen.single()
        assertEquals(Resource.SUCCESS, result.status)
        assertEquals(listOf("s1", "s2"), result.data?.musicList?.map { it.songMId })
        // The songs were built without a category, so "pop" on each one can only come from the id
        // passed to getMusicsByCategoryId.
        assertEquals(listOf("pop", "pop"), result.data?.musicList?.map { it.categoryId })
        assertEquals(1, result.data?.attachInfo?.isFinish)
    }
}
