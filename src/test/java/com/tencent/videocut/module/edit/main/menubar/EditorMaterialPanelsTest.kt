/*
 * Opens EditActivity through its intent with two one-pixel 720x1280 pictures, taps menu items the
 * way the menu does, and checks each bottom panel through the fragment manager. Choices are made
 * by calling a panel view model's callbacks directly, then read back from the EditViewModel store.
 * Each openEditor keeps its activity controller in editors so @After closes every one, including
 * the first editor of tests that open two. The last test runs the picker and crop activities
 * itself, passing their results back by hand, then measures the saved picture.
 */
package com.tencent.videocut.module.edit.main.menubar

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util.lastGlobalClickTime
import com.tencent.libui.widget.tabs.InternalTabLayout
import com.tencent.videocut.module.edit.main.audio.MusicFromEditorTest
import com.tencent.videocut.picker.PickerActivity
import com.tencent.videocut.picker.storeFiles
import com.tencent.videocut.picker.fragment.PicBackgroundPickerFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.res4.MediaData
import com.tencent.libui.widget.RulerWidget
import com.tencent.vcut.R
import com.tencent.videocut.base.edit.ratio.RatioTypeEnum
import com.tencent.videocut.model.BackgroundFillMode
import com.tencent.videocut.model.ColorFilterModel
import com.tencent.videocut.model.LutFilterModel
import com.tencent.videocut.module.edit.main.EditActivity
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.background.BackgroundPanelFragment
import com.tencent.videocut.module.edit.main.background.BackgroundViewModel
import com.tencent.videocut.base.edit.utils.SpecialEffectConfig
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.MaterialExtra
import com.tencent.videocut.module.edit.main.effect.select.EffectSelectionFragment
import com.tencent.videocut.module.edit.main.effect.select.list.EffectAdapterItem
import com.tencent.videocut.module.edit.main.effect.select.viewmodel.EffectViewModel
import com.tencent.videocut.module.edit.main.effectgroup.template.EffectGroupTemplateFragment
import com.tencent.videocut.module.edit.main.filter.FilterPanelFragment
import com.tencent.videocut.module.edit.main.filter.FilterPanelViewModel
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerTemplateFragment
import com.tencent.videocut.module.edit.main.transition.TransitionPanelFragment
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import ratio.icon.RatioIconData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The editor's material menus as the program opens it with two pictures: each main-menu item
 * (or its sub-menu item) opens its bottom panel, and the panel stays shown until its OK; what the
 * filter, adjust, background and effect panels choose lands in the model. The background's own picture
 * (picker → crop page) is cut in the canvas's shape.
 */
@RunWith(RobolectricTestRunner::class)
class EditorMaterialPanelsTest {

    /**
     * Set by openEditor, or directly in the last test; tap and assertPanelShown read these, so an
     * editor must be opened first.
     */
    private lateinit var editor: EditActivity
    private lateinit var viewModel: EditViewModel
    // Editors left running keep observing the shared PlayerProgressRepository in later tests.
    private val editors = ArrayList<AutoCloseable>()

    /**
     * Closes every controller this class built, then the activities opened through
     * MusicFromEditorTest.
     */
    @After
    fun closeEditors() {
        editors.forEach { it.close() }
        MusicFromEditorTest.closeOpened()
    }

    private fun openEditor() {
        val app = RuntimeEnvironment.getApplication()
        val png = backend.ONE_PIXEL_PNG
        // Each picture is written to the cache before the intent is built, so every media path
        // exists when the editor loads it.
        val media = ArrayList((1..2).map { i ->
            MediaData(type = 1, width = 720, height = 1280,
                mediaPath = File(app.cacheDir, "pic$i.png").apply { writeBytes(png) }.path)
        })
        val intent = Intent(app, EditActivity::class.java).putExtra("media_list", media)
        // The controller joins editors before setup runs, so it is closed in @After even if setup
        // throws.
        editor = Robolectric.buildActivity(EditActivity::class.java, intent).also { editors += it }.setup().get()
        // Runs the work that creation posts, so the store's menu state is in place for the first
        // tap.
        shadowOf(Looper.getMainLooper()).idle()
        viewModel = ViewModelProvider(editor)[EditViewModel::class.java]
    }

