package com.tencent.videocut.module.edit.main.audio

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.res4.MediaData
import app.config2.MaterialPathProvider
import backend.LocalBackend
import com.tencent.trpcprotocol.dalvora.common.MaterialServer.MaterialServer.stWSBatchGetMaterialCategoryListRsp
import com.tencent.trpcprotocol.dalvora.common.MaterialServer.MaterialServer.stWSGetMaterialPageByCategroyRsp
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaCategory
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMusicFullInfo
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSongInfo
import com.tencent.trpcprotocol.dalvora.common.Music.DalvoraMusic
import com.tencent.trpcprotocol.shoot.musicBase.musicBase.GetCategoryTreeRsp
import com.tencent.trpcprotocol.shoot.musicBase.musicBase.MusicMetaCategory
import com.tencent.tavcut.timeline.widget.videotrack.VideoTrackContainerView
import com.tencent.vcut.R
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.module.edit.main.EditActivity
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.audio.view.GaltaViaView
import com.tencent.videocut.module.music.MusicLibraryActivity
import com.tencent.videocut.module.music.fragment.MusicListFragment
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs

/**
 * The editor as the program opens it (its route, with a picture as the picker hands it), then its
 * audio menu → music: the library lists the two tracks that the backend holds, a tapped one is downloaded,
 * and "use" puts it on the edit's audio track at the playhead; audio menu → sound effect
 * does the same with a sound from its panel.
 */
@RunWith(RobolectricTestRunner::class)
class MusicFromEditorTest {

    /**
     * Read on each access rather than stored once.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    companion object {
        /** The backend runs before the Application starts: the app reads its address when it sets up the network. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            LocalBackend.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            // Runs once after all tests; each test's held responses are cleared in tearDown.
            LocalBackend.stop()
        }

        private val PNG = backend.ONE_PIXEL_PNG

        // Polls for up to 20 s. Each pass advances the main looper 100 ms so delayed tasks run,
        // then sleeps 20 ms for network and download threads. On timeout the message lists the
        // requests LocalBackend received, which shows which call never arrived.
        fun until(what: String, check: () -> Boolean) {
            val end = System.currentTimeMillis() + 20_000
            while (!check()) {
                if (System.currentTimeMillis() > end) throw AssertionError("timed out: $what; requests ${LocalBackend.received}")
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }

        /** Taps the first row of [rows] (its view [info]), waits for its download and taps its apply button. */
        fun downloadAndApplyFirstRow(rows: RecyclerView, info: Int) {
            // A RecyclerView with no window creates no rows until it is measured and laid out, so
            // this forces an exact 1080x1920 pass.
            val layout = {
                rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                rows.layout(0, 0, 1080, 1920)
            }
            layout()
            // Clicks the first row's info view, which starts its download.
            rows.getChildAt(0).findViewById<View>(info).performClick()
            until("the download") {
                // Lays out again on each poll so that adapter changes rebind the row.
                layout()
                // The safe calls let the check run while the row or its apply button is absent
                // between layouts.
                rows.getChildAt(0)?.findViewById<View>(R.id.music_apply)?.visibility == View.VISIBLE
            }
            rows.getChildAt(0).findViewById<View>(R.id.music_apply).performClick()
        }

        /** The pages opened here: Robolectric keeps a built Activity resumed (and observing shared state) until closed. */
        private val opened = ArrayList<AutoCloseable>()

        // Closes in reverse order, so a page opened from the editor goes before the editor. It
        // clears the list for the next test and idles so the teardown's posted work runs.
        fun closeOpened() {
            opened.reversed().forEach { it.close() }
            opened.clear()
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Creates and shows the Activity that [intent] starts, as Android does. */
        fun open(intent: Intent): Activity {
            // Needs an explicit component: the `!!` throws on an implicit intent.
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            // setup takes the page through create, start and resume; the controller is kept so
            // closeOpened can destroy it.
            return Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()
                .also { shadowOf(Looper.getMainLooper()).idle() }
        }

        // Depth-first search returning the first view whose text equals [text], or null.
        fun find(root: View, text: String): View? {
            if (root is TextView && root.text == text) return root
            if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
            return null
        }

        /**
         * A later start (the policy agreed before): the editor's route as the picker opens it, with [media] (one
         * picture); the editor's downloads go to LocalBackend.
         */
        fun openEditor(media: MediaData? = null): EditActivity {
            val app = RuntimeEnvironment.getApplication()
            // Started here too, because callers from other test classes have no @BeforeClass that
            // starts it.
            LocalBackend.start()
            app.getSharedPreferences("privacy_policy", 0).edit().putBoolean("agreed", true).commit()
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
            // Reports mounted external storage with registered block counts, so storage checks on
            // the editor's path can pass.
            ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 50_000, 50_000)
            // Without [media] it defaults to a one-pixel picture of type 1 at 720x1280. The
            // route's start is recorded by Robolectric rather than run, so awaitStartedActivity
            // fetches that intent (`!!` fails if none) and open builds it.
            Router.build(UriBuilder.scheme("tvc").host("edit").build())
                .withSerializable("media_list", arrayListOf(media ?: MediaData(type = 1, width = 720, height = 1280,
                    mediaPath = File(app.cacheDir, "pic.png").apply { writeBytes(PNG) }.path)))
                .navigate(app)
            return open(backend.awaitStartedActivity(app)!!) as EditActivity
        }

