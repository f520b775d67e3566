/*
 * Checks that a custom event reported through ElementReporter takes its "pgid" parameter from the
 * report context and not from the caller's map. After resetReportContext the value is
 * "vr_page_none", and after setPageId it is that page id, while other parameters pass through
 * unchanged.
 */
package app.report7

import org.junit.Assert.assertEquals
import org.junit.Test
import video.report.api.VideoReportApi
import video.report.api.manager.PolicyManager

class ElementReporterCustomEventTest {

    @Test
    fun customEventCarriesTheCurrentPageIdOrVrPageNone() {
        VideoReportApi.resetReportContext()
        ElementReporter.reportCustomEvent("download_start", mapOf("pgid" to "old", "mode_id" to "7"))
        VideoReportApi.setPageId(Any(), "10100002")
        ElementReporter.reportCustomEvent("download_end", mapOf("mode_id" to "7"))

        // The last two recorded events, in the order they were reported.
        val (start, end) = PolicyManager.getInstance().reportedEvents.takeLast(2)
        assertEquals("download_start", start.eventId)
        assertEquals(mapOf("pgid" to "vr_page_none", "mode_id" to "7"), start.params)
        assertEquals(mapOf("pgid" to "10100002", "mode_id" to "7"), end.params)
    }
}
