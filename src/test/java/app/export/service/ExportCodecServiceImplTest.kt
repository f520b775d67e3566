package app.export.service

import android.app.Application
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.stub.RouterMapping_edit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Export settings ask the codec service for a frame rate and resolution level that the device can encode. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExportCodecServiceImplTest {

    @Test
    fun withoutAHardwareCoderTheExportFallsToTheLowestLevelAtTheTopFrameRate() {
        Router.init(RuntimeEnvironment.getApplication())
        RouterMapping_edit.map()
        val service = Router.getService(ExportCodecService::class.java)

        // The test device has no hardware AVC coder: 60 fps at 4K drops through 50, 30 and 24 fps,
        // then a level at a time back from 60 fps, down to level 100, which needs no check.
        assertEquals(60 to 100, service.findSupportedSize(60, 500))
        assertEquals(30 to 100, service.findSupportedSize(30, 100))
    }
}
