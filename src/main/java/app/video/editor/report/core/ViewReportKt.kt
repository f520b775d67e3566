package app.video.editor.report.core

import android.view.View
import app.report7.ElementReporter

/**
 * Reports this view as element [eid] with [params] through the element reporter.
 */
fun View.reportView(eid: String, params: Map<String, String>) {
    ElementReporter.report(this, eid, params = params)
}
