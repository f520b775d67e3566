package com.tencent.videocut.module.contribute.main

import android.Manifest
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.device.service.NetworkService
import app.edit.core2.EmptyAction
import app.edit.core2.MainThreadStore
import app.res.anim2.applyActionToResult
import app.draft.db.DraftContent
import app.draft.db.DraftService
import app.media.factory.MediaModelFactory
import app.res4.MediaData
import app.util.lastGlobalClickTime
import backend.LocalBackend
import com.google.gson.JsonParser
import com.tencent.libui.widget.MultiEditText
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.eSlotType
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail
import com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq
import com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostRsp
import com.tencent.vcut.R
import com.tencent.videocut.ProgramStart
import com.tencent.videocut.base.interfaces.NetworkEnv
import com.tencent.videocut.data.DraftType
import com.tencent.videocut.module.contribute.main.contributetask.ContributeTaskAbstract
import com.tencent.videocut.module.contribute.quaverio.PublishStatus
import com.tencent.videocut.module.contribute.quaverio.TemplatePageType
import com.tencent.videocut.template.Template
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowStatFs
import template.contribute.state.ContributeState
import template.contribute.state.TemplateContributeState
import java.io.File
import java.time.Duration
import java.util.zip.ZipInputStream

/**
 * Publishing a template from the program's start: `tvc://contribute_activity` with the saved draft and its exported
 * video, as the export page opens it. Material lock → the clip's description → title and description → cover → publish; the
 * tasks (compress, uploads of the video, the picture, the cover and the template zip) run against LocalBackend and
 * the post ends on the success state; a cover upload that fails shows the failure state.
 */
