/*
 * Drives the template editor end to end under Robolectric. The template is a zip held by a local
 * backend, and the picker's view model applies it to two generated pictures. The route it produces
 * is caught and replayed into a real TemplateEditActivity. Each test then taps views, feeds back
 * results of the pages the editor opens, and reads the editor's state to check the outcome. A 20 s
 * deadline bounds the download and route waits, and idle() steps the main looper while real
 * threads keep running.
 */
package com.tencent.videocut.template.edit.main

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.clip.convert.getCurRes
import app.cut.param.CutResult
import app.download.status.toTemplateCardEntity
import app.edit.action.SlotMediaSelectAction
import app.edit.util.SlotClipCollector
import app.draft.db.DraftService
import app.res4.MediaData
import app.res4.SlotMediaDataWrapper
import app.share.switchmap.getReplaceableImageVideoSlotList
import backend.LocalBackend
import backend.startNetworkThroughLocalBackend
import com.tencent.libui.widget.MultiEditText
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMaterialComposedInfo
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.CardInfo
import com.tencent.vcut.R
import com.tencent.videocut.model.CropInfo
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.Rect
import com.tencent.videocut.picker.viewmodel.TemplateViewModel
import com.tencent.videocut.template.edit.main.record.RecordFragment
import g.i.y.cache.CacheService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The template editor (tvc://templateEdit), opened the way applying a template opens it: the clip tab replaces
 * a clip, crops one and sets its volume; the text tab edits the template's text; "edit further" opens the full
 * editor with the model; the record tab opens for the template's record range; leaving asks whether to keep
 * the draft.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TemplateEditActivityTest {

    @get:Rule
    val tmp = TemporaryFolder()

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Router has to be set up before any service lookup, including the cache service swapped
        // in on the next line.
        Router.init(app)
        // Downloads go under the cache folder, here the test's own.
        backend.useTestService(CacheService::class.java, Proxy.newProxyInstance(CacheService::class.java.classLoader, arrayOf(CacheService::class.java))
        { _, method, _ -> if (method.name == "getCacheDir") tmp.root.path else null } as CacheService)
        // Routes network traffic to LocalBackend, so the package URL built from
        // LocalBackend.baseUrl is served from the held file.
        startNetworkThroughLocalBackend(app)
    }

    @After
    fun tearDown() {
        // Held files are dropped before the server stops, so a later test starts with nothing
        // held.
        LocalBackend.clear()
        LocalBackend.stop()
    }

    /**
     * Times are in microseconds: 2000000 is 2 s, so the second slot, started at 2000000, begins at
     * 00:02 on the player clock.
     */
    private fun slotItem(id: String, start: Long) = """{"mediaResource":{"mediaType":1,"audioType":0,"isReplaceable":true,
        "identifier":"$id","onlineResourceID":"","onlineResourceURL":"","onlineResourceName":"","textReadingToneID":"",
        "originSize":{"width":720,"height":1280},"selectedTimeRange":{"start":0,"duration":2000000}},
        "timeRange":{"start":$start,"duration":2000000},"speed":1.0,"trackIndex":0,"relativeStartTime":0,"keyframe":[]}"""

    /**
     * Two replaceable 2 s clips, s1 at 0 and s2 at 2 s, one editable "Hello" text sticker over the
     * whole 4 s, and a record range of 0 to 4 s that the record tab relies on.
     */
    private val templateJson = """{"name":"Two clips","desc":"","author":"",
        "resource":{"mediaItems":[${slotItem("s1", 0)},${slotItem("s2", 2000000)}],"audioItems":[],"pictureInPictureItems":[]},
        "effectInfo":{"adjustmentList":[],"transitionList":[],"visualEffectList":[],"maskList":[],"stickerList":[
          {"basicEffectInfo":{"materialID":"","timeRange":{"start":0,"duration":4000000},"trackIndex":0,"relativeStartTime":0},
           "position":{"center":{"x":0.0,"y":0.3},"scale":1.0,"rotation":0.0,"scaleX":1.0,"scaleY":1.0},
           "textInfo":{"subtitleType":0,"textList":[{"text":"Hello","textColor":"#ffffffff","strokeColor":"","strokeWidth":0.0,
             "strokeOverFill":false,"applyStroke":false,"backgroundColor":"","backgroundAlpha":0,"isBold":false,"isItalic":false}]},
           "isEditable":true,"stickerType":1,"keyframe":[]}]},
        "extraInfo":{"cutVersion":"","renderSize":{"width":720.0,"height":1280.0},"sizeRatio":0,"usedFeature":[],"recordTimeRange":{"start":0,"duration":4000000}}}"""

    private fun picture(name: String) = tmp.newFile(name).apply {
        // The 72×128 size matches the width and height that openEditor declares for each picked
        // picture.
        outputStream().use { Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Applies the two-clip template to two pictures, the way the picker does, and opens the template editor. */
    private fun openEditor(): TemplateEditActivity {
        // Made with File rather than tmp.newFile, so a second openEditor in the same test
        // overwrites it instead of failing.
        val zip = java.io.File(tmp.root, "t1.zip")
        ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(ZipEntry("template.json"))
            it.write(templateJson.toByteArray())
            it.closeEntry()
        }
        // Served at the path that the material's package URL points to.
        LocalBackend.holdFile("/t1.zip", zip)
        // The same builder is added twice, renamed to s2 before the second add, giving the card
        // the two slots that match the template's clips.
        val slot = stSlotDetail.newBuilder().setSlotID("s1").setSlotType(1).setIsReplace(1).setDuration(2_000_000)
        val card = CardInfo.newBuilder().setAuditState(1).setMaterialInfo(
            stMetaMaterial.newBuilder().setId("t1").setName("Two clips").setVersion(1).setPackageUrl(LocalBackend.baseUrl + "/t1.zip")
                .setComposedInfo(stMaterialComposedInfo.newBuilder().addSlotInfoList(slot).addSlotInfoList(slot.setSlotID("s2")))
        ).build().toTemplateCardEntity("")
        // TemporaryFolder.newFile fails on an existing name, and the nanoTime prefix keeps names
        // distinct when one test opens the editor twice.
        val picks = listOf(picture("${System.nanoTime()}a.png"), picture("${System.nanoTime()}b.png"))
        // Pairs the nth replaceable slot with the nth picture, so the card must not yield more
        // than two slots.
        val slots = card.getReplaceableImageVideoSlotList().mapIndexed { index, detail ->
            SlotMediaDataWrapper(detail, MediaData(type = 1, mimeType = "image/png", width = 72, height = 128, mediaPath = picks[index].path))
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val viewModel = TemplateViewModel()
        viewModel.setCardEntity(card)
        viewModel.bindDownloadListener()
        viewModel.bindStepProgress(MutableLiveData(1f), MutableLiveData(1))
        viewModel.setMediaData(slots)
        val statuses = mutableListOf<Int?>()
        viewModel.progressStatus.observeForever { statuses.add(it) }
        // The same deadline also bounds the later wait for the route.
        val end = System.currentTimeMillis() + 20_000
        // Runs until the last progress status posted is 1, or the deadline passes.
        while (System.currentTimeMillis() < end && statuses.lastOrNull() != 1) {
            // Idling delivers LiveData posts on the main looper; the sleep gives the download
            // threads real time to work.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        viewModel.navigateToEdit(activity)
        // The route is decided on the router's pool, then opened on the main thread.
        var edit: Intent? = null
        while (edit == null && System.currentTimeMillis() < end) {
            idle(20)
            // Polled because the started intent appears only after the router's pool has chosen
            // the route and posted it to the main thread.
            edit = shadowOf(activity).nextStartedActivityForResult?.intent
        }
        // Empties the application's record of started pages, so none left by the route can be
        // found later.
        shadowOf(app).clearNextStartedActivities()
        // The extra second lets the editor finish loading the model before the test touches it.
        return Robolectric.buildActivity(TemplateEditActivity::class.java, edit).setup().get().also { idle(1000) }
    }

    private fun idle(ms: Long) {
        // Each pass moves the main clock 50 ms but sleeps only 10 ms, so idle(1000) runs at most
        // about 100 passes and moves the clock up to about 5 s.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * Querying with the identity function returns the editor's current state as a whole.
     */
    private fun state(page: TemplateEditActivity) = ViewModelProvider(page).get(TemplateEditViewModel::class.java).query { it }

    /** The next page that [page] opens for a result, of [className]. */
    private fun started(page: TemplateEditActivity, className: String): ShadowActivity.IntentForResult {
        // Each pass consumes one recorded start and skips pages of other classes. Once the record
        // is empty it fails, so a page opened earlier and already consumed cannot be found again.
        while (true) {
            val next = shadowOf(page).nextStartedActivityForResult ?: throw AssertionError("$className not opened")
            if (next.intent.component?.className == className) return next
        }
    }

    private fun menuItem(page: TemplateEditActivity, index: Int) {
        val menu = page.findViewById<ViewGroup>(R.id.menu_list)
        // menu_list may be the RecyclerView itself or a group holding one; the first RecyclerView
        // child is used.
        val list = menu as? RecyclerView ?: (0 until menu.childCount).map { menu.getChildAt(it) }.filterIsInstance<RecyclerView>().first()
        // A negative index counts back from the last child on screen, so -1 is the last tab shown.
        list.getChildAt(if (index < 0) list.childCount + index else index).performClick()
        idle(1000)
    }

    /** Taps the first clip until its operations show (the first tap selects it) and taps [button] of them. */
    private fun clipOperation(page: TemplateEditActivity, button: Int) {
        val clips = page.findViewById<RecyclerView>(R.id.media_list)
        // Up to three taps, stopping as soon as a popup window is showing.
        for (tap in 1..3) {
            clips.getChildAt(0).performClick()
            idle(1000)
            if (shadowOf(app).latestPopupWindow?.isShowing == true) break
        }
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(button).performClick()
        idle(1000)
    }

    @Test
    fun clipTabReplacesCropsAndSetsTheVolumeOfAClip() {
        val page = openEditor()
        clipOperation(page, R.id.media_replace)
        // The replace button opens the picker for a result; its intent is needed to send the
        // result back.
        val picker = started(page, "com.tencent.videocut.picker.PickerActivity")
        // A video (its size and length as the picker gives them): crop and volume apply to it.
        val pick = tmp.newFile("c.mp4")
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("media_list", arrayListOf(
            MediaData(type = 0, mimeType = "video/mp4", width = 72, height = 128, duration = 4_000_000, mediaPath = pick.path, isSizeReal = true))))
        idle(1000)
        // The replacement is checked through the clip's current resource path.
        assertEquals(pick.path, state(page).mediaModel.mediaClips[0].resource?.getCurRes()?.path)

        clipOperation(page, R.id.media_crop)
        val crop = started(page, "com.tencent.videocut.base.edit.cut.CutActivity")
        val clip = state(page).mediaModel.mediaClips[0]
        // The top half of the 72×128 frame, 72 wide by 64 high.
        val rect = CropInfo(realClipRect = Rect(left = 0, top = 0, right = 72, bottom = 64))
        // The cut page's result is a bundle under "result" that holds the clip under "res" and its
        // CutResult under "clip_info".
        shadowOf(page).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra("result", Bundle().apply {
            putParcelable("res", clip)
            putParcelable("clip_info", CutResult(rect))
        }))
        idle(1000)
        assertEquals(rect, state(page).mediaModel.mediaClips[0].cropInfo)

        clipOperation(page, R.id.media_volume)
        val seekBar = page.findViewById<SeekBar>(R.id.seekbar)
        // The test expects progress 50 to become a clip volume of 0.5, within 0.01.
        seekBar.progress = 50
        // Setting progress in code does not call onStopTrackingTouch, so it is called directly, as
        // when a drag ends.
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        idle(500)
        assertEquals(0.5f, state(page).mediaModel.mediaClips[0].resource!!.volume, 0.01f)
    }

    @Test
    fun aSecondTapOnASlotInThePreviewSeeksToIt() {
        val page = openEditor()
        // Index 1 is the second slot, s2, which starts at 2 s.
        val slot = SlotClipCollector.collectSlotClips(state(page))[1]
        // The preview's taps on the second slot (it starts at 2 s): the first selects it, the second seeks to it.
        repeat(2) {
            // Dispatched straight to the view model as the preview's taps would be; the last
            // argument is the slot's position, 1.
            ViewModelProvider(page).get(TemplateEditViewModel::class.java).dispatch(SlotMediaSelectAction(slot, true, 1))
            idle(500)
        }
        // The player clock shows 00:02 only if the second tap moved playback to the slot's 2 s
        // start.
        assertEquals("00:02", page.findViewById<TextView>(R.id.tv_player_time).text.toString())
    }

    @Test
    fun textTabEditsTheTemplateText() {
        val page = openEditor()
        // Index 1 is the text tab.
        menuItem(page, 1)
        val texts = page.findViewById<RecyclerView>(R.id.rv_template_text)
        // The first tap previews the text, the second edits it.
        repeat(2) {
            texts.getChildAt(0).performClick()
            idle(1000)
        }
        page.findViewById<MultiEditText>(R.id.met_template_text_input).editText.setText("Bye")
        idle(500)
        // Every text item of every sticker is collected; the template has one, "Hello", so a
        // single "Bye" means it was replaced.
        assertEquals(listOf("Bye"), state(page).mediaModel.stickers.flatMap { it.textItems }.map { it.text })
    }

    @Test
    fun recordTabOpensForTheTemplatesRecordRange() {
        val page = openEditor()
        // Index 2 is the record tab.
        menuItem(page, 2)
        assertEquals(TemplateEditScene.RECORD, state(page).menuState.menus.first { it.isSelected }.editScene)
        assertTrue(page.supportFragmentManager.fragments.any { it is RecordFragment && it.isVisible })
    }

    @Test
    fun editFurtherOpensTheEditorWithTheModel() {
        val page = openEditor()
        // The last tab asks for confirmation in a dialog before the full editor opens.
        menuItem(page, -1)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_btn).performClick()
        // Three seconds give the editor time to hand over the model before the full editor's start
        // is looked up.
        idle(3000)
        val edit = started(page, "com.tencent.videocut.module.edit.main.EditActivity")
        // The full editor is opened with request code 9.
        assertEquals(9, edit.requestCode)
        val model = edit.intent.getParcelableExtra<MediaModel>("extra_media_model")!!
        // The handed-over model must list the same clip paths, in the same order, as the editor's
        // own.
        assertEquals(state(page).mediaModel.mediaClips.map { it.resource?.getCurRes()?.path }, model.mediaClips.map { it.resource?.getCurRes()?.path })
    }

    @Test
    fun leavingKeepsTheDraftOrDropsIt() {
        val draftService = Router.getService(DraftService::class.java)
        val kept = openEditor()
        // The model's uuid is what the draft is stored under.
        val keptId = state(kept).mediaModel.uuid
        kept.onBackPressed()
        // The positive button keeps the draft.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_btn).performClick()
        idle(2000)
        assertTrue(kept.isFinishing)
        // loadDraft suspends, so it is run blocking on the IO dispatcher; a kept draft loads as
        // non-null.
        assertNotNull(runBlocking(Dispatchers.IO) { draftService.loadDraft(keptId) })

        val dropped = openEditor()
        val droppedId = state(dropped).mediaModel.uuid
        dropped.onBackPressed()
        // The negative button drops the draft, so loading it afterwards gives null.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.negative_btn).performClick()
        idle(2000)
        assertTrue(dropped.isFinishing)
        assertNull(runBlocking(Dispatchers.IO) { draftService.loadDraft(droppedId) })
    }
}
