package app.normerel.report

import android.view.View
import app.report7.ElementReporter
import app.report7.reportClickEvent
import app.report7.reportExposureEvent

/**
 * Reports of one view, through the element reporter: its element id and params, its clicks and
 * exposures, or the view as a page.
 */
object ViewReporter {

    fun report(view: View, element: String, params: Map<String, String> = emptyMap()) {
        ElementReporter.reportElement(view, element, params = params)
    }

    fun reportClickEvent(view: View, elementId: String, params: Map<String, String>) {
        view.reportClickEvent(elementId, params)
    }

    fun reportExposure(view: View, elementId: String, params: Map<String, String>) {
        view.reportExposureEvent(elementId, params, true)
    }

    fun reportView(view: View, pageId: String, params: Map<String, String>) {
        ElementReporter.reportPageView(view, pageId, params)
    }
}
