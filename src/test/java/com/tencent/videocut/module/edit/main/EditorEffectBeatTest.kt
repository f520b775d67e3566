/*
 * Runs the full editor against LocalBackend, which is started once for the class and cleared after
 * each test; each test holds its responses per request name before the editor opens. Effect tests
 * zip effect packages, serve them and go through the effect panel with MusicFromEditorTest's
 * tapMenu and until helpers, checking placement against the playhead posted to
 * PlayerProgressRepository.seekTime. Beat-point tests serve a library song, apply it in the music
 * library activity, hand its result back to the editor and then add or delete points in the
 * beat-point panel. All results are read from the EditViewModel's store.
 */
package com.tencent.videocut.module.edit.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.config.RedBadgeGuideConfig
import app.config.RedBadgeService
import app.config2.MaterialPathProvider
import backend.LocalBackend
import com.tencent.trpcprotocol.dalvora.common.MaterialServer.MaterialServer.stWSBatchGetMaterialCategoryListRsp
import com.tencent.trpcprotocol.dalvora.common.MaterialServer.MaterialServer.stWSGetMaterialPageByCategroyRsp
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaCategory
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMusicFullInfo
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSongInfo
import com.tencent.trpcprotocol.dalvora.common.Music.DalvoraMusic
import com.tencent.trpcprotocol.shoot.musicBase.musicBase.GetCategoryTreeRsp
import com.tencent.trpcprotocol.shoot.musicBase.musicBase.MusicMetaCategory
import com.tencent.libui.widget.tabs.TavTabLayout
import com.tencent.tav.router.core.Router
import com.tencent.vcut.R
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.module.edit.main.audio.AudioPointFragment
import com.tencent.videocut.module.edit.main.audio.MusicFromEditorTest
import com.tencent.videocut.module.edit.main.audio.MusicFromEditorTest.Companion.tapMenu
import com.tencent.videocut.module.edit.main.audio.MusicFromEditorTest.Companion.until
import com.tencent.videocut.module.edit.main.effect.select.EffectSelectionFragment
import com.tencent.videocut.module.music.fragment.MusicListFragment
import java.time.Duration
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The editor as the program opens it: effects added from the effect panel (packages from the backend), and the
 * beat points of a library music.
 */