    /** Does what MenuFragment does on a tap: the item's action, else its action creator. */
    private fun tap(key: String) {
        // peek reads the menu on top of the stack; first throws when no item there has the key.
        val item = viewModel.store.state.menuState.menuStack.peek().second.first { it.key == key }
        item.action?.let { viewModel.dispatch(it) } ?: viewModel.dispatch(item.actionCreator!!)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun assertPanelShown(type: Class<out Fragment>) {
        // Shown means added, resumed and with a view: a panel still being added, or already
        // removed, fails.
        val panel = editor.supportFragmentManager.fragments.firstOrNull { type.isInstance(it) }
        assertTrue("${type.simpleName} shown", panel != null && panel.isResumed && panel.view != null)
    }

    @Test
    fun textTemplateOpensItsPanelWithNothingSelected() {
        openEditor()
        tap("text_template")
        assertPanelShown(TextStickerTemplateFragment::class.java)
    }

    @Test
    fun filterAndAdjustOpenTheFilterPanel() {
        openEditor()
        tap("filter")
        assertPanelShown(FilterPanelFragment::class.java)
        // The second openEditor replaces editor and viewModel; the first editor stays in editors
        // and is closed after the test.
        openEditor()
        tap("adjust")
        assertPanelShown(FilterPanelFragment::class.java)
    }

    @Test
    fun filterPanelClosesOnItsOkButton() {
        openEditor()
        tap("filter")
        editor.findViewById<View>(R.id.okBtn).performClick()
        // The idle runs the removal that the OK click posts before the fragments are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(editor.supportFragmentManager.fragments.none { it is FilterPanelFragment })
    }

    @Test
    fun filterChosenInThePanelAddsAFilterTrackThatAdjustChanges() {
        openEditor()
        tap("filter")
        val panel = editor.supportFragmentManager.fragments.first { it is FilterPanelFragment }
        val panelModel = ViewModelProvider(panel)[FilterPanelViewModel::class.java]

        // Calls the filter tab's callback directly, as the panel does on a choice, so no list or
        // download is involved.
        panelModel.layoutCallbacks.filterTabCallback.filter.onFilterChanged(LutFilterModel(id = "lut1", intensity = 0.8f))
        val filter = viewModel.store.state.mediaModel.filterModels.single()
        assertEquals("lut1", filter.lut?.id)

        // The adjust change lands on the same filter model: same uuid, the LUT kept, brightness
        // set, rather than adding a second filter.
        panelModel.layoutCallbacks.adjustTabCallback.adjust.onFilterChanged(ColorFilterModel(brightness = 0.5f))
        val adjusted = viewModel.store.state.mediaModel.filterModels.single()
        assertEquals(filter.uuid, adjusted.uuid)
        assertEquals("lut1", adjusted.lut?.id)
        assertEquals(0.5f, adjusted.color!!.brightness, 1e-6f)
    }

    @Test
    fun adjustRulerSetsItsItemAndLeavesTheOthersNeutral() {
        openEditor()
        tap("adjust")
        val panel = editor.supportFragmentManager.fragments.first { it is FilterPanelFragment }
        val ruler = panel.requireView().findViewById<RulerWidget>(R.id.ruler)
        // Brightness, the first item; the panel reads the first value back before the second.
        ruler.scrollToRule(50f, true)
        // The second scroll lands on -50; the brightness below reads -0.5.
        ruler.scrollToRule(-50f, true)
        // -50 on the ruler becomes -0.5 brightness, while contrast and saturation stay at 1, their
        // neutral value here.
        val color = viewModel.store.state.mediaModel.filterModels.single().color!!
        assertEquals(-0.5f, color.brightness, 1e-6f)
        assertEquals(1f, color.contrast, 1e-6f)
        assertEquals(1f, color.saturation, 1e-6f)
    }

    @Test
    fun backgroundColourChosenInThePanelFillsTheBackground() {
        openEditor()
        tap("background")
        val panel = editor.supportFragmentManager.fragments.first { it is BackgroundPanelFragment }
        val panelModel = ViewModelProvider(panel)[BackgroundViewModel::class.java]

        // The colour goes in as the ARGB string it is stored as; the model then fills the
        // background with that solid colour.
        panelModel.panelCallbacks.colorCallback.onUse("#FFFF0000", "color", false)

        val background = viewModel.store.state.mediaModel.backgroundModel!!
        assertEquals("#FFFF0000", background.color)
        assertEquals(BackgroundFillMode.SOLID_COLOR, background.bgFillMode)
    }

    @Test
    fun secondRatioChosenInThePanelResizesTheCanvas() {
        openEditor()
        tap("background")
        val panel = editor.supportFragmentManager.fragments.first { it is BackgroundPanelFragment }
        val ratios = ViewModelProvider(panel)[BackgroundViewModel::class.java].panelCallbacks.ratioCallback

        // Two ratios in turn, 1:1 then 9:16, so the check shows the last choice replacing the
        // first.
        ratios.onRatioSelected(RatioIconData("ratio_r1_1", RatioTypeEnum.R1_1))
        ratios.onRatioSelected(RatioIconData("ratio_r9_16", RatioTypeEnum.R9_16))

        // The canvas and the export take the background's render size.
        val size = viewModel.store.state.mediaModel.backgroundModel!!.renderSize!!
        // 9/16 is 0.5625; the 0.01 tolerance allows for rounding of the size, while 1:1 would give
        // 1.0.
        assertEquals(9f / 16f, size.width / size.height, 0.01f)
    }

    @Test
    fun backgroundAndTransitionOpenTheirPanels() {
        openEditor()
        tap("background")
        assertPanelShown(BackgroundPanelFragment::class.java)
        openEditor()
        tap("transition")
        assertPanelShown(TransitionPanelFragment::class.java)
    }

    @Test
    fun effectChosenInItsPanelIsAddedAtThePlayhead() {
        openEditor()
        tap("effect")
        val panel = editor.supportFragmentManager.fragments.first { it is EffectSelectionFragment }
        // Material e1 of category "c"; its config below gives it a 1 s duration.
        val item = EffectAdapterItem("c", MaterialEntity("e1", "e1", "", "", 0, "c", "", "", "", emptyMap(), MaterialExtra(), 1, 0, ""))
        item.setConfig(SpecialEffectConfig(durationUs = 1_000_000L))
        // selectEffect suspends, so it runs blocking here; in a fresh editor the playhead is at 0,
        // hence the start checked below.
        runBlocking { ViewModelProvider(panel)[EffectViewModel::class.java].selectEffect(item) }
        val effect = viewModel.store.state.mediaModel.specialEffects.single()
        assertEquals(0L to 1_000_000L, effect.startTimeUs to effect.durationUs)
    }

    @Test
    fun effectPackageWithoutThumbColorStillParses() {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "effect_no_thumb_color").apply { mkdirs() }
        // effect.json names only effectId, with no thumb colour field.
        File(dir, "effect.json").writeText("{\"effectId\": \"e1\"}")

        val config = runBlocking { SpecialEffectConfig.parse(true, dir.path) }

        assertTrue(config.isValid)
        // A missing thumb colour parses as 0 and the config still counts as valid.
        assertEquals(0, config.thumbColor)
    }

