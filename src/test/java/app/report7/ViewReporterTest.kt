/*
 * Shows a GONE view through the setVisibleAndTriggerReport extension, then checks that the view
 * becomes VISIBLE and that the report API returns a node for it, so the view stays registered for
 * reports.
 */
package app.report7

import android.app.Application
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import video.report.api.VideoReportApi

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewReporterTest {

    @Test
    fun showingAViewThroughTheReportHelperKeepsItRegisteredForReports() {
        val view = View(RuntimeEnvironment.getApplication())
        // Starting from GONE makes the helper change the visibility for real.
        view.visibility = View.GONE

        view.setVisibleAndTriggerReport(View.VISIBLE)

        assertEquals(View.VISIBLE, view.visibility)
        assertNotNull(VideoReportApi.getViewNode(view))
    }
}
