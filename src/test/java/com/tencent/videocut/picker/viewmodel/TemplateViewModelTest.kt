/*
 * Runs TemplateViewModel from a template card to the template editor's intent. The template
 * package is a zip with one template.json, served by LocalBackend at /t1.zip; a CardInfo naming
 * two slots, s1 and s2, becomes the card entity, and each replaceable slot is paired with one
 * generated PNG. The view model is given the card, its download listener, step progress and the
 * slot data; the test then polls progressStatus until it reaches 1, calls navigateToEdit and reads
 * the MediaModel and slot list from the started intent.
 */
package com.tencent.videocut.picker.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.download.status.toTemplateCardEntity
import app.res4.MediaData
import app.res4.SlotMediaDataWrapper
import app.share.switchmap.getReplaceableImageVideoSlotList
import backend.LocalBackend
import backend.startNetworkThroughLocalBackend
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMaterialComposedInfo
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.CardInfo
import com.tencent.videocut.model.MediaModel
import g.i.y.cache.CacheService
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.lang.reflect.Proxy
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Applying a template to picked media: the template package is downloaded and read, the picks fill its two
 * slots, and the template editor opens with the converted model (the picks as clips, the template's text).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TemplateViewModelTest {

    /**
     * Holds the cache folder, the zip and the pictures; removed after each test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Router.init comes first; the CacheService registered next is a dynamic proxy that
        // answers getCacheDir with the temporary folder's path and null for every other method.
        Router.init(app)
        // Downloads go under the cache folder, here the test's own.
        backend.useTestService(CacheService::class.java, Proxy.newProxyInstance(CacheService::class.java.classLoader, arrayOf(CacheService::class.java))
        { _, method, _ -> if (method.name == "getCacheDir") tmp.root.path else null } as CacheService)
        // The network is started through LocalBackend so the package URL on the card is fetched
        // from it.
        startNetworkThroughLocalBackend(app)
    }

    @After
    fun tearDown() {
        // Each test clears its held files and stops the backend.
        LocalBackend.clear()
        LocalBackend.stop()
    }

    /**
     * One replaceable media item of the template, keyed by identifier id, with a 720x1280 size, a
     * selected range of 2000000 and a timeline start given by start.
     */
    private fun slotItem(id: String, start: Long) = """{"mediaResource":{"mediaType":1,"audioType":0,"isReplaceable":true,
        "identifier":"$id","onlineResourceID":"","onlineResourceURL":"","onlineResourceName":"","textReadingToneID":"",
        "originSize":{"width":720,"height":1280},"selectedTimeRange":{"start":0,"duration":2000000}},
        "timeRange":{"start":$start,"duration":2000000},"speed":1.0,"trackIndex":0,"relativeStartTime":0,"keyframe":[]}"""

    /**
     * Worked layout: s1 starts at 0 and s2 at 2000000, each 2000000 long, so together they fill 0
     * to 4000000, the same span as the single text sticker "Hello".
     */
    private val templateJson = """{"name":"Two clips","desc":"","author":"",
        "resource":{"mediaItems":[${slotItem("s1", 0)},${slotItem("s2", 2000000)}],"audioItems":[],"pictureInPictureItems":[]},
        "effectInfo":{"adjustmentList":[],"transitionList":[],"visualEffectList":[],"maskList":[],"stickerList":[
          {"basicEffectInfo":{"materialID":"","timeRange":{"start":0,"duration":4000000},"trackIndex":0,"relativeStartTime":0},
           "position":{"center":{"x":0.0,"y":0.3},"scale":1.0,"rotation":0.0,"scaleX":1.0,"scaleY":1.0},
           "textInfo":{"subtitleType":0,"textList":[{"text":"Hello","textColor":"#ffffffff","strokeColor":"","strokeWidth":0.0,
             "strokeOverFill":false,"applyStroke":false,"backgroundColor":"","backgroundAlpha":0,"isBold":false,"isItalic":false}]},
           "isEditable":true,"stickerType":1,"keyframe":[]}]},
        "extraInfo":{"cutVersion":"","renderSize":{"width":720.0,"height":1280.0},"sizeRatio":0,"usedFeature":[]}}"""

    /**
     * A 72x128 PNG, the size the MediaData below declares, created in the temporary folder.
     */
    private fun picture(name: String) = tmp.newFile(name).apply {
        outputStream().use { Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun pickedMediaFillTheTemplateAndOpenTheTemplateEditor() {
        // The package holds only template.json at its root.
        val zip = tmp.newFile("t1.zip")
        ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(ZipEntry("template.json"))
            it.write(templateJson.toByteArray())
            it.closeEntry()
        }
        LocalBackend.holdFile("/t1.zip", zip)
        // The builder is reused: protobuf's add with a builder adds a copy built at that moment,
        // so the first entry is s1 and the second, added after setSlotID("s2"), is s2.
        val slot = stSlotDetail.newBuilder().setSlotID("s1").setSlotType(1).setIsReplace(1).setDuration(2_000_000)
        val card = CardInfo.newBuilder().setAuditState(1).setMaterialInfo(
            stMetaMaterial.newBuilder().setId("t1").setName("Two clips").setVersion(1).setPackageUrl(LocalBackend.baseUrl + "/t1.zip")
                .setComposedInfo(stMaterialComposedInfo.newBuilder().addSlotInfoList(slot).addSlotInfoList(slot.setSlotID("s2")))
        ).build().toTemplateCardEntity("")
        val picks = listOf(picture("a.png"), picture("b.png"))
        // Slots are matched to picks by position, so the card must yield exactly the two
        // replaceable slots; a third would index past picks.
        val slots = card.getReplaceableImageVideoSlotList().mapIndexed { index, detail ->
            SlotMediaDataWrapper(detail, MediaData(type = 1, mimeType = "image/png", width = 72, height = 128, mediaPath = picks[index].path))
        }
        // A set-up AppCompatActivity for navigateToEdit to start the editor from.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val viewModel = TemplateViewModel()

        // What the picker's "next" does: download the template, hand over the (already compressed) picks.
        viewModel.setCardEntity(card)
        viewModel.bindDownloadListener()
        // Step progress is handed over as already complete, 1f and 1.
        viewModel.bindStepProgress(MutableLiveData(1f), MutableLiveData(1))
        viewModel.setMediaData(slots)
        val statuses = mutableListOf<Int?>()
        viewModel.progressStatus.observeForever { statuses.add(it) }
        val end = System.currentTimeMillis() + 20_000
        // Polls up to 20 s, 20 ms apart, until the last status seen is 1; the assertion message
        // lists the statuses and the backend's received requests.
        while (System.currentTimeMillis() < end && statuses.lastOrNull() != 1) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("statuses $statuses, requests ${LocalBackend.received}", 1, statuses.lastOrNull())

        viewModel.navigateToEdit(activity)
        // The editor may be started for a result on the activity or through the application;
        // whichever intent appears is taken.
        val edit = shadowOf(activity).nextStartedActivityForResult?.intent ?: backend.awaitStartedActivity(app)!!
        assertEquals("com.tencent.videocut.template.edit.main.TemplateEditActivity", edit.component?.className)
        val model = edit.getParcelableExtra<MediaModel>("key_media_model")!!
        // Clips come in slot order, keyed s1 then s2, each pointing at its pick's file.
        assertEquals(listOf("s1", "s2"), model.mediaClips.map { it.resource?.uuid })
        assertEquals(picks.map { it.path }, model.mediaClips.map { it.resource?.selectRange?.sourcePath })
        assertEquals(listOf("Hello"), model.stickers.flatMap { it.textItems }.map { it.text })
        // Both slots are passed on under key_slot_list.
        assertEquals(2, edit.getParcelableArrayListExtra<android.os.Parcelable>("key_slot_list")?.size)
    }
}
