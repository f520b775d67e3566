package com.tencent.videocut.module.edit.export

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import app.config.MediaProcessingService
import app.exportservice.ExportService
import app.media.factory.MediaFilePaths
import app.report.util.toReportData
import app.export.service.ShareBundleBuilder
import app.res4.MediaData
import app.share.channel.JalvoFenShareChannel
import app.ui.binding2.ExportBinding
import app.ui.binding4.ExportPanelBinding
import backend.LocalBackend
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.rendermodel.RenderModel
import com.tencent.vcut.R
import com.tencent.videocut.ProgramStart
import com.tencent.videocut.draft.PackerServiceImpl
import com.tencent.videocut.home.HomeActivity
import com.tencent.videocut.model.ColorFilterModel
import com.tencent.videocut.model.CoverInfo
import com.tencent.videocut.model.FilterModel
import com.tencent.videocut.model.LutFilterModel
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.module.edit.main.EditActivity
import com.tencent.videocut.module.edit.main.HandleShareResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URLDecoder
import java.time.Duration
import java.util.zip.ZipInputStream

/**
 * The editor's export of a two-picture edit: the title bar's export opens the export panel, whose
 * exporter runs from start to completion and leaves the video file; the panel then shows the
 * completed state with its share buttons. The light SDK's libraries come from LocalBackend.
 */
@RunWith(RobolectricTestRunner::class)
class EditExportTest {
    // Editors left running keep observing the shared PlayerProgressRepository in later tests.
    private val editors = ArrayList<AutoCloseable>()

    @After
    fun closeEditors() {
        editors.forEach { it.close() }
        LocalBackend.clear()
        LocalBackend.stop()
    }


    @Test
    fun exportOfTwoClipsCompletesAndLeavesItsFile() {
        val app = RuntimeEnvironment.getApplication()
        val panel = exportTwoPictures()

        assertEquals(View.VISIBLE, panel.btnExportFinish.visibility)
        assertEquals(View.VISIBLE, panel.llShareGroup.visibility)
        val videos = MediaFilePaths.getOutputDir(app).listFiles { f -> f.name.startsWith("tc_") && f.name.endsWith(".mp4") }
        assertTrue(videos!!.single().length() > 0)
    }

