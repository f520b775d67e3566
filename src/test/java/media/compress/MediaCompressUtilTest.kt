/*
 * Checks under Robolectric that compressing a 1920x1080 video toward 1280x720 writes a target
 * whose content records a 30 fps export. The setup points Router at the test application and fakes
 * a mounted external storage with free space. The test then calls compressVideo, drains the main
 * looper so that queued callbacks run, and reads the target file inside onSuccess.
 */
package media.compress

import android.app.Application
import android.os.Environment
import android.os.Looper
import android.util.Size
import app.core.render.RenderHelper
import app.res4.MediaData
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.rendermodel.RenderModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/** A video that needs compression is exported again into the media cache. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaCompressUtilTest {

    @Before
    fun setUp() {
        Router.init(RuntimeEnvironment.getApplication())
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // The volume has 100,000 blocks in all, with 50,000 free and 50,000 available, so StatFs
        // reports half of it as free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 50_000, 50_000)
    }

    @After
    fun tearDown() {
        // Router is a static entry point, so services registered during one test are dropped here
        // before the next test starts.
        Router.unregisterAllService()
    }

    @Test
    fun aVideoIsExportedAtThirtyFramesPerSecond() {
        val video = File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4").apply { writeText("frames") }
        var written: String? = null
        MediaCompressUtil.compressVideo(
            MediaData(type = 0, width = 1920, height = 1080, mediaPath = video.path), Size(1280, 720),
            RenderHelper.createExporter(RenderModel()),
            object : MediaCompressUtil.CompressCallback {
                override fun onProgress(progress: Float) {}
                override fun onSuccess(targetPath: String) { written = File(targetPath).readText() }
                override fun onFailed(errorCode: Int, errorMsg: String) {}
                override fun onCancel() {}
            },
        )
        // Runs every task queued on the main looper, so callbacks posted there have set written
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle()

        // The trailing space keeps a value such as fps=300 from matching. If onSuccess never ran,
        // written!! throws instead of failing the assertion.
        assertTrue(written, written!!.contains("fps=30 "))
    }
}
