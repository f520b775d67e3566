package com.tencent.videocut.template

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.config2.MaterialPathProvider
import app.core.render.RenderHelper
import app.res4.MediaData
import backend.LocalBackend
import backend.startNetworkThroughLocalBackend
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.MaterialServer.MaterialServer.stWSBatchGetMaterialCategoryListRsp
import com.tencent.trpcprotocol.dalvora.common.MaterialServer.MaterialServer.stWSGetMaterialPageByCategroyRsp
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaCategory
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial
import com.tencent.vcut.R
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.picker.PickerActivity
import com.tencent.videocut.picker.fragment.MediaListFragment
import com.tencent.videocut.picker.storePictures
import com.tencent.videocut.picker.txvideo.fragment.TxVideoMediaPickerFragment
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * tvc://templatePicker: the page lists the backend's templates; "use" on one downloads and reads it, opens the
 * media picker, the picked media open tvc://templatePreview with the template applied (where the template can be
 * switched), and its export goes back to the caller.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TemplatePickerActivityTest {

    /**
     * JUnit creates and deletes this folder around each test, so zips and images never outlive one
     * test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * A getter, so each use reads RuntimeEnvironment's current application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Router.init(app)
        // The light SDK's libraries are loaded (the app loads them after the consent).
        RenderHelper.registerLibs(emptyList())
        startNetworkThroughLocalBackend(app)
    }

    @After
    fun tearDown() {
        LocalBackend.clear()
        LocalBackend.stop()
    }

    /**
     * Idles the main looper and checks every 20 ms. On timeout the message includes
     * LocalBackend.received, so a request the flow never made shows in the failure.
     */
    private fun until(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out: $what ${LocalBackend.received}")
    }

    /** tvc://templatePicker with the backend's one template; "use" on it opens the media picker: the page and the picker's intent. */
    private fun useTheTemplate(): Pair<TemplatePickerActivity, Intent> {
        // The zip holds one template.json whose movieConfig has type 2 and allows 1 to 2 clip
        // assets.
        val zip = tmp.newFile("light1.zip")
        ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(ZipEntry("template.json"))
            it.write("""{"movieConfig":{"type":2,"minClipAssetCount":1,"maxClipAssetCount":2}}""".toByteArray())
            it.closeEntry()
        }
        // The material's package URL below is LocalBackend.baseUrl plus this same path.
        LocalBackend.holdFile("/light1.zip", zip)
        // The category list is keyed by MaterialPathProvider.videoFunnyPath and has one
        // subcategory, c1.
        val funny = MaterialPathProvider.videoFunnyPath
        LocalBackend.hold(
            "tvc.stWSBatchGetMaterialCategoryListReq",
            stWSBatchGetMaterialCategoryListRsp.newBuilder().putCategorys(
                funny, stMetaCategory.newBuilder().setId(funny)
                    .addSubCategory(stMetaCategory.newBuilder().setId("c1").setName("Funny")).build()
            ).build()
        )
        // One finished page holding only light1, so the first card is always that template.
        LocalBackend.hold(
            "tvc.stWSGetMaterialPageByCategroyReq",
            stWSGetMaterialPageByCategroyRsp.newBuilder().setIsFinish(1).addMaterials(
                stMetaMaterial.newBuilder().setId("light1").setName("Light").setPackageUrl(LocalBackend.baseUrl + "/light1.zip")
            ).build()
        )

        Router.build("tvc://templatePicker").navigate(app)
        val intent = backend.awaitStartedActivity(app)!!
        val page = Robolectric.buildActivity(TemplatePickerActivity::class.java, intent).setup().get()
        // Looked up again on every call rather than cached, and always the first RecyclerView in
        // the pager that findList accepts.
        val list = { page.findViewById<View>(R.id.view_pager)?.let { findList(it) } }
        until("the template card") { list()?.findViewHolderForAdapterPosition(0) != null }

        // The card's button drops taps within 500 ms of the clock's start, as it drops quick repeats.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // nextStartedActivityForResult takes each entry off the queue, so this drains every start
        // before the tap. The start peeked after the tap must then come from it.
        while (shadowOf(page).nextStartedActivityForResult != null) Unit
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_use).performClick()
        var picker: Intent? = null
        // peek leaves the entry on the queue; the bare call two lines below takes it off.
        until("the media picker") { shadowOf(page).peekNextStartedActivityForResult()?.let { picker = it.intent } != null }
        assertEquals("com.tencent.videocut.picker.PickerActivity", picker!!.component?.className)
        shadowOf(page).nextStartedActivityForResult
        // Drains the application's started activities too, so the next start a test waits for is
        // one that happens after this point.
        while (shadowOf(app).nextStartedActivity != null) Unit
        return page to picker!!
    }

    @Test
    fun aPickedTemplateAndMediaOpenThePreview() {
        val (page, picker) = useTheTemplate()
        val image = tmp.newFile("a.png").apply { writeBytes(ByteArray(64)) }
        // Type 1 with an image/png MIME type, sized 720 by 1280, pointing at the 64-byte file just
        // written.
        val media = MediaData(type = 1, mimeType = "image/png", width = 720, height = 1280, mediaPath = image.path)
        // Hands the page a picker result directly, as if PickerActivity had returned this media
        // list.
        shadowOf(page).receiveResult(
            picker, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("media_list", arrayListOf(media))
        )
        val preview = backend.awaitStartedActivity(app)!!
        assertEquals(TemplatePreviewActivity::class.java.name, preview.component?.className)
        val model = preview.getParcelableExtra<MediaModel>("extra_media_model")!!
        // One clip whose source path is the picked image.
        assertEquals(listOf(image.path), model.mediaClips.map { it.resource?.selectRange?.sourcePath })
        assertEquals(true, model.lightTemplateJson.contains("movieConfig"))

        // "Done" on the preview exports the video, which goes back through the picker page to its caller.
        val previewPage = Robolectric.buildActivity(TemplatePreviewActivity::class.java, preview).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Switching templates there: clear, then the card again, which is prepared and applied.
        val templateModel = ViewModelProvider(previewPage)[TemplatePlayerViewModel::class.java].getTemplateModel()
        previewPage.findViewById<View>(R.id.btn_clear).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val cards = { previewPage.findViewById<View>(R.id.view_pager)?.let { findList(it) } }
        // Waits until the preview's card is shown and the clear has emptied the template model.
        until("the preview's card") { cards()?.findViewHolderForAdapterPosition(0) != null && templateModel.value == null }
        cards()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        until("the switched template") { templateModel.value?.materialId == "light1" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        previewPage.findViewById<View>(R.id.btn_confirm).performClick()
        // The export ends with the preview finishing, so finishing stands for the end of the
        // export here.
        until("the export") { previewPage.isFinishing }
        val result = shadowOf(previewPage).resultIntent
        val exported = result.getParcelableExtra<TemplateExportResult>("template_export_result")!!
        assertTrue(File(exported.exportPathNoWaterMark).length() > 0)
        // Passes the preview's result code and intent to the page, as the system would on return.
        shadowOf(page).receiveResult(preview, shadowOf(previewPage).resultCode, result)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals(exported.exportPathNoWaterMark,
            shadowOf(page).resultIntent.getParcelableExtra<TemplateExportResult>("template_export_result")?.exportPathNoWaterMark)
        assertTrue(page.isFinishing)
    }

    @Test
    fun twoStoredPicturesPickedInThePickerOpenThePreviewWithThem() {
        // Pictures are stored before the picker opens, so its image list can load them.
        val pictures = storePictures("sea", "hill")
        val (page, pickerIntent) = useTheTemplate()
        val picker = Robolectric.buildActivity(PickerActivity::class.java, pickerIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The media picker fragment sits one level down, among the children of the picker's own
        // fragments, and exactly one must exist.
        val lists = picker.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<TxVideoMediaPickerFragment>().single()
        // Page 1 of the media pager holds the list built with mediaType 1, the type the first test
        // used for an image.
        lists.requireView().findViewById<ViewPager>(R.id.vp_media_list).currentItem = 1
        val media = lists.childFragmentManager.fragments.filterIsInstance<MediaListFragment>()
            .single { it.requireArguments().getInt("mediaType") == 1 }.requireView().findViewById<RecyclerView>(R.id.rv_media_list)
        until("the stored pictures") { (media.adapter?.itemCount ?: 0) >= 2 }
        // A picture's circle picks it (its thumbnail previews it).
        for (position in 0..1) {
            // Measured, laid out and idled on every pass, so the row at position has a view holder
            // before its click.
            media.measure(0, 0)
            media.layout(0, 0, 1080, 1920)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            media.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.ll_media_index).performClick()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        picker.findViewById<View>(R.id.tv_go_next).performClick()
        until("the picks handed back") { picker.isFinishing }

        // Passes the picker's real result code and intent on to the page, as the system would.
        shadowOf(page).receiveResult(pickerIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        val preview = backend.awaitStartedActivity(app)!!
        assertEquals(TemplatePreviewActivity::class.java.name, preview.component?.className)
        // The preview's clips keep the order of the stored pictures, which is also the order they
        // were picked in.
        assertEquals(pictures.map { it.path }, preview.getParcelableExtra<MediaModel>("extra_media_model")!!
            .mediaClips.map { it.resource?.selectRange?.sourcePath })
    }

    /**
     * Depth-first search that returns the first RecyclerView whose adapter is not a
     * FragmentStateAdapter, or null if there is none. This skips a ViewPager2's own inner list.
     */
    private fun findList(view: View): RecyclerView? {
        if (view is RecyclerView && view.adapter !is androidx.viewpager2.adapter.FragmentStateAdapter) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        return null
    }
}
