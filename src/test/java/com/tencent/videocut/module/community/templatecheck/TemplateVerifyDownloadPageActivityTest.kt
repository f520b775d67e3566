/*
 * Runs the template auto-review route end to end against a local backend and checks what reaches
 * the template editor. The test builds a template package as a zip holding a single template.json
 * with two replaceable clips and one text sticker. It registers that package, a PNG for each slot
 * and canned responses for the slot-resource and template-info requests. It then opens the route,
 * runs the started page and polls until the page starts the editor. Finally it checks the clip
 * order, that each clip's source file is non-empty, the placeholder text length and that the page
 * finishes.
 */
package com.tencent.videocut.module.community.templatecheck

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import backend.LocalBackend
import backend.startNetworkThroughLocalBackend
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMaterialComposedInfo
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail
import com.tencent.trpcprotocol.tvc.user_template_check.user_template_check.userTemplateCheck
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.BatchGetTemplateInfoByIDRsp
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.CardInfo
import com.tencent.videocut.model.MediaModel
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
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * tvc://template/auto_review: a template under review is filled with the backend's recommended media for its
 * slots and opened in the template editor, its texts replaced by placeholders.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TemplateVerifyDownloadPageActivityTest {

    /**
     * A fresh folder for each test holds the zip and PNGs, which the backend then serves by path.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Router.init(app)
        // Network calls go to LocalBackend from here on, so each canned response must be
        // registered before the navigation that triggers its request.
        startNetworkThroughLocalBackend(app)
    }

    @After
    fun tearDown() {
        // Clears the canned responses and stops the server so the next test starts with no held
        // files or responses.
        LocalBackend.clear()
        LocalBackend.stop()
    }

    /**
     * Builds one replaceable two-second video clip as JSON; start places it on the track, so "s1"
     * at 0 and "s2" at 2000000 sit back to back and the sticker's 4000000 duration covers both.
     */
    private fun slotItem(id: String, start: Long) = """{"mediaResource":{"mediaType":1,"audioType":0,"isReplaceable":true,
        "identifier":"$id","onlineResourceID":"","onlineResourceURL":"","onlineResourceName":"","textReadingToneID":"",
        "originSize":{"width":720,"height":1280},"selectedTimeRange":{"start":0,"duration":2000000}},
        "timeRange":{"start":$start,"duration":2000000},"speed":1.0,"trackIndex":0,"relativeStartTime":0,"keyframe":[]}"""

    private val templateJson = """{"name":"Two clips","desc":"","author":"",
        "resource":{"mediaItems":[${slotItem("s1", 0)},${slotItem("s2", 2000000)}],"audioItems":[],"pictureInPictureItems":[]},
        "effectInfo":{"adjustmentList":[],"transitionList":[],"visualEffectList":[],"maskList":[],"stickerList":[
          {"basicEffectInfo":{"materialID":"","timeRange":{"start":0,"duration":4000000},"trackIndex":0,"relativeStartTime":0},
           "position":{"center":{"x":0.0,"y":0.3},"scale":1.0,"rotation":0.0,"scaleX":1.0,"scaleY":1.0},
           "textInfo":{"subtitleType":0,"textList":[{"text":"Hello world","textColor":"#ffffffff","strokeColor":"","strokeWidth":0.0,
             "strokeOverFill":false,"applyStroke":false,"backgroundColor":"","backgroundAlpha":0,"isBold":false,"isItalic":false}]},
           "isEditable":true,"stickerType":1,"keyframe":[]}]},
        "extraInfo":{"cutVersion":"","renderSize":{"width":720.0,"height":1280.0},"sizeRatio":0,"usedFeature":[]}}"""

    @Test
    fun reviewLinkFillsTheSlotsWithTheRecommendedMediaAndOpensTheEditor() {
        val zip = tmp.newFile("t1.zip")
        ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(ZipEntry("template.json"))
            it.write(templateJson.toByteArray())
            it.closeEntry()
        }
        // The card's packageUrl below points at this path, so the page downloads this zip.
        LocalBackend.holdFile("/t1.zip", zip)
        val rsp = userTemplateCheck.GetSlotResourceRsp.newBuilder()
        for (id in listOf("s1", "s2")) {
            val picture = tmp.newFile("$id.png").apply {
                // A real 72×128 PNG, so the downloaded recommendation has a non-zero length for
                // the check after the editor starts.
                outputStream().use { Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            LocalBackend.holdFile("/media/$id.png", picture)
            // The response maps each slot id to the URL where its picture is served, so "s1" gets
            // /media/s1.png and "s2" gets /media/s2.png.
            rsp.putResources(id, userTemplateCheck.SlotResource.newBuilder().setUrl(LocalBackend.baseUrl + "/media/$id.png").setSlotType(2).build())
        }
        LocalBackend.hold("tvc.GetSlotResourceReq", rsp.build())
        // The builder is reused: protobuf's addSlotInfoList(Builder) builds a copy at the moment
        // of the call, so the first entry keeps "s1" even after setSlotID("s2") changes the
        // builder for the second entry.
        val slot = stSlotDetail.newBuilder().setSlotID("s1").setSlotType(1).setIsReplace(1).setDuration(2_000_000)
        val card = CardInfo.newBuilder().setAuditState(0).setMaterialInfo(
            stMetaMaterial.newBuilder().setId("t1").setName("Two clips").setVersion(1).setPackageUrl(LocalBackend.baseUrl + "/t1.zip")
                .setComposedInfo(stMaterialComposedInfo.newBuilder().addSlotInfoList(slot).addSlotInfoList(slot.setSlotID("s2")))
        ).build()
        LocalBackend.hold("tvc.BatchGetTemplateInfoByIDReq", BatchGetTemplateInfoByIDRsp.newBuilder().putTemplateInfos("t1", card).build())

        // The query carries the template id matching the card held above, plus a seed and an album
        // id passed through to the page.
        Router.build("tvc://template/auto_review?template_id=t1&random_seed=7&album_id=a1").navigate(app)
        // The router only starts the page's intent, so the test builds the activity itself from
        // that intent.
        val intent = backend.awaitStartedActivity(app)!!
        val page = Robolectric.buildActivity(TemplateVerifyDownloadPageActivity::class.java, intent).setup().get()
        // Drains any activity starts recorded during setup, so the poll below only sees a start
        // made afterwards.
        while (shadowOf(page).nextStartedActivityForResult != null) Unit
        var edit: Intent? = null
        val end = System.currentTimeMillis() + 20_000
        // Polls for up to 20 seconds, idling the main looper each round so the page's posted
        // callbacks run between the background download steps.
        while (System.currentTimeMillis() < end && edit == null) {
            shadowOf(Looper.getMainLooper()).idle()
            edit = shadowOf(page).nextStartedActivityForResult?.intent
            Thread.sleep(20)
        }

        // The failure message lists the received requests, to show which backend call was missing
        // if the editor never started.
        assertEquals("requests ${LocalBackend.received}", "com.tencent.videocut.template.edit.main.TemplateEditActivity", edit?.component?.className)
        val model = edit!!.getParcelableExtra<MediaModel>("key_media_model")!!
        // The clips keep the slot order from template.json, with each slot id as the resource
        // uuid.
        assertEquals(listOf("s1", "s2"), model.mediaClips.map { it.resource?.uuid })
        // Each slot holds the downloaded recommendation.
        assertEquals(listOf(true, true), model.mediaClips.map { File(it.resource!!.selectRange!!.sourcePath).length() > 0 })
        // "Hello world" (11 characters) becomes the five-character placeholder three times.
        assertEquals(listOf(15), model.stickers.flatMap { it.textItems }.map { it.text.length })
        // The page finishes itself once it has handed off to the editor.
        assertEquals(true, page.isFinishing)
    }
}