@RunWith(RobolectricTestRunner::class)
class PublishTemplateTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        LocalBackend.start()
        // The app set its gateway at its start: point it at the backend.
        Router.getService(NetworkService::class.java).setEnv(NetworkEnv.ENV_OFFICIAL)
        app.getSharedPreferences("privacy_policy", 0).edit().putBoolean("agreed", true).commit()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 50_000, 50_000)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The buttons drop taps within 500 ms of the last tap anywhere; the last test's taps came at a later clock.
        lastGlobalClickTime = 0L
    }

    @After
    fun tearDown() {
        LocalBackend.clear()
        LocalBackend.stop()
    }

    @Test
    fun publishingRunsEveryTaskAndEndsOnTheSuccessPage() {
        val (page, viewModel) = openPublishing()

        until { status(viewModel) == PublishStatus.PUBLISH_SUCCESS }
        assertEquals(
            setOf("CompressVideoTask", "UploadVideoTask", "UploadImageTask", "UploadCoverTask", "UploadZipFileTask"),
            viewModel.getTasks().map { it.javaClass.simpleName }.toSet()
        )
        assertEquals(emptyList<Any>(), viewModel.getTasks().filter {
            (it as ContributeTaskAbstract<*>).getState() != ContributeTaskAbstract.TaskState.SUCCESS
        })
        // The exported video, the picture, the cover and the template zip.
        assertEquals(4, LocalBackend.uploaded.size)
        // The uploaded template: its clip, left unlocked, is one that users replace.
        val zip = LocalBackend.uploaded.entries.single { it.key.endsWith(".zip") }.value
        val json = ZipInputStream(zip.inputStream()).use { it.nextEntry; it.readBytes().decodeToString() }
        assertEquals(true, JsonParser.parseString(json).asJsonObject.getAsJsonObject("resource").getAsJsonArray("mediaItems")
            .single().asJsonObject.getAsJsonObject("mediaResource")["isReplaceable"].asBoolean)
        assertEquals(app.getString(R.string.publishing_success), (shown(page, R.id.tv_publish_status) as TextView).text)
        // "Finish" saves the draft and goes to the author's contributions on home.
        while (shadowOf(app).nextStartedActivity != null) Unit
        tap(page, R.id.btn_start_publish)
        val home = backend.awaitStartedActivity(app)!!
        assertEquals("com.tencent.videocut.home.HomeActivity", home.component?.className)
        assertEquals("mine" to "myContribution", home.getStringExtra("tab_id") to home.getStringExtra("home_target_sub_page"))
    }

    @Test
    fun aFailingCoverUploadShowsTheFailureState() {
        val (page, viewModel) = openPublishing(uploadsFail = true)

        until { status(viewModel) == PublishStatus.PUBLISH_FAIL }
        assertEquals(app.getString(R.string.publishing_fail), (shown(page, R.id.tv_publish_status) as TextView).text)
        assertEquals(app.getString(R.string.retry_publish_template), (shown(page, R.id.btn_start_publish) as TextView).text)
        assertFalse("tvc.TemplatePost" in LocalBackend.received)
    }

    /** The recorded video's path in the contribute state stays there when a later action is reduced. */
    @Test
    fun theRecordedVideoPathOutlivesLaterActions() {
        val store = MainThreadStore(::applyActionToResult,
            ContributeState(Template(), TemplateContributeState(videoPath = "/rec.mp4")))
        store.dispatch(EmptyAction())
        assertEquals("/rec.mp4", store.state.templateContributeState.videoPath)
    }

    /** Opens the publish route with a one-picture draft, fills the pages and taps publish. */
    private fun openPublishing(uploadsFail: Boolean = false): Pair<ContributeActivity, ContributeViewModel> {
        val png = backend.ONE_PIXEL_PNG
        val picture = File(app.cacheDir, "pic.png").apply { writeBytes(png) }
        val video = File(app.cacheDir, "exported.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        mapOf(
            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "720",
            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "1280",
            MediaMetadataRetriever.METADATA_KEY_DURATION to "3000"
        ).forEach { (key, value) -> ShadowMediaMetadataRetriever.addMetadata(video.path, key, value) }
        val model = MediaModelFactory.createMediaModel(
            listOf(MediaData(type = 1, width = 720, height = 1280, mediaPath = picture.path))
        ).copy(uuid = "d1", name = "trip")
        runBlocking(Dispatchers.IO) {
            Router.getService(DraftService::class.java).saveDraft("u1", DraftContent(DraftType.TYPE_VIDEO_EDIT, model))
        }

        val uri = Uri.parse("tvc://contribute_activity?draft_id=d1&exported_video_path=" + Uri.encode(video.path))
        val page = ProgramStart.follow(Intent(Intent.ACTION_VIEW, uri).setPackage(app.packageName)) as ContributeActivity
        val viewModel = ViewModelProvider(page)[ContributeViewModel::class.java]
        tap(page, R.id.btn_lock_go_next)
        // The clip's item on the description page opens the input; the confirmed text shows in the list.
        tap(page, R.id.ll_description_container)
        ShadowDialog.getLatestDialog().findViewById<MultiEditText>(R.id.met_text_sticker_input).editText.setText("Sea")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Sea", (shown(page, R.id.tv_description) as TextView).text.toString())
        tap(page, R.id.btn_description_go_next)
        (shown(page, R.id.ed_input_title) as EditText).setText("Trip")
        (shown(page, R.id.ed_input_desc) as EditText).setText("Sea and hills")
        // The info page makes a first cover from the video's frame; the cover page makes the chosen one.
        until { coverPath(viewModel).isNotEmpty() }
        tap(page, R.id.ll_edit_cover)
        val firstCover = coverPath(viewModel)
        tap(page, R.id.btn_cover_go_next)
        until { coverPath(viewModel) != firstCover && page(viewModel) == TemplatePageType.TEMPLATE_INFO_SETTING }
        until { viewModel.getTasks().size == 3 && viewModel.getTasks().all { (it as ContributeTaskAbstract<*>).getState() == ContributeTaskAbstract.TaskState.SUCCESS } }
        // The post carries the title, the description and the clip's slot with its description.
        val slotId = viewModel.getState { it.template.resource!!.mediaItems.single().mediaResource!!.identifier }
        LocalBackend.hold("tvc.TemplatePost", TemplatePostRsp.getDefaultInstance(), TemplatePostReq.newBuilder()
            .setTitle("Trip").setDesc("Sea and hills").addSlotInfo(stSlotDetail.newBuilder().setSlotID(slotId)
                .setSlotType(eSlotType.eSlotType_eImage.ordinal).setDesc("Sea")).build())
        if (uploadsFail) {
            // The backend goes away: the uploads that start now (the cover's) can't reach it.
            val uploadUrl = System.getProperty(LocalBackend.UPLOAD_URL_PROPERTY)
            LocalBackend.stop()
            System.setProperty(LocalBackend.UPLOAD_URL_PROPERTY, uploadUrl)
        }
        tap(page, R.id.btn_start_publish)
        return page to viewModel
    }

    private fun status(viewModel: ContributeViewModel) =
        viewModel.getState { it.templateContributeState.templatePublishState.publishStatus }

    private fun coverPath(viewModel: ContributeViewModel) =
        viewModel.getState { it.templateContributeState.templatePublishState.finalCoverPath }

    private fun page(viewModel: ContributeViewModel) = viewModel.getState { it.templateContributeState.page }

    /** The shown view [id] of [page] (the pages are stacked, several hold a view of the same id). */
    private fun shown(page: ContributeActivity, id: Int): View {
        fun find(view: View): View? {
            if (view.id == id && view.isShown) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        return find(page.window.decorView) ?: error("no shown view ${page.resources.getResourceEntryName(id)}")
    }

    private fun tap(page: ContributeActivity, id: Int) {
        // Buttons drop taps within 500 ms of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shown(page, id).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