        /** Whether a track view of [type] shows in the editor's timeline, under its video track. */
        fun trackShownUnderTheVideoTrack(editor: Activity, type: Class<out View>): Boolean {
            // A lazy pre-order sequence of a view and all its descendants.
            fun all(v: View): Sequence<View> =
                sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { all(g.getChildAt(it)) } } ?: emptySequence())
            // The view's top y in window coordinates.
            fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
            val timeline = editor.findViewById<View>(R.id.view_scale_layout)
            // first() throws if the timeline holds no VideoTrackContainerView.
            val video = all(timeline).first { it is VideoTrackContainerView }
            // A match must be shown, have non-zero height, and start at or below the video track's
            // bottom. For example, with the video at top 100 and height 60, a track's top must be
            // at least 160.
            return all(timeline).any { type.isInstance(it) && it.isShown && it.height > 0 && top(it) >= top(video) + video.height }
        }

        // Scrolls each shown RecyclerView that can still move right by half its width, and returns
        // true if any moved. map is eager, so every list scrolls in one call, not just the first.
        private fun scrollOn(root: View): Boolean = when {
            root is RecyclerView && root.isShown && root.canScrollHorizontally(1) -> true.also { root.scrollBy(root.width / 2, 0) }
            root is ViewGroup -> (0 until root.childCount).map { scrollOn(root.getChildAt(it)) }.any { it }
            else -> false
        }

        /** Taps the menu item named [text] in the editor's menu bar. */
        fun tapMenu(editor: Activity, text: String) {
            val bar = editor.findViewById<View>(R.id.menu_layout)
            // The bar lays out only the items within its width: its lists scroll on to the rest.
            while (find(bar, text) == null && scrollOn(bar)) shadowOf(Looper.getMainLooper()).idle()
            // Fails here if the label is still missing once no list can scroll further.
            var item = find(bar, text)!!
            // Climbs from the label to its enclosing view whose class is named MenuItemView and
            // clicks that view.
            while (item.javaClass.simpleName != "MenuItemView") item = item.parent as View
            item.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @After
    fun tearDown() {
        // Closes the pages, then drops held responses so the next test's holds start from nothing.
        closeOpened()
        LocalBackend.clear()
    }

    /**
     * Builds a track with mid [mid], the name "song <mid>", play time 3, and a play URL under
     * LocalBackend's base that holdFile can serve.
     */
    private fun song(mid: String) = stMusicFullInfo.newBuilder()
        .setSongInfo(stSongInfo.newBuilder().setStrMid(mid).setStrName("song $mid").setIPlayTime(3)
            .setStrPlayUrl(LocalBackend.baseUrl + "/$mid.mp3"))
        .build()

    @Test
    fun chosenTrackLandsOnTheAudioTrackAtThePlayhead() {
        // One category, "pop", for the library to list.
        LocalBackend.hold("tvc.GetCategoryTree",
            GetCategoryTreeRsp.newBuilder().addCategories(MusicMetaCategory.newBuilder().setId("pop").setName("Pop")).build())
        // Two tracks, s1 and s2, which is why the wait below expects itemCount 2.
        LocalBackend.hold("tvc.GetMusicCategoryInfo",
            DalvoraMusic.stGetMusicCategoryInfoRsp.newBuilder().addMusicInfos(song("s1")).addMusicInfos(song("s2"))
                .setAttachInfo("""{"PageIndex":1,"PageNum":2,"IsFinish":1,"Position":2}""").build())
        // Only s1's file is served, and the first row is s1. It is 2048 bytes counting 0..255
        // repeatedly, and its length is checked after the download.
        LocalBackend.holdFile("/s1.mp3", File(app.cacheDir, "s1.mp3").apply { writeBytes(ByteArray(2048) { it.toByte() }) })
        val editor = openEditor()
        val viewModel = ViewModelProvider(editor)[EditViewModel::class.java]
        // Moves the playhead to 2 s through the shared repository. The idle lets the editor
        // observe it, and the song is expected to start there.
        PlayerProgressRepository.getInstance().seekTime.postValue(2_000_000L)
        shadowOf(Looper.getMainLooper()).idle()

        tapMenu(editor, editor.getString(R.string.menu_default_text_audio))
        tapMenu(editor, editor.getString(R.string.text_audio_music))
        // The music item starts the library through the router; the test builds that page itself.
        val started = backend.awaitStartedActivity(app)!!
        assertEquals(MusicLibraryActivity::class.java.name, started.component?.className)
        val library = open(started) as FragmentActivity
        var list: RecyclerView? = null
        until("the category's two tracks") {
            // The list fragment sits in a child fragment manager of the library's fragments. It is
            // looked up again on each pass because it is created late.
            list = library.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MusicListFragment>().firstOrNull()?.view?.findViewById(R.id.music_info_list)
            list?.adapter?.itemCount == 2
        }
        downloadAndApplyFirstRow(list!!, R.id.music_info_layout)
        // Hands the library's own result code and intent back to the editor as if the page had
        // finished.
        shadowOf(editor).receiveResult(started, shadowOf(library).resultCode, shadowOf(library).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()

        val music = viewModel.store.state.mediaModel.audios.single()
        assertEquals(AudioModel.Type.MUSIC, music.type)
        assertEquals("s1", music.resourceId)
        assertEquals(2_000_000L, music.startTimeInTimeline)
        assertEquals(1f, music.volume)
        // 2048 shows that the track's file holds the bytes that were served.
        assertEquals(2048L, File(music.path).length())
        // The added music must show as a GaltaViaView below the video track.
        assertTrue(trackShownUnderTheVideoTrack(editor, GaltaViaView::class.java))
    }

    @Test
    fun chosenSoundEffectLandsOnTheAudioTrackAtThePlayhead() {
        // The sound-effect root's id keys the map and names the root category, and its one
        // sub-category is "laugh".
        val root = MaterialPathProvider.soundEffectPath
        LocalBackend.hold("tvc.WSBatchGetMaterialCategoryList", stWSBatchGetMaterialCategoryListRsp.newBuilder()
            .putCategorys(root, stMetaCategory.newBuilder().setId(root)
                .addSubCategory(stMetaCategory.newBuilder().setId("laugh").setName("Laugh")).build()).build())
        // One material, "ha", whose reserve JSON carries sound_effect_duration 1.5. The test
        // expects it back as a selectDuration of 1_500_000.
        LocalBackend.hold("tvc.WSGetMaterialPageByCategroy", stWSGetMaterialPageByCategroyRsp.newBuilder().setIsFinish(1)
            .addMaterials(stMetaMaterial.newBuilder().setId("ha").setName("ha").setPackageUrl(LocalBackend.baseUrl + "/ha.mp3")
                .putReserve(21, """{"sound_effect_duration":1.5}""")).build())
        LocalBackend.holdFile("/ha.mp3", File(app.cacheDir, "ha.mp3").apply { writeBytes(ByteArray(512) { it.toByte() }) })
        val editor = openEditor()
        val viewModel = ViewModelProvider(editor)[EditViewModel::class.java]
        // Playhead at 1 s, where the sound is expected to start.
        PlayerProgressRepository.getInstance().seekTime.postValue(1_000_000L)
        shadowOf(Looper.getMainLooper()).idle()

        tapMenu(editor, editor.getString(R.string.menu_default_text_audio))
        tapMenu(editor, editor.getString(R.string.text_audio_sound))
        var list: RecyclerView? = null
        // The sound panel opens inside the editor, not as a page, so its list is found by id and
        // no result needs handing back.
        until("the category's sound in the sound panel") {
            list = editor.findViewById(R.id.sound_list)
            list?.adapter?.itemCount == 1
        }
        // Its apply button adds the sound directly; the idle lets the dispatch finish.
        downloadAndApplyFirstRow(list!!, R.id.sound_info_layout)
        shadowOf(Looper.getMainLooper()).idle()

        val sound = viewModel.store.state.mediaModel.audios.single()
        assertEquals(AudioModel.Type.SOUND, sound.type)
        assertEquals("ha", sound.resourceId)
        assertEquals(1_000_000L, sound.startTimeInTimeline)
        assertEquals(1_500_000L, sound.selectDuration)
        assertEquals(1f, sound.volume)
    }
}