@RunWith(RobolectricTestRunner::class)
class EditorEffectBeatTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            LocalBackend.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            LocalBackend.stop()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Runs MusicFromEditorTest.closeOpened, then clears the backend's holds so none carry into
        // the next test.
        MusicFromEditorTest.closeOpened()
        LocalBackend.clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun seek(timeUs: Long) {
        // postValue delivers through the main looper, so the idle below is needed before the
        // editor sees the new playhead.
        PlayerProgressRepository.getInstance().seekTime.postValue(timeUs)
        idle()
    }

    /** An effect package: its effect.json (1.8 s) and a PAG file, zipped and served by the backend. */
    private fun effect(id: String): stMetaMaterial {
        // The zip is written to the cache dir and held under /id.zip, so the package URL built
        // below resolves to this file.
        val zip = File(app.cacheDir, "$id.zip")
        ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(ZipEntry("effect.json"))
            // The duration of 1800 in effectParams is the package's 1.8 s length.
            it.write("""{"effectId":"$id","thumbColor":"#FFFF0000","effectParams":{"duration":1800}}""".toByteArray())
            it.putNextEntry(ZipEntry("$id.pag"))
            it.write(ByteArray(64))
            it.closeEntry()
        }
        LocalBackend.holdFile("/$id.zip", zip)
        return stMetaMaterial.newBuilder().setId(id).setName(id).setPackageUrl(LocalBackend.baseUrl + "/$id.zip").build()
    }

    /** Main menu → effect → add, taps the [index]th effect of the panel's list and its OK. */
    private fun addEffect(editor: EditActivity, index: Int) {
        tapMenu(editor, editor.getString(R.string.menu_default_text_effect))
        tapMenu(editor, editor.getString(R.string.text_effect_add))
        // The effect panel is a top-level fragment of the activity; its lists sit in its child
        // fragments.
        val panel = editor.supportFragmentManager.fragments.first { it is EffectSelectionFragment }
        // Only a shown list with more than one row is taken, skipping hidden pages and lists that
        // are empty or hold a single row.
        fun list() = panel.childFragmentManager.fragments.mapNotNull { it.view?.findViewById<RecyclerView>(R.id.effect_list_view) }
            .firstOrNull { it.isShown && (it.adapter?.itemCount ?: 0) > 1 }
        until("the effect list") { list() != null }
        val rows = list()!!
        // Measured and laid out by hand at 1080x1920, since a RecyclerView creates no child views
        // before layout and getChildAt(index) would return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        // The count before the click; until then waits for the store to hold one more effect.
        val before = viewModel(editor).store.state.mediaModel.specialEffects.size
        rows.getChildAt(index).performClick()
        until("the effect added") { viewModel(editor).store.state.mediaModel.specialEffects.size > before }
        // The panel's definite button confirms the choice and closes the panel.
        panel.requireView().findViewById<View>(R.id.definite).performClick()
        idle()
    }

    private fun viewModel(editor: EditActivity) = ViewModelProvider(editor)[EditViewModel::class.java]

    @Test
    fun secondEffectLandsWhereThePlayheadWasPut() {
        val root = MaterialPathProvider.editTemplatePath
        // One sub-category under the editTemplatePath root; the page response lists e1 and e2,
        // which become rows 0 and 1 for addEffect.
        LocalBackend.hold("tvc.WSBatchGetMaterialCategoryList", stWSBatchGetMaterialCategoryListRsp.newBuilder()
            .putCategorys(root, stMetaCategory.newBuilder().setId(root)
                .addSubCategory(stMetaCategory.newBuilder().setId("fx").setName("Effects")).build()).build())
        LocalBackend.hold("tvc.WSGetMaterialPageByCategroy", stWSGetMaterialPageByCategroyRsp.newBuilder().setIsFinish(1)
            .addMaterials(effect("e1")).addMaterials(effect("e2")).build())
        val editor = MusicFromEditorTest.openEditor()

        seek(200_000L)
        addEffect(editor, 0)
        seek(2_500_000L)
        addEffect(editor, 1)

        val effects = viewModel(editor).store.state.mediaModel.specialEffects
        // Each effect must start at the playhead set just before it was added: 200,000 for the
        // first and 2,500,000 for the second.
        assertEquals(listOf(200_000L, 2_500_000L), effects.map { it.startTimeUs })
    }

    @Test
    fun categoryTabTappedAfterTheTabsAreRebuiltConsumesItsBadgeOnce() {
        val root = MaterialPathProvider.editTemplatePath
        LocalBackend.hold("tvc.WSBatchGetMaterialCategoryList", stWSBatchGetMaterialCategoryListRsp.newBuilder()
            .putCategorys(root, stMetaCategory.newBuilder().setId(root)
                .addSubCategory(stMetaCategory.newBuilder().setId("fx").setName("fx"))
                .addSubCategory(stMetaCategory.newBuilder().setId("fy").setName("fy")).build()).build())
        LocalBackend.hold("tvc.WSGetMaterialPageByCategroy", stWSGetMaterialPageByCategroyRsp.newBuilder().setIsFinish(1)
            .addMaterials(effect("e1")).build())
        // Collects the location passed to every consumeBadge call made to the test service.
        val consumed = mutableListOf<String>()
        // The service is registered with the Router before the editor opens, and the finally block
        // unregisters it so later tests see no test service.
        backend.useTestService(RedBadgeService::class.java, object : RedBadgeService {
            override fun consumeBadge(badgeId: String, location: String) { consumed += location }
            override fun queryBadge(badgeId: String, location: String): RedBadgeGuideConfig? = null
            override fun onCreate() {}
        })
        try {
            val editor = MusicFromEditorTest.openEditor()
            tapMenu(editor, editor.getString(R.string.menu_default_text_effect))
            tapMenu(editor, editor.getString(R.string.text_effect_add))
            val panel = editor.supportFragmentManager.fragments.first { it is EffectSelectionFragment }
            val tabs = panel.requireView().findViewById<TavTabLayout>(R.id.category_tab)
            // The first page's load clears its category's new flag, and the stored list comes again.
            var firstBuilt: Any? = null
            // Remembers the first tab object seen at index 2 and waits until that index holds a
            // different object, which shows the tabs were rebuilt.
            until("the tabs built again") {
                tabs.getTabAt(2)?.let { if (firstBuilt == null) firstBuilt = it }
                firstBuilt != null && tabs.getTabAt(2) !== firstBuilt
            }
            // Takes the first of tabs 1 and 2 that is not selected, so the click changes the
            // selection.
            val tab = (1..2).map { tabs.getTabAt(it)!! }.first { !it.isSelected }
            // Consumptions from setup are dropped; the click must then cause exactly one, with the
            // tab's text as its location.
            consumed.clear()
            tab.view.performClick()
            idle()
            assertEquals(listOf(tab.text.toString()), consumed)
        } finally {
            Router.unregisterService(RedBadgeService::class.java)
        }
    }

    /**
     * Audio → music: the library's song (3 s) is downloaded and used at 1 s, then its menu's beat-point entry opens
     * the beat-point panel.
     */
    private fun openBeatPointsOfALibrarySong(): Pair<EditActivity, AudioPointFragment> {
        // One music category whose only song, s1, has a play time of 3 and a play URL served by
        // the backend.
        LocalBackend.hold("tvc.GetCategoryTree",
            GetCategoryTreeRsp.newBuilder().addCategories(MusicMetaCategory.newBuilder().setId("pop").setName("Pop")).build())
        LocalBackend.hold("tvc.GetMusicCategoryInfo", DalvoraMusic.stGetMusicCategoryInfoRsp.newBuilder()
            .addMusicInfos(stMusicFullInfo.newBuilder().setSongInfo(stSongInfo.newBuilder().setStrMid("s1")
                .setStrName("song").setIPlayTime(3).setStrPlayUrl(LocalBackend.baseUrl + "/s1.mp3")))
            .setAttachInfo("""{"PageIndex":1,"PageNum":1,"IsFinish":1,"Position":1}""").build())
        // 2048 bytes counting up, served as the song file.
        LocalBackend.holdFile("/s1.mp3", File(app.cacheDir, "s1.mp3").apply { writeBytes(ByteArray(2048) { it.toByte() }) })
        val editor = MusicFromEditorTest.openEditor()
        seek(1_000_000L)
        tapMenu(editor, editor.getString(R.string.menu_default_text_audio))
        tapMenu(editor, editor.getString(R.string.text_audio_music))
        // The music library is a separate activity; MusicFromEditorTest.open builds it from the
        // intent that the editor started.
        val started = backend.awaitStartedActivity(app)!!
        val library = MusicFromEditorTest.open(started) as FragmentActivity
        var list: RecyclerView? = null
        // Waits until the category's list holds exactly its one track, then downloads and applies
        // that row.
        until("the category's track") {
            list = library.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MusicListFragment>().firstOrNull()?.view?.findViewById(R.id.music_info_list)
            list?.adapter?.itemCount == 1
        }
        MusicFromEditorTest.downloadAndApplyFirstRow(list!!, R.id.music_info_layout)
        // Robolectric keeps no activity stack, so the library's result code and intent are handed
        // to the editor through receiveResult.
        shadowOf(editor).receiveResult(started, shadowOf(library).resultCode, shadowOf(library).resultIntent)
        idle()
        tapMenu(editor, editor.getString(R.string.menu_default_text_step_on))
        // The beat-point panel must be the only AudioPointFragment in the editor.
        return editor to editor.supportFragmentManager.fragments.filterIsInstance<AudioPointFragment>().single()
    }

    /** Taps the panel's add/delete button, a second after the last tap (the app drops taps within 500 ms). */
    private fun tapAddOrDelete(panel: Fragment) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        panel.requireView().findViewById<View>(R.id.iv_music_point_change).performClick()
        idle()
    }

    /**
     * single() requires exactly one audio track, the song applied above.
     */
    private fun points(editor: EditActivity) = viewModel(editor).store.state.mediaModel.audios.single().audioPointList

    @Test
    fun beatPointPanelShowsItsTimeBarAndWave() {
        val (_, panel) = openBeatPointsOfALibrarySong()
        val scale = panel.requireView().findViewById<ViewGroup>(R.id.view_scale_layout)
        // At least two children and a non-zero size show the time bar and wave were laid out.
        assertTrue(scale.childCount >= 2 && scale.width > 0 && scale.height > 0)
    }

    @Test
    fun beatPointIsAddedAtThePlayhead() {
        val (editor, panel) = openBeatPointsOfALibrarySong()
        seek(2_000_000L)
        tapAddOrDelete(panel)
        // The playhead is at 2,000,000 and the song starts at 1,000,000, so the expected 1,000,000
        // equals the playhead minus the song's start.
        assertEquals(listOf(1_000_000L), points(editor).map { it.timeUs })
    }

    @Test
    fun beatPointUnderThePlayheadIsDeleted() {
        val (editor, panel) = openBeatPointsOfALibrarySong()
        seek(2_000_000L)
        tapAddOrDelete(panel)
        // The second tap, at the same playhead, finds the point just added and removes it, leaving
        // the list empty.
        tapAddOrDelete(panel)
        assertEquals(emptyList<Long>(), points(editor).map { it.timeUs })
    }
}
