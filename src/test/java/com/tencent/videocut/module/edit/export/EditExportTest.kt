package com.tencent.videocut.module.edit.export

import android.content.Intent
import android.os.Looper
import android.view.View
import app.core.render.RenderHelper
import app.media.factory.MediaFilePaths
import app.res4.MediaData
import app.ui.binding2.ExportBinding
import app.ui.binding4.ExportPanelBinding
import com.tencent.vcut.R
import com.tencent.videocut.module.edit.main.EditActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.Base64

/**
 * The editor's export of a two-picture edit: the title bar's export opens the export panel, whose
 * exporter runs from start to completion and leaves the video file; the panel then shows the
 * completed state.
 */
@RunWith(RobolectricTestRunner::class)
class EditExportTest {
    // Editors left running keep observing the shared PlayerProgressRepository in later tests.
    private val editors = ArrayList<AutoCloseable>()

    @After
    fun closeEditors() = editors.forEach { it.close() }


    @Test
    fun exportOfTwoClipsCompletesAndLeavesItsFile() {
        val app = RuntimeEnvironment.getApplication()
        // A 1x1 PNG.
        val png = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="
        )
        val media = ArrayList((1..2).map { i ->
            val file = File(app.cacheDir, "pic$i.png").apply { writeBytes(png) }
            MediaData(type = 1, width = 720, height = 1280, mediaPath = file.path)
        })
        val intent = Intent(app, EditActivity::class.java).putExtra("media_list", media)
        val activity = Robolectric.buildActivity(EditActivity::class.java, intent).also { editors += it }.setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        // The light SDK's libraries count as installed (what its resource download ends with).
        RenderHelper.registerLibs(emptyList())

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

        assertEquals(View.VISIBLE, panel!!.btnExportFinish.visibility)
        assertEquals(View.VISIBLE, panel!!.llShareGroup.visibility)
        val videos = MediaFilePaths.getOutputDir(app).listFiles { f -> f.name.startsWith("tc_") && f.name.endsWith(".mp4") }
        assertTrue(videos!!.single().length() > 0)
    }
}
