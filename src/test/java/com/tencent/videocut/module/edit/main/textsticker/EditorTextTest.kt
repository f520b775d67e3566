/*
 * Runs the editor through Robolectric the way the app opens it, on the edit route with two
 * one-pixel pictures, and checks its text stickers by reading the EditViewModel store's state.
 * Menu taps are made by dispatching a menu item's action straight to the store, and panel input by
 * setting views' text, clicking or touching them. LocalBackend is started once for the class and
 * cleared after each test, so every test queues its own responses (font list, font zip, template
 * categories, template zip, font lookup by name) before the step that asks for them. After each
 * step the main looper is idled so posted work runs; until polls for up to 20 s where a result
 * comes from another thread, such as a download.
 */
package com.tencent.videocut.module.edit.main.textsticker

import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.config2.MaterialPathProvider
import app.edit.effect.EditPaths
import app.res4.MediaData
import app.ui.enummap.IconResource
import app.util.AssetCopier
import backend.LocalBackend
import com.tencent.libui.iconlist.ResourceTypeEnum
import com.tencent.libui.widget.MultiEditText
import com.tencent.libui.widget.colorselector.ColorGroupView
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.trpcprotocol.dalvora.common.Interface.FontMaterialInfo
import com.tencent.trpcprotocol.dalvora.common.Interface.stBatchGetFontMaterialByNameRsp
import com.tencent.trpcprotocol.dalvora.common.MaterialServer.MaterialServer.stWSBatchGetMaterialCategoryListRsp
import com.tencent.trpcprotocol.dalvora.common.MaterialServer.MaterialServer.stWSGetMaterialPageByCategroyRsp
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaCategory
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial
import com.tencent.vcut.R
import com.tencent.videocut.base.edit.EditResourceImporter
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.EditActivity
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.audio.MusicFromEditorTest
import com.tencent.videocut.module.edit.main.menubar.menu.StickerSubMenuItemType
import com.tencent.videocut.module.edit.main.sticker.StickerFragment
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerAnimFragment
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerBoldItalicFragment
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerColorFragment
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerFontFragment
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerFontStyleFragment
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerPanelFragment
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerTemplateFragment
import com.tencent.videocut.module.edit.main.textsticker.view.TextTimelineView
import com.tencent.videocut.module.edit.main.textsticker.viewmodel.TextStickerAnimViewModel
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import video.cut.sticker.anim.model.AnimResData

/**
 * Text in the editor as the program opens it (its route, with two pictures as the picker hands them):
 * "add text" puts the default text (the bundled sticker_res/main.pag) at the playhead and keeps its
 * panel open; what is typed, the font (from the backend's list, downloaded), the colour, bold and the
 * animation chosen in the panel land in the model, and the tick closes the panel with the text kept.
 */