    /**
     * After the consent (which sets up the share SDKs), the exported video is shared to the platform app, which
     * stands in here as another app of the device: it takes the ACTION_SEND and goes back through the link it got.
     */
    @Test
    fun sharedToThePlatformTheVideoComesBackThroughShareResult() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ProgramStart.follow(launch)
        // The consent's buttons drop taps in the first 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_btn).performClick()
        assertEquals(HomeActivity::class.java.name, backend.awaitStartedActivity(app)?.component?.className)
        val platform = ComponentName(JalvoFenShareChannel.PACKAGE_NAME, "${JalvoFenShareChannel.PACKAGE_NAME}.Publish")
        shadowOf(app.packageManager).addActivityIfNotPresent(platform)
        shadowOf(app.packageManager).addIntentFilterForActivity(platform, IntentFilter(Intent.ACTION_SEND).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataType("video/*")
        })
        val panel = exportTwoPictures()

        panel.llShareToJalvofen.performClick()
        val send = backend.awaitStartedActivity(app)!!
        assertEquals(platform, send.component)
        assertTrue(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM) != null)
        val goBack = Uri.parse(URLDecoder.decode(send.getStringExtra("android_goback_scheme"), "UTF-8"))
        // The platform opens the link that it was given under the app's scheme.
        val back = Intent(Intent.ACTION_VIEW, goBack.buildUpon().scheme("tvc").build()).setPackage(app.packageName)
        val result = ProgramStart.follow(back)
        assertEquals(HandleShareResultActivity::class.java, result.javaClass)
        assertEquals(app.getString(R.string.video_share_success, app.getString(R.string.jalvofen)), ShadowToast.getTextOfLatestToast())
    }

    /** The platform's share bundle reports each material that the edit uses once, under its kind. */
    @Test
    fun shareBundleReportsEachFilterOnce() {
        val model = MediaModel(filterModels = listOf(FilterModel(lut = LutFilterModel(materialId = "lut1"))))

        val reportData = ShareBundleBuilder(model, RuntimeEnvironment.getApplication(), "").collectAndBuild().getString("report_data")!!

        assertTrue(reportData, reportData.contains("\"filter\":[\"lut1\"]"))
    }

    /** The export report flags a clip whose definition was adjusted with "1", as it flags every other adjustment. */
    @Test
    fun exportReportFlagsAnAdjustedDefinition() {
        val clip = MediaClip(filter = FilterModel(color = ColorFilterModel(highlightShadow = 0.5f)))

        val reportData = MediaModel(mediaClips = listOf(clip)).toReportData("", "0", "", "")

        assertEquals("1", reportData["is_filter_adjust_definition"])
    }

    /**
     * The debug project pack: a long press on export zips the model, the files that it names and the day's log,
     * and hands the zip to ACTION_SEND.
     */
    @Test
    fun longPressOnExportPacksTheProjectForSending() {
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val editor = openEditorOnTwoPictures(File(Environment.getExternalStorageDirectory(), "DCIM/Camera"))
        val title = editor.supportFragmentManager.findFragmentById(R.id.title_container)!!
        ExportPanelBinding.bind(title.requireView()).btnExport.performLongClick()

        val send = backend.awaitStartedActivity(app, 10000)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/zip", send.type)
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The zip that the shared address names (read as a file: the host's content streams can't be closed on JDK 17).
        val names = ZipInputStream(File(app.externalCacheDir, stream.lastPathSegment!!).inputStream()).use { zip ->
            generateSequence { zip.nextEntry }.map { it.name }.toList()
        }
        assertTrue(names.toString(), names.containsAll(listOf("MediaModel.json", "Mapping.json", "DCIM/Camera/pic1.png", "DCIM/Camera/pic2.png")))
    }

    /** With the render test service available, a long press on export goes through it, and its result closes the loading dialog. */
    @Test
    fun longPressExportThroughTheTestServiceClosesItsDialog() {
        backend.useTestService(ExportService::class.java, object : ExportService {
            override fun onCreate() {}
            override fun initialize(context: Context, appId: String) {}
            override fun isAvailable() = true
            override suspend fun exportMedia(
                srcPath: String, duration: Long, mediaModel: MediaModel, renderModel: RenderModel,
                exportParams: ExportService.ExportParams
            ) = exportParams.onSuccess("render.zip")
        })
        try {
            val editor = openEditorOnTwoPictures(RuntimeEnvironment.getApplication().cacheDir)
            val title = editor.supportFragmentManager.findFragmentById(R.id.title_container)!!
            ExportPanelBinding.bind(title.requireView()).btnExport.performLongClick()
            val dialog = ShadowDialog.getLatestDialog()!!
            assertTrue(dialog.isShowing)
            // The export runs on the default dispatcher; the dialog is dismissed through the main looper.
            val looper = shadowOf(Looper.getMainLooper())
            for (i in 0 until 100) {
                if (!dialog.isShowing) break
                Thread.sleep(20)
                looper.idle()
            }
            assertFalse(dialog.isShowing)
        } finally {
            Router.unregisterService(ExportService::class.java)
        }
    }

    /** A packed project taken in again on the same device leaves a picture changed since then as it is now. */
    @Test
    fun aPackedProjectTakenInAgainKeepsThePictureAsItIsNow() {
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val picture = File(Environment.getExternalStorageDirectory(), "DCIM/Camera/cover.png")
        picture.parentFile!!.mkdirs()
        picture.writeText("first")
        val packer = PackerServiceImpl()
        var zip = ""
        runBlocking {
            packer.processMedia(
                MediaModel(uuid = "packed1", name = "旅行", coverInfo = CoverInfo(path = picture.path)),
                object : MediaProcessingService.ProcessingCallback {
                    override fun onSuccess(message: String) { zip = message }
                    override fun onError(message: String) {}
                }
            )
        }
        picture.writeText("second")

        // The draft is saved to the database, which the main thread may not touch.
        runBlocking(Dispatchers.IO) { packer.unpack(app, Uri.fromFile(File(zip))) }

        assertEquals("second", picture.readText())
    }

    /** Opens the editor on two pictures in [dir] as the picker hands them on. */
    private fun openEditorOnTwoPictures(dir: File): EditActivity {
        val app = RuntimeEnvironment.getApplication()
        // The light SDK's libraries, downloaded from LocalBackend as the editor and the export ask for them.
        LocalBackend.start()
        val png = backend.ONE_PIXEL_PNG
        dir.mkdirs()
        val media = ArrayList((1..2).map { i ->
            val file = File(dir, "pic$i.png").apply { writeBytes(png) }
            MediaData(type = 1, width = 720, height = 1280, mediaPath = file.path)
        })
        val intent = Intent(app, EditActivity::class.java).putExtra("media_list", media)
        val activity = Robolectric.buildActivity(EditActivity::class.java, intent).also { editors += it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Opens the editor on two pictures and exports them until the panel shows the result. */
    private fun exportTwoPictures(): ExportBinding {
        val activity = openEditorOnTwoPictures(RuntimeEnvironment.getApplication().cacheDir)
        val looper = shadowOf(Looper.getMainLooper())

        val title = activity.supportFragmentManager.findFragmentById(R.id.title_container)!!
        ExportPanelBinding.bind(title.requireView()).btnExport.performClick()
        // The export runs on the coroutine dispatchers and the exporter on the main looper.
        var panel: ExportBinding? = null
        for (i in 0 until 200) {
            panel = activity.supportFragmentManager.fragments.filterIsInstance<EditExportFragment>()
                .firstOrNull()?.view?.let { ExportBinding.bind(it) }
            if (panel?.btnExportFinish?.visibility == View.VISIBLE) break
            Thread.sleep(20)
            looper.idleFor(Duration.ofMillis(100))
        }
        return panel!!
    }
}