    @Test
    fun effectGroupAddOpensTheTemplatePanel() {
        openEditor()
        tap("effect_group")
        // effect_group_add is in the sub-menu that the first tap pushes on the stack.
        tap("effect_group_add")
        assertPanelShown(EffectGroupTemplateFragment::class.java)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun ownPortraitPictureForTheBackgroundKeepsItsProportions() {
        val app = RuntimeEnvironment.getApplication()
        // A black picture of w x h with a white filled disc of radius disc at its centre; a disc
        // of 0 draws nothing.
        fun png(name: String, w: Int, h: Int, disc: Int) = File(app.cacheDir, name).apply {
            val image = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply { color = Color.WHITE; fillOval(w / 2 - disc, h / 2 - disc, 2 * disc, 2 * disc) }
            ImageIO.write(image, "png", this)
        }
        // The editor with a 640x360 picture (its canvas); the device holds a 480x1000 portrait with a round disc.
        editor = MusicFromEditorTest.openEditor(MediaData(type = 1, width = 640, height = 360, mediaPath = png("wide.png", 640, 360, 0).path)) as EditActivity
        viewModel = ViewModelProvider(editor)[EditViewModel::class.java]
        // Puts the portrait among the files the picker lists.
        storeFiles(listOf(png("portrait.png", 480, 1000, 100)))

        // Background → picture tab → upload: the picker of the PIC_BACKGROUND scene, which opens the crop page.
        tap("background")
        val panel = editor.supportFragmentManager.fragments.first { it is BackgroundPanelFragment }.requireView()
        panel.findViewById<InternalTabLayout>(R.id.tabLayout).getTabAt(4)!!.select()
        // Zeroed before every click in this test, so no earlier click's time is left in it when
        // the next click runs.
        lastGlobalClickTime = 0L
        panel.findViewById<View>(R.id.pic_Btn).performClick()
        // The started intent is caught and opened by the test itself; its result is fed back to
        // the editor by hand further down.
        val pickerIntent = backend.awaitStartedActivity(app)!!
        val picker = MusicFromEditorTest.open(pickerIntent) as PickerActivity
        // The media list is a child fragment, tagged "video_fragment", of the picker's
        // picture-background fragment.
        val list = picker.supportFragmentManager.fragments.first { it is PicBackgroundPickerFragment }.childFragmentManager
            .findFragmentByTag("video_fragment")!!.requireView().findViewById<RecyclerView>(R.id.rv_media_list)
        MusicFromEditorTest.until("the stored picture") { (list.adapter?.itemCount ?: 0) > 0 }
        // Unspecified specs and then a fixed 1080x1920 layout make the RecyclerView bind its rows,
        // which findViewHolderForAdapterPosition needs.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        lastGlobalClickTime = 0L
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_media_thumbnail).performClick()
        // Waits up to 15 s for the crop page, which the tapped picture opens.
        val cutIntent = backend.awaitStartedActivity(app, 15_000)!!
        val cut = MusicFromEditorTest.open(cutIntent)
        val shown = cut.findViewById<ViewGroup>(R.id.pic_cut_view).getChildAt(0) as ImageView
        // The picture decodes asynchronously; the finish button is pressed only once it is shown.
        MusicFromEditorTest.until("the picture shown") { shown.drawable != null }
        lastGlobalClickTime = 0L
        cut.findViewById<View>(R.id.bt_finish).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The results travel back by hand, in order: the crop page's to the picker, then the
        // picker's to the editor.
        shadowOf(picker).receiveResult(cutIntent, shadowOf(cut).resultCode, shadowOf(cut).resultIntent)
        shadowOf(editor).receiveResult(pickerIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()

        // The saved background is the canvas's shape cut from the picture's centre: the disc stays round.
        val saved = ImageIO.read(File(viewModel.store.state.mediaModel.backgroundModel!!.bgImagePath))
        // Collects every pixel whose low byte is above 128, that is, the white disc on black.
        val disc = (0 until saved.width).flatMap { x -> (0 until saved.height).map { y -> x to y } }
            .filter { (x, y) -> saved.getRGB(x, y) and 0xFF > 128 }
        val width = disc.maxOf { it.first } - disc.minOf { it.first }
        val height = disc.maxOf { it.second } - disc.minOf { it.second }
        // A centred cut in the canvas's 640:360 shape from the 480-wide portrait is 480x270, which
        // holds the 200 px disc whole. Squeezing the full 480x1000 into that shape would flatten
        // the disc by about 1000/270 ≈ 3.7, far beyond the 4 px allowed.
        assertEquals(width.toFloat(), height.toFloat(), 4f)
    }
}
