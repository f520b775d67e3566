/*
 * Drives QRCodeScanActivity by passing a scanned string straight to its ScanCodeView's
 * onCodeFound, then checks what happens. A tvc template detail link starts TemplateDetailActivity
 * with review 1 and shows no toast. An https link starts nothing and shows the qr_code_cant_use
 * toast. setUp maps the community module's routes so the tvc link can resolve; tearDown
 * unregisters every router service.
 */
package com.tencent.videocut.scan

import android.app.Application
import android.os.Looper
import com.tencent.scanlib.ui.ScanCodeView
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.stub.RouterMapping_community
import com.tencent.vcut.R
import com.tencent.videocut.module.community.TemplateDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QRCodeScanActivityTest {

    @Before
    fun setUp() {
        Router.init(RuntimeEnvironment.getApplication())
        // Maps the community module's routes so the tvc template link can resolve to
        // TemplateDetailActivity.
        RouterMapping_community.map()
    }

    @After
    fun tearDown() {
        Router.unregisterAllService()
    }

    /**
     * Builds a fresh activity on each call and reports onCodeFound's result. Idling the main
     * looper afterwards runs whatever the scan posted, such as the navigation or the toast.
     */
    private fun scan(content: String): Boolean {
        val activity = Robolectric.buildActivity(QRCodeScanActivity::class.java).setup().get()
        val found = activity.findViewById<ScanCodeView>(R.id.scan_view)!!.onCodeFound(content)
        shadowOf(Looper.getMainLooper()).idle()
        return found
    }

    @Test
    fun templateDetailLinkOpensTemplateDetail() {
        // Both tests expect true, so the return value says the code was taken, not whether the
        // link was accepted.
        assertTrue(scan("tvc://template/detail?template_id=42"))

        val started = backend.awaitStartedActivity(RuntimeEnvironment.getApplication())!!
        assertEquals(TemplateDetailActivity::class.java.name, started.component?.className)
        // Defaults to 0 when the extra is absent, so 1 proves the scan set review explicitly.
        assertEquals(1, started.getIntExtra("review", 0))
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun otherLinkIsRefusedWithTheAppsMessage() {
        assertTrue(scan("https://www.example.com/template/detail?template_id=42"))

        // nextStartedActivity is null, so nothing was started for the refused link.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.qr_code_cant_use),
            ShadowToast.getTextOfLatestToast()
        )
    }
}
