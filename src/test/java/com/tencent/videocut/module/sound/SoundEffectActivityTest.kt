package com.tencent.videocut.module.sound

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.config2.MaterialPathProvider
import app.download.ui.SoundApplyModel
import app.media2.MaterialDownloadService
import backend.LocalBackend
import backend.registerNetworkTestServices
import backend.startNetworkThroughLocalBackend
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.stub.RouterMapping_music
import com.tencent.tav.router.stub.RouterMapping_resource
import com.tencent.trpcprotocol.dalvora.common.MaterialServer.MaterialServer.stWSBatchGetMaterialCategoryListRsp
import com.tencent.trpcprotocol.dalvora.common.MaterialServer.MaterialServer.stWSGetMaterialPageByCategroyReq
import com.tencent.trpcprotocol.dalvora.common.MaterialServer.MaterialServer.stWSGetMaterialPageByCategroyRsp
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaCategory
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial
import com.tencent.vcut.R
import com.tencent.videocut.module.sound.viewmodel.SoundEffectViewModel
import com.tencent.videocut.resource.download.MaterialDownloadServiceImpl
import g.i.y.cache.CacheService
import java.io.File
import java.lang.reflect.Proxy
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * `tvc://soundEffect` as the editor's sound panel opens it: the category tab that a run loaded lists
 * its sound; a tapped sound is downloaded and "use" hands it back under "key_selected_sound".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SoundEffectActivityTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own directory. It serves as
     * the cache directory and holds the served ha.mp3, and tearDown deletes it.
     */
    private val dir = Files.createTempDirectory("sound").toFile()
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        registerNetworkTestServices(1L, "user")
        Router.init(app)
        RouterMapping_music.map()
        RouterMapping_resource.map()
        // The proxy answers only getCacheDir, with the temporary directory's path, and returns
        // null for every other method. The page's cache files therefore land under dir.
        backend.useTestService(CacheService::class.java, Proxy.newProxyInstance(
            CacheService::class.java.classLoader, arrayOf(CacheService::class.java)
        ) { _, method, _ -> if (method.name == "getCacheDir") dir.path else null } as CacheService)
        startNetworkThroughLocalBackend(app)
        // This is the real download implementation, whose onCreate the test runs itself before
        // registering it.
        backend.useTestService(MaterialDownloadService::class.java, MaterialDownloadServiceImpl().apply { onCreate() })
    }

    @After
    fun tearDown() {
        // This drops the held replies and stops the backend, then removes the temporary directory
        // with the downloaded file in it.
        LocalBackend.clear()
        LocalBackend.stop()
        dir.deleteRecursively()
    }

    /**
     * Polls done() for up to 20 seconds. Each round runs the main looper's pending work, then
     * sleeps 20 ms so background threads can progress. If done() is still false at the deadline,
     * check throws an IllegalStateException naming what. A condition that is already true returns
     * at once, without idling.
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
    fun downloadedSoundIsChosenWithItsDuration() {
        val root = MaterialPathProvider.soundEffectPath
        // The category list maps the sound-effect root id to a root category with one
        // sub-category, "laugh". That sub-category's tab is the one that lists the sound.
        LocalBackend.hold(
            "tvc.stWSBatchGetMaterialCategoryListReq",
            stWSBatchGetMaterialCategoryListRsp.newBuilder().putCategorys(root, stMetaCategory.newBuilder().setId(root)
                .addSubCategory(stMetaCategory.newBuilder().setId("laugh").setName("Laugh")).build()).build()
        )
        // isFinish 1 makes this the only page. Its one material points its package URL at the
        // local backend's /ha.mp3, and reserve entry 21 carries a duration of 1.5 seconds. That
        // duration later becomes 1.5 × 1,000,000 = 1,500,000 µs in sourceDurationUs.
        LocalBackend.hold(
            "tvc.stWSGetMaterialPageByCategroyReq",
            stWSGetMaterialPageByCategroyRsp.newBuilder().setIsFinish(1).addMaterials(
                stMetaMaterial.newBuilder().setId("ha").setName("ha").setPackageUrl(LocalBackend.baseUrl + "/ha.mp3")
                    .putReserve(21, """{"sound_effect_duration":1.5}""")
            ).build()
        )
        // The file holds 512 bytes whose values count up and wrap as bytes. The final assertion
        // checks that the saved copy has the same length, 512.
        LocalBackend.holdFile("/ha.mp3", File(dir, "ha.mp3").apply { writeBytes(ByteArray(512) { it.toByte() }) })

        Router.open(app, "tvc://soundEffect")
        // The router starts the activity; awaitStartedActivity returns that intent, and the same
        // intent then builds the page.
        val start = backend.awaitStartedActivity(app)!!
        assertEquals(SoundEffectActivity::class.java.name, start.component?.className)
        val page = Robolectric.buildActivity(SoundEffectActivity::class.java, start).setup().get()

        var list: RecyclerView? = null
        // The list is looked up again on every round, because it may not exist yet when the page
        // is first set up. The one material gives an item count of 1.
        waitFor("the category's sounds") {
            list = page.findViewById(R.id.sound_list)
            list?.adapter?.itemCount == 1
        }
        val rows = list!!
        // A RecyclerView creates its row views only when it is laid out, so the list is measured
        // and laid out at exactly 1080×1920. Without this, getChildAt(0) has no row to click.
        val layout = {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1080, 1920)
        }
        layout()
        // Tapping the row's info area starts the download of ha.mp3.
        rows.getChildAt(0).findViewById<View>(R.id.sound_info_layout).performClick()
        // The layout runs again on every round, because rebinding after the download can replace
        // row 0's view. The wait ends when that row's apply button becomes visible.
        waitFor("the download") {
            layout()
            rows.getChildAt(0)?.findViewById<View>(R.id.music_apply)?.visibility == View.VISIBLE
        }
        rows.getChildAt(0).findViewById<View>(R.id.music_apply).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        val chosen = shadowOf(page).resultIntent.getParcelableExtra<SoundApplyModel>("key_selected_sound")!!
        assertEquals("ha", chosen.soundId)
        // 1.5 s from the reserve JSON, in microseconds.
        assertEquals(1_500_000L, chosen.sourceDurationUs)
        assertEquals(512L, File(chosen.savePath).length())
    }

    @Test
    fun aFailedLaterPageIsAskedForAgainWithItsMarker() {
        val root = MaterialPathProvider.soundEffectPath
        LocalBackend.hold(
            "tvc.stWSBatchGetMaterialCategoryListReq",
            stWSBatchGetMaterialCategoryListRsp.newBuilder().putCategorys(root, stMetaCategory.newBuilder().setId(root)
                .addSubCategory(stMetaCategory.newBuilder().setId("laugh").setName("Laugh")).build()).build()
        )
        // isFinish 0 with attachInfo "p2" tells the page that more follows and names the marker
        // for the next request.
        LocalBackend.hold(
            "tvc.stWSGetMaterialPageByCategroyReq",
            stWSGetMaterialPageByCategroyRsp.newBuilder().setIsFinish(0).setAttachInfo("p2")
                .addMaterials(stMetaMaterial.newBuilder().setId("ha").setName("ha")).build()
        )

        Router.open(app, "tvc://soundEffect")
        val page = Robolectric.buildActivity(SoundEffectActivity::class.java, backend.awaitStartedActivity(app)!!).setup().get()
        val model = ViewModelProvider(page)[SoundEffectViewModel::class.java]
        waitFor("the first page") { page.findViewById<RecyclerView>(R.id.sound_list)?.adapter?.itemCount == 1 }
        // This is the "laugh" sub-category as the view model loaded it, so loadSoundEffects is
        // called with the same object the page uses.
        val category = model.categoriesLiveData.value!!.data!!.first { it.id == "laugh" }

        // The next page fails once, then the backend answers it.
        LocalBackend.clear()
        // With no replies held, this load-more request gets no answer.
        model.loadSoundEffects(category, isLoadMore = true)
        // The wait takes load state 2 as the state of the failed page.
        waitFor("the failed page") { model.getLoadState(category) == 2 }
        val list = page.findViewById<RecyclerView>(R.id.sound_list)
        // Walks up from the list's parent through each ancestor view until it finds
        // refresh_layout. first throws NoSuchElementException if no ancestor has that id.
        val refresh = generateSequence(list.parent as? View) { it.parent as? View }.first { it.id == R.id.refresh_layout }
        assertEquals("the first page stays shown", View.VISIBLE, refresh.visibility)
        // The third argument is a request that carries attachInfo "p2". The reply is held for a
        // page request with that marker, so the retry only succeeds if it sends the marker from
        // the first page.
        LocalBackend.hold(
            "tvc.stWSGetMaterialPageByCategroyReq",
            stWSGetMaterialPageByCategroyRsp.newBuilder().setIsFinish(1)
                .addMaterials(stMetaMaterial.newBuilder().setId("hi").setName("hi")).build(),
            stWSGetMaterialPageByCategroyReq.newBuilder().setAttachInfo("p2").build()
        )
        model.loadSoundEffects(category, isLoadMore = true)

        waitFor("the second page") { list.adapter?.itemCount == 2 }
        // The second page's "hi" is appended after the first page's "ha" in the category's list.
        assertEquals(listOf("ha", "hi"), model.materialsByCategory["laugh"]!!.map { it.id })
    }
}
