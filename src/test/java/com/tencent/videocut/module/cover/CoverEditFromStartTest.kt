package com.tencent.videocut.module.cover

import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import app.draft.db.DraftContent
import app.edit.effect.EditPaths
import app.draft.db.DraftService
import app.media.factory.MediaModelFactory
import app.res4.MediaData
import app.util.AssetCopier
import com.tencent.tav.router.core.Router
import com.tencent.vcut.R
import com.tencent.videocut.ProgramStart
import com.tencent.videocut.base.edit.EditResourceImporter
import com.tencent.videocut.data.DraftType
import com.tencent.videocut.model.CoverInfo
import com.tencent.videocut.model.CoverSourceType
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.module.cover.preview.PreviewProgressRepository
import com.tencent.videocut.module.cover.text.TextStickerPanelFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration

/**
 * The cover editor from the program's start (a later start, the policy agreed): `tvc://cover_edit` with a saved
 * two-picture edit. A drag on the frame strip chooses a frame, "add text" puts a title on it, and "finish" hands the
 * edit back with that frame's time, the title and the saved cover picture as its cover.
 */
@RunWith(RobolectricTestRunner::class)
class CoverEditFromStartTest {

    @Test
    fun chosenFrameAndTitleBecomeTheCover() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("privacy_policy", 0).edit().putBoolean("agreed", true).commit()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 50_000, 50_000)
        // Android copies the bundled assets (the default text, sticker_res/main.pag) at the first start after an
        // install; Robolectric's package has no install time (lastUpdateTime 0), which copyAssetsOnce reads as done.
        AssetCopier.copyAssets(app, "sticker_res", EditResourceImporter.getResourceDir())
        // The default text is read where EditPaths first placed it: the files of the first app in this JVM.
        AssetCopier.copyAssets(app, "sticker_res", File(EditPaths.mainPagPath).parentFile!!.parent!!)
        val png = backend.ONE_PIXEL_PNG
        val media = (1..2).map { i ->
            MediaData(type = 1, width = 720, height = 1280, mediaPath = File(app.cacheDir, "p$i.png").apply { writeBytes(png) }.path)
        }
        val model = MediaModelFactory.createMediaModel(media).copy(uuid = "d1", name = "trip", coverInfo = CoverInfo())
        runBlocking(Dispatchers.IO) {
            Router.getService(DraftService::class.java).saveDraft("u1", DraftContent(DraftType.TYPE_VIDEO_EDIT, model))
        }
        Router.build("tvc://cover_edit").withLargeParcelable("extra_media_model", model).navigate(app)
        val page = ProgramStart.follow(backend.awaitStartedActivity(app)!!) as CoverEditActivity
        val looper = shadowOf(Looper.getMainLooper())
        // Buttons drop taps within 500 ms of the start.
        looper.idleFor(Duration.ofSeconds(1))

        // A drag to the left on the frame strip moves to a later frame.
        val strip = page.findViewById<View>(R.id.view_scale_layout)
        listOf(MotionEvent.ACTION_DOWN to 600f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 300f)
            .forEach { (action, x) -> strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0)) }
        val frame = PreviewProgressRepository.instance.seekProgress.value!!
        assertTrue(frame > 0)

        page.findViewById<View>(R.id.add_text).performClick()
        looper.idleFor(Duration.ofSeconds(1))
        val panel = page.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<TextStickerPanelFragment>().single()
        panel.multiEditText.editText.setText("Summer")
        page.findViewById<View>(R.id.iv_confirm).performClick()
        looper.idleFor(Duration.ofSeconds(1))
        page.findViewById<View>(R.id.cover_edit_finish).performClick()
        val end = System.currentTimeMillis() + 10_000
        while (!page.isFinishing && System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        val cover = shadowOf(page).resultIntent.getParcelableExtra<MediaModel>("extra_media_model")!!.coverInfo!!
        assertEquals(frame, cover.timeAt)
        assertEquals(CoverSourceType.FROM_VIDEO_FRAME, cover.type)
        assertEquals(listOf("Summer"), cover.stickers.flatMap { sticker -> sticker.textItems.map { it.text } })
        assertTrue(File(cover.path).length() > 0)
    }
}
