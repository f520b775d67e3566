/*
 * Checks the "use" path for a template with no replaceable slot, whose clip media come from the
 * slot's own resource URL. The test serves a one-clip template zip and a PNG from the local
 * backend. It then starts a download through the router's TemplateDownloadService and attaches
 * that progress to a TemplateApplyViewModel. After polling until the view model reports status 1,
 * it calls gotoTemplateEdit and checks the editor intent's template id, the clip's uuid and that
 * the clip file has the served PNG's size.
 */
package com.tencent.videocut.module.community.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.download.status.toTemplateCardEntity
import app.media2.TemplateDownloadService
import backend.LocalBackend
import backend.startNetworkThroughLocalBackend
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMaterialComposedInfo
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail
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
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** "Use" on a template without replaceable slots: its own media are downloaded with it and it opens in the editor. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TemplateApplyViewModelTest {

    @get:Rule
    val tmp = TemporaryFolder()

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Router.init(app)
        startNetworkThroughLocalBackend(app)
    }

    @After
    fun tearDown() {
        LocalBackend.clear()
        LocalBackend.stop()
    }

    @Test
    fun aTemplateWithItsOwnMediaOpensInTheEditor() {
        // The package holds only template.json, with one non-replaceable clip "s1" lasting
        // 3000000.
        val zip = tmp.newFile("t2.zip")
        ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(ZipEntry("template.json"))
            it.write(
                """{"name":"Own clip","desc":"","author":"","resource":{"mediaItems":[{"mediaResource":{"mediaType":1,
                "audioType":0,"isReplaceable":false,"identifier":"s1","onlineResourceID":"","onlineResourceURL":"",
                "onlineResourceName":"","textReadingToneID":"","originSize":{"width":72,"height":128},
                "selectedTimeRange":{"start":0,"duration":3000000}},"timeRange":{"start":0,"duration":3000000},"speed":1.0,
                "trackIndex":0,"relativeStartTime":0,"keyframe":[]}],"audioItems":[],"pictureInPictureItems":[]},
                "extraInfo":{"cutVersion":"","renderSize":{"width":720.0,"height":1280.0},"sizeRatio":0,"usedFeature":[]}}""".toByteArray()
            )
            it.closeEntry()
        }
        LocalBackend.holdFile("/t2.zip", zip)
        // The bytes of this file are compared later with the size of the file the editor receives.
        val own = tmp.newFile("own.png").apply {
            outputStream().use { Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        LocalBackend.holdFile("/media/own.png", own)
        // setIsReplace(0) together with a resourceURL gives the slot its own media instead of a
        // recommendation fetched by slot id.
        val card = CardInfo.newBuilder().setAuditState(1).setMaterialInfo(
            stMetaMaterial.newBuilder().setId("t2").setName("Own clip").setVersion(1).setPackageUrl(LocalBackend.baseUrl + "/t2.zip")
                .setComposedInfo(stMaterialComposedInfo.newBuilder().addSlotInfoList(
                    stSlotDetail.newBuilder().setSlotID("s1").setSlotType(1).setIsReplace(0).setDuration(3_000_000)
                        .setResourceURL(LocalBackend.baseUrl + "/media/own.png")
                ))
        ).build().toTemplateCardEntity("")
        // A real set-up activity is needed as the launcher for gotoTemplateEdit, so its started
        // activities can be read from its shadow.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val viewModel = TemplateApplyViewModel()

        // What the detail page's "use" does for such a template: download it, then follow the apply status.
        viewModel.attachProgress(Router.getService(TemplateDownloadService::class.java).startDownload(card, 1))
        val statuses = mutableListOf<Int>()
        // The observer is registered after attachProgress, so statuses may not include every
        // earlier value, but it still receives the current value once active.
        viewModel.getStatusLiveData().observeForever { statuses.add(it) }
        val end = System.currentTimeMillis() + 20_000
        // Waits up to 20 seconds for the latest status to be 1, idling the main looper so LiveData
        // updates posted from the download reach the observer.
        while (System.currentTimeMillis() < end && statuses.lastOrNull() != 1) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("statuses $statuses, requests ${LocalBackend.received}", 1, statuses.lastOrNull())

        viewModel.gotoTemplateEdit(activity, card)
        // The editor start is read from the activity's shadow if recorded there, otherwise from
        // backend.awaitStartedActivity.
        val edit = shadowOf(activity).nextStartedActivityForResult?.intent ?: backend.awaitStartedActivity(app)!!
        assertEquals("com.tencent.videocut.template.edit.main.TemplateEditActivity", edit.component?.className)
        assertEquals("t2", edit.getStringExtra("key_template_id"))
        val clip = edit.getParcelableExtra<MediaModel>("key_media_model")!!.mediaClips.single()
        assertEquals("s1", clip.resource?.uuid)
        // Equal lengths show the clip's source file is the served PNG, downloaded in full.
        assertEquals(own.readBytes().size.toLong(), java.io.File(clip.resource!!.selectRange!!.sourcePath).length())
    }
}