@RunWith(RobolectricTestRunner::class)
class EditorTextTest {
    /**
     * One backend serves every test in the class; only the responses held inside a test are
     * dropped, by the clear in closeEditors.
     */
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
            // Stopped once, after the last test of the class.
            LocalBackend.stop()
        }
    }

    /**
     * Each test opens its own editor, so it is closed here, and the backend's held responses are
     * cleared so that no test sees another's answers.
     */
    @After
    fun closeEditors() {
        MusicFromEditorTest.closeOpened()
        LocalBackend.clear()
    }

    /**
     * Runs all main-looper tasks due at the current fake time without moving the clock; delayed
     * posts need idleFor, as until and the one-second waits use.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openEditor(): EditActivity {
        val app = RuntimeEnvironment.getApplication()
        // commit rather than apply writes the flag synchronously, so it is stored before the route
        // starts the activity.
        app.getSharedPreferences("privacy_policy", 0).edit().putBoolean("agreed", true).commit()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Registers 100,000 blocks with 50,000 free and 50,000 available for the mounted external
        // storage, so a free-space query on it does not see an empty file system.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 50_000, 50_000)
        // Android copies the bundled assets at the first start after an install; Robolectric's package has
        // no install time (lastUpdateTime 0), which copyAssetsOnce reads as "already copied".
        AssetCopier.copyAssets(app, "sticker_res", EditResourceImporter.getResourceDir())
        // The default text is read where EditPaths first placed it: the files of the first app in this JVM.
        AssetCopier.copyAssets(app, "sticker_res", File(EditPaths.mainPagPath).parentFile!!.parent!!)
        // Both pictures get the same PNG bytes, written as pic1.png and pic2.png under the cache
        // directory.
        val png = backend.ONE_PIXEL_PNG
        // An ArrayList is built because withSerializable takes a Serializable, which Kotlin's List
        // type does not promise.
        val media = ArrayList((1..2).map { i ->
            MediaData(type = 1, width = 720, height = 1280,
                mediaPath = File(app.cacheDir, "pic$i.png").apply { writeBytes(png) }.path)
        })
        Router.build(UriBuilder.scheme("tvc").host("edit").build()).withSerializable("media_list", media).navigate(app)
        return MusicFromEditorTest.open(backend.awaitStartedActivity(app)!!) as EditActivity
    }

    /** Does what MenuFragment does on a tap: the item's action, else its action creator. */
    private fun tap(viewModel: EditViewModel, key: String) {
        // Searches only the menu on top of the stack, so first throws unless the key is on the
        // menu now showing: "text" must be tapped before "text_add_text", for example.
        val item = viewModel.store.state.menuState.menuStack.peek().second.first { it.key == key }
        // An item with neither an action nor an action creator fails here on the !!.
        item.action?.let { viewModel.dispatch(it) } ?: viewModel.dispatch(item.actionCreator!!)
        // Lets the dispatched action's state change and any fragment transactions it starts finish
        // before the caller asserts.
        idle()
    }

    /**
     * Throws when no child of the type is added yet, which is why each tab switch is followed by
     * idle before this is called.
     */
    private fun <T : Fragment> Fragment.child(type: Class<T>): T =
        childFragmentManager.fragments.filterIsInstance(type).first()

    /**
     * Depth-first, checking a view before its children and children in index order; returns the
     * first match, or null when the tree has none.
     */
    private fun <T : View> View.first(type: Class<T>): T? {
        if (type.isInstance(this)) return type.cast(this)
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).first(type)?.let { return it }
        return null
    }

    /**
     * Down and up share one down time and one point, 50 ms apart, and go straight to the view, so
     * x and y are in the view's own coordinates.
     */
    private fun touch(view: View, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    private fun until(what: String, check: () -> Boolean) {
        // Wall-clock deadline: the background threads doing HTTP and downloads run on real time,
        // not on the looper's fake clock.
        val end = System.currentTimeMillis() + 20_000
        while (!check()) {
            // The message lists the requests LocalBackend received, to show which call never
            // arrived.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out: $what; requests ${LocalBackend.received}")
            // Each round moves the fake clock 100 ms and runs what fell due; the sleep gives the
            // background threads real time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The backend's font list: one font, whose package (a zip with the font file) it serves. */
    private fun holdFont() {
        val app = RuntimeEnvironment.getApplication()
        // The zip holds a single entry named Mono.otf, copied from a bundled font asset, so a font
        // path ending in Mono.otf proves the downloaded package was unpacked and used.
        val zip = File(app.cacheDir, "f1.zip")
        ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(ZipEntry("Mono.otf"))
            it.write(app.assets.open("fonts/bebas_neue_regular.otf").readBytes())
            it.closeEntry()
        }
        LocalBackend.holdFile("/f1.zip", zip)
        // The font page lists one material, id f1 named Mono, whose package URL points at the zip
        // served just above.
        LocalBackend.hold("tvc.WSGetMaterialPageByCategroy", stWSGetMaterialPageByCategroyRsp.newBuilder()
            .addMaterials(stMetaMaterial.newBuilder().setId("f1").setName("Mono").setPackageUrl(LocalBackend.baseUrl + "/f1.zip"))
            .setIsFinish(1).build())
    }

    @Test
    fun addedTextIsTypedAndStyledFromItsPanel() {
        // Held before the editor opens, so the response is in place whenever the font list is
        // requested.
        holdFont()
        val editor = openEditor()
        val viewModel = ViewModelProvider(editor)[EditViewModel::class.java]
        tap(viewModel, "text")
        tap(viewModel, "text_add_text")

        val panel = editor.supportFragmentManager.fragments.filterIsInstance<TextStickerPanelFragment>().single()
        assertTrue(panel.isResumed)
        // Adding text yields exactly one sticker, of type TEXT; it becomes the active sticker and
        // SELECT_TEXT goes on top of the menu stack.
        val added = viewModel.store.state.mediaModel.stickers.single()
        assertEquals(StickerModel.Type.TEXT, added.type)
        assertEquals(added.uuid, viewModel.store.state.stickerState.activeId)
        assertEquals(StickerSubMenuItemType.SELECT_TEXT, viewModel.store.state.menuState.menuStack.peek().first)

        // Text is set on the EditText inside MultiEditText; idle lets its change reach the store
        // before the assertion.
        panel.requireView().findViewById<MultiEditText>(R.id.met_text_sticker_input).editText.setText("Hello")
        idle()
        assertEquals("Hello", viewModel.store.state.mediaModel.stickers.single().textItems.single().text)

        // Panel tabs used in this file: 2 font, 3 style, 4 animation; smoothScroll false switches
        // the page at once.
        val tabs = panel.requireView().findViewById<ViewPager2>(R.id.text_sticker_viewpager)
        tabs.setCurrentItem(2, false) // font
        idle()
        val fonts = panel.child(TextStickerFontFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rv_font_list)
        // Two rows: the backend's single font plus one other entry ahead of it, which is why the
        // click below goes to child 1.
        until("the backend's font in the list") { fonts.adapter?.itemCount == 2 }
        // A RecyclerView makes child views only after measure and layout, and here no window sizes
        // it, so 1080×1920 is forced; it is repeated while polling so that rows changed by the
        // download are bound again.
        val layout = {
            fonts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            fonts.layout(0, 0, 1080, 1920)
        }
        layout()
        fonts.getChildAt(1).performClick()
        until("the font applied") {
            layout()
            // fontMaterialId changes to f1 only once the font's package has been downloaded and
            // applied, so this waits on the download.
            viewModel.store.state.mediaModel.stickers.single().textItems.single().fontMaterialId == "f1"
        }
        assertTrue(viewModel.store.state.mediaModel.stickers.single().textItems.single().fontPath.endsWith("Mono.otf"))

        tabs.setCurrentItem(3, false) // style: colour, stroke, background, bold/italic
        idle()
        val style = panel.child(TextStickerFontStyleFragment::class.java)
        // The palette found here is touched below at x = paddingLeft + 1.5/8 of the width past the
        // padding, the middle of its second eighth: with width 800 and no padding, x = 150, inside
        // 100..200; y sits 2 px above the bottom edge.
        val colours = style.child(TextStickerColorFragment::class.java).requireView().first(ColorGroupView::class.java)!!
        // A tap on the palette's second colour; the text starts white (main.pag's text layer).
        touch(colours, colours.paddingLeft + 1.5f * (colours.width - colours.paddingLeft) / 8, colours.height - 2f)
        assertNotEquals("#FFFFFFFF", viewModel.store.state.mediaModel.stickers.single().textItems.single().textColor)

        // Inside the style tab a second pager has its own pages; page 3 holds the bold and italic
        // buttons.
        style.requireView().findViewById<ViewPager2>(R.id.font_style_viewpager).setCurrentItem(3, false)
        idle()
        style.child(TextStickerBoldItalicFragment::class.java).requireView().findViewById<View>(R.id.bold).performClick()
        idle()
        // The bold button sets fauxBold on the text item.
        assertTrue(viewModel.store.state.mediaModel.stickers.single().textItems.single().fauxBold)

        tabs.setCurrentItem(4, false) // animation
        idle()
        pickEntranceAnimation(editor, panel)
        // The material id comes from the AnimResData passed in pickEntranceAnimation.
        assertEquals("in1", viewModel.store.state.mediaModel.stickers.single().animation?.enterClip?.materialId)
        // The pick plays its range, and the panel closes as playback starts.
        assertTrue(editor.supportFragmentManager.fragments.none { it is TextStickerPanelFragment })
        assertEquals("Hello", viewModel.store.state.mediaModel.stickers.single().textItems.single().text)
        // The text has its own timeline track, checked to sit below the video track.
        assertTrue(MusicFromEditorTest.trackShownUnderTheVideoTrack(editor, TextTimelineView::class.java))

        // Back leaves the text unselected; the sticker list then opens from the menu.
        editor.onBackPressed()
        idle()
        // With the text unselected the root menu is back, so "sticker" and then "stickers" can be
        // tapped.
        tap(viewModel, "sticker")
        tap(viewModel, "stickers")
        assertTrue(editor.supportFragmentManager.fragments.any { it is StickerFragment && it.isResumed })
    }

    @Test
    fun deselectedTextIsSelectedAgainByATapAndItsAnimationOpensTheAnimationTab() {
        val editor = openEditor()
        val viewModel = ViewModelProvider(editor)[EditViewModel::class.java]
        tap(viewModel, "text")
        tap(viewModel, "text_add_text")
        val added = editor.supportFragmentManager.fragments.filterIsInstance<TextStickerPanelFragment>().single().requireView()
        added.findViewById<MultiEditText>(R.id.met_text_sticker_input).editText.setText("Hello")
        idle()
        // The tick closes the panel; the typed text stays in the model.
        added.findViewById<View>(R.id.iv_confirm).performClick()
        idle()
        // Back leaves the text unselected; the text menu shows its track.
        editor.onBackPressed()
        idle()
        tap(viewModel, "text")
        // Moves the fake clock one second so delayed work of the text menu's track runs before its
        // view is searched for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val text = editor.findViewById<View>(R.id.view_scale_layout).first(TextTimelineView::class.java)!!
        // A touch at the middle of the text's track selects the text again.
        touch(text, text.width / 2f, text.height / 2f)
        val state = viewModel.store.state
        assertEquals(state.mediaModel.stickers.single().uuid, state.stickerState.activeId)
        assertEquals(StickerSubMenuItemType.SELECT_TEXT, state.menuState.menuStack.peek().first)

        tap(viewModel, "edit_anim")
        val panel = editor.supportFragmentManager.fragments.filterIsInstance<TextStickerPanelFragment>().single()
        // Opening through edit_anim lands the panel on page 4, the animation tab.
        assertEquals(4, panel.requireView().findViewById<ViewPager2>(R.id.text_sticker_viewpager).currentItem)
    }

    /** An emoji just below the skin tone modifiers (U+1F3FA, an amphora) is typed and kept in the text. */
    @Test
    fun typedEmojiBelowTheSkinToneRangeIsKept() {
        val editor = openEditor()
        val viewModel = ViewModelProvider(editor)[EditViewModel::class.java]
        tap(viewModel, "text")
        tap(viewModel, "text_add_text")
        val panel = editor.supportFragmentManager.fragments.filterIsInstance<TextStickerPanelFragment>().single()
        // The surrogate pair for U+1F3FA; the next code point, U+1F3FB, is the first skin tone
        // modifier, so this character sits right at the edge of that range.
        panel.requireView().findViewById<MultiEditText>(R.id.met_text_sticker_input).editText.setText("Hi\uD83C\uDFFA")
        idle()
        assertEquals("Hi\uD83C\uDFFA", viewModel.store.state.mediaModel.stickers.single().textItems.single().text)
    }

    /** Picks the entrance animation "in1" in the text panel's animation tab, as downloaded: its folder with animation.json. */
    private fun pickEntranceAnimation(editor: EditActivity, panel: TextStickerPanelFragment) {
        // A folder holding only animation.json stands where a downloaded animation would be
        // unpacked; savePath points at it.
        val animDir = File(editor.cacheDir, "anim_in").apply { mkdirs() }
        File(animDir, "animation.json").writeText("""{"version": 1}""")
        // The view model is taken with the animation tab's fragment as its owner, and the
        // selection callback is called directly rather than through a tap on a list row.
        val anim = ViewModelProvider(panel.child(TextStickerAnimFragment::class.java))[TextStickerAnimViewModel::class.java]
        anim.getLayoutCallback().onMaterialSelected(AnimResData("in1", "in", IconResource(ResourceTypeEnum.URL, ""),
            MaterialPathProvider.animationEntrancePath, savePath = animDir.path))
        idle()
    }

    /**
     * An entrance animation picked for a text at 1 s plays from the text's start (the animation's second is the
     * play range), and the text panel closes as playback starts. Back at the root, a seek lands where it is put.
     */
    @Test
    fun entranceAnimationPlaysItsRangeAndLeavesNothingPending() {
        val editor = openEditor()
        val viewModel = ViewModelProvider(editor)[EditViewModel::class.java]
        val repo = PlayerProgressRepository.getInstance()
        // The playhead is put at 1 s (times are in microseconds) before adding, so the text starts
        // at 1 s.
        repo.seekTime.value = 1_000_000L
        tap(viewModel, "text")
        tap(viewModel, "text_add_text")
        val panel = editor.supportFragmentManager.fragments.filterIsInstance<TextStickerPanelFragment>().single()
        panel.requireView().findViewById<MultiEditText>(R.id.met_text_sticker_input).editText.setText("Hello")
        panel.requireView().findViewById<ViewPager2>(R.id.text_sticker_viewpager).setCurrentItem(4, false) // animation
        idle()
        pickEntranceAnimation(editor, panel)
        assertTrue(viewModel.store.state.previewState.isPlaying)
        // Playback has moved past the 1 s start but is still inside the animation's second, which
        // ends before 2 s.
        assertTrue(repo.progress.value!! in 1_033_333L..1_999_000L)
        // The panel is removed as playback starts.
        assertFalse(panel.isAdded)

        editor.onBackPressed()
        idle()
        // A seek to 4 s after Back; a second of fake time lets the player reach it.
        repo.seekTime.value = 4_000_000L
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(repo.progress.value!! >= 4_000_000L)
        // No play range is left behind from the animation preview, so the seek is not held inside
        // 1–2 s.
        assertEquals(null, viewModel.store.state.previewState.playTimeRange)
    }

    /**
     * Text menu → template: the backend's template (a text layer in the font "Mono") is downloaded and its font
     * looked up by name and downloaded as well; the template lands as a text sticker with that font.
     */
    @Test
    fun textTemplateLandsWithItsFont() {
        val app = RuntimeEnvironment.getApplication()
        // The root category is keyed by textStickerPath and has one subcategory, t, whose page
        // lists the template tt1.
        val root = MaterialPathProvider.textStickerPath
        LocalBackend.hold("tvc.WSBatchGetMaterialCategoryList", stWSBatchGetMaterialCategoryListRsp.newBuilder()
            .putCategorys(root, stMetaCategory.newBuilder().setId(root)
                .addSubCategory(stMetaCategory.newBuilder().setId("t").setName("T")).build()).build())
        LocalBackend.hold("tvc.WSGetMaterialPageByCategroy", stWSGetMaterialPageByCategroyRsp.newBuilder().setIsFinish(1)
            .addMaterials(stMetaMaterial.newBuilder().setId("tt1").setName("tt1").setPackageUrl(LocalBackend.baseUrl + "/tt1.zip")).build())
        val template = File(app.cacheDir, "tt1.zip")
        // The template zip has main.pag, text starting with PAG and then JSON for a 500×160, 2 s
        // layout with one text layer in the font family Mono, and tt1.json giving 2000 ms.
        ZipOutputStream(template.outputStream()).use {
            it.putNextEntry(ZipEntry("main.pag"))
            it.write("""PAG{"width": 500, "height": 160, "durationUs": 2000000, "textLayerList": [{"layerIndex": 0, "defaultText": "Hi", "fontFamily": "Mono"}]}""".toByteArray())
            it.closeEntry()
            it.putNextEntry(ZipEntry("tt1.json"))
            it.write("""{"durationMs": 2000}""".toByteArray())
            it.closeEntry()
        }
        LocalBackend.holdFile("/tt1.zip", template)
        holdFont()
        // The lookup by family name answers Mono with material f1, whose package is f1.zip from
        // holdFont.
        LocalBackend.hold("tvc.BatchGetFontMaterialByName", stBatchGetFontMaterialByNameRsp.newBuilder()
            .addFontMaterials(FontMaterialInfo.newBuilder().setFontFamily("Mono")
                .setMaterial(stMetaMaterial.newBuilder().setId("f1").setName("Mono").setPackageUrl(LocalBackend.baseUrl + "/f1.zip").build())).build())
        val editor = openEditor()
        val viewModel = ViewModelProvider(editor)[EditViewModel::class.java]
        // The template item is tapped from the root menu, with no "text" tap first.
        tap(viewModel, "text_template")

        // Reassigned on every poll, since the template fragment and its list appear only after the
        // backend answers.
        var list: RecyclerView? = null
        until("the backend's template in the list") {
            list = editor.supportFragmentManager.fragments.filterIsInstance<TextStickerTemplateFragment>().singleOrNull()
                ?.childFragmentManager?.fragments?.firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.text_sticker_rv) }
            list?.adapter?.itemCount == 1
        }
        // Laid out at 1080×1920 so the list makes its row, which is then clicked.
        list!!.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list!!.layout(0, 0, 1080, 1920)
        list!!.getChildAt(0).performClick()
        // The sticker appears only after the template and its font have both been downloaded.
        until("the template's sticker") { viewModel.store.state.mediaModel.stickers.isNotEmpty() }
        val text = viewModel.store.state.mediaModel.stickers.single().textItems.single()
        assertEquals("Mono", text.fontFamily)
        // fontPath doubles as the failure message, showing where the font actually came from.
        assertTrue(text.fontPath, text.fontPath.endsWith("Mono.otf"))
    }
}
