/*
 * Exercises the music library and sheet pages, and MusicAdapter on its own, with network replies
 * and files held in LocalBackend. setUp registers the network services, initialises the router and
 * maps the music and resource routes. It then gives CacheService a proxy that points its cache
 * directory at a temp folder, starts networking through LocalBackend and finally registers a
 * MaterialDownloadServiceImpl. Tests queue replies with hold and holdFile before opening a route,
 * then poll with waitFor while the main looper drains. tearDown clears and stops LocalBackend and
 * deletes the temp folder.
 */
package com.tencent.videocut.module.music

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.download.ui.MusicApplyModel
import app.media2.MaterialDownloadService
import app.music.list.MusicAdapter
import backend.LocalBackend
import backend.registerNetworkTestServices
import backend.startNetworkThroughLocalBackend
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.stub.RouterMapping_music
import com.tencent.tav.router.stub.RouterMapping_resource
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMusicFullInfo
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSongInfo
import com.tencent.trpcprotocol.dalvora.common.Music.DalvoraMusic
import com.tencent.trpcprotocol.shoot.musicBase.musicBase.GetCategoryTreeRsp
import com.tencent.trpcprotocol.shoot.musicBase.musicBase.MusicMetaCategory
import com.tencent.vcut.R
import com.tencent.videocut.entity.MusicEntity
import com.tencent.videocut.module.music.fragment.MusicListFragment
import com.tencent.videocut.resource.download.MaterialDownloadServiceImpl
import g.i.y.cache.CacheService
import java.lang.reflect.Proxy
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * `tvc://musicLibrary` as the editor's music panel opens it: the category that a run loaded shows
 * its two tracks; a tapped track is downloaded and "use" hands it back under "key_selected_music".
 * `tvc://musicSheet` lists the tracks of the sheet named in the link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MusicLibraryActivityTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own temp folder; it holds
     * the cache and the served mp3.
     */
    private val dir = Files.createTempDirectory("music").toFile()
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        registerNetworkTestServices(1L, "user")
        Router.init(app)
        RouterMapping_music.map()
        RouterMapping_resource.map()
        // The proxy answers getCacheDir with the temp folder's path and returns null for every
        // other method.
        backend.useTestService(CacheService::class.java, Proxy.newProxyInstance(
            CacheService::class.java.classLoader, arrayOf(CacheService::class.java)
        ) { _, method, _ -> if (method.name == "getCacheDir") dir.path else null } as CacheService)
        startNetworkThroughLocalBackend(app)
        // onCreate is called on the instance before it is registered for MaterialDownloadService.
        backend.useTestService(MaterialDownloadService::class.java, MaterialDownloadServiceImpl().apply { onCreate() })
    }

    @After
    fun tearDown() {
        LocalBackend.clear()
        LocalBackend.stop()
        dir.deleteRecursively()
    }

    /**
     * The play URL points at LocalBackend under "/<mid>.mp3", which is the path where holdFile
     * serves the bytes for s1.
     */
    private fun song(mid: String) = stMusicFullInfo.newBuilder()
        .setSongInfo(stSongInfo.newBuilder().setStrMid(mid).setStrName("song $mid").setIPlayTime(3)
            .setStrPlayUrl(LocalBackend.baseUrl + "/$mid.mp3"))
        .build()

    /**
     * Drains the main looper and sleeps 20 ms between checks. After 20 seconds, check throws
     * IllegalStateException naming what was awaited.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun categoryListsTwoTracksAndTheDownloadedOneIsChosen() {
        LocalBackend.hold(
            "tvc.GetCategoryTreeReq",
            GetCategoryTreeRsp.newBuilder().addCategories(MusicMetaCategory.newBuilder().setId("pop").setName("Pop")).build()
        )
        // Both songs arrive in a single category reply, so the list is expected to reach exactly
        // two rows.
        LocalBackend.hold(
            "tvc.stGetMusicCategoryInfoReq",
            DalvoraMusic.stGetMusicCategoryInfoRsp.newBuilder().addMusicInfos(song("s1")).addMusicInfos(song("s2"))
                .setAttachInfo("""{"PageIndex":1,"PageNum":2,"IsFinish":1,"Position":2}""").build()
        )
        // Byte i is i.toByte(), so the values wrap every 256. The last assertion compares the
        // saved file's length with this 2048.
        LocalBackend.holdFile("/s1.mp3", java.io.File(dir, "s1.mp3").apply { writeBytes(ByteArray(2048) { it.toByte() }) })

        Router.open(app, "tvc://musicLibrary")
        val start = backend.awaitStartedActivity(app)!!
        assertEquals(MusicLibraryActivity::class.java.name, start.component?.className)
        val page = Robolectric.buildActivity(MusicLibraryActivity::class.java, start).setup().get()

        var list: RecyclerView? = null
        waitFor("the category's tracks") {
            // The list lives in a child fragment of one of the page's fragments, so the lookup
            // searches the child managers and finds nothing until that fragment has its view.
            list = page.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MusicListFragment>().firstOrNull()?.view?.findViewById(R.id.music_info_list)
            list?.adapter?.itemCount == 2
        }
        val rows = list!!
        // Measured and laid out at 1080×1920 by hand so that the RecyclerView creates child rows
        // that getChildAt can return.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)

        rows.getChildAt(0).findViewById<View>(R.id.music_info_layout).performClick()
        waitFor("the download") {
            // Laid out again on each round, so that the first row's views are current when
            // music_apply's visibility is read.
            rows.layout(0, 0, 1080, 1920)
            rows.getChildAt(0)?.findViewById<View>(R.id.music_apply)?.visibility == View.VISIBLE
        }
        rows.getChildAt(0).findViewById<View>(R.id.music_apply).performClick()

        // The "use" tap sets RESULT_OK and puts the chosen model in the result intent. Its
        // savePath must point at a file holding all 2048 bytes.
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        val chosen = shadowOf(page).resultIntent.getParcelableExtra<MusicApplyModel>("key_selected_music")
        assertNotNull(chosen)
        assertEquals("s1", chosen!!.songMId)
        assertEquals(2048L, java.io.File(chosen.savePath).length())
    }

    @Test
    fun sheetListsTheTracksOfTheLinkedSheet() {
        LocalBackend.hold(
            "tvc.stGetMusicCategoryInfoReq",
            DalvoraMusic.stGetMusicCategoryInfoRsp.newBuilder().addMusicInfos(song("s1")).addMusicInfos(song("s2"))
                .setAttachInfo("""{"IsFinish":1}""").build(),
            DalvoraMusic.stGetMusicCategoryInfoReq.newBuilder().setCategoryId("sheet1").build()
        )

        Router.open(app, "tvc://musicSheet?extra_id=sheet1&extra_title=Hits")
        val start = backend.awaitStartedActivity(app)!!
        val page = Robolectric.buildActivity(MusicSheetActivity::class.java, start).setup().get()

        // The extra_id from the link's query becomes the page's sheetId.
        assertEquals("sheet1", page.sheetId)
        waitFor("the sheet's tracks") {
            page.musicListFragment.view?.findViewById<RecyclerView>(R.id.music_info_list)?.adapter?.itemCount == 2
        }
    }

    @Test
    fun aFurtherPageOfSongsIsInsertedAfterTheShownRows() {
        fun entity(mid: String) = MusicEntity(mid, "song $mid", 3, 1, 0, 0, 0, "", 0, 0, null, "", "", "", "", "", "", "",
            "", "", false, "", downloadInfo = null)
        // The adapter is built on its own, with no page or network, to observe how it reports a
        // further page.
        val adapter = MusicAdapter(app, null, null)
        adapter.addMusicList(listOf(entity("s1"), entity("s2")))
        val inserted = ArrayList<Pair<Int, Int>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                inserted += positionStart to itemCount
            }
        })
        // Two rows already exist, so the one new song must be reported as a single insertion at
        // position 2.
        adapter.addMusicList(listOf(entity("s3")))
        assertEquals(listOf(2 to 1), inserted)
    }
}
