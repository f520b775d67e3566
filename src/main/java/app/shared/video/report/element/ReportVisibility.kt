package app.shared.video.report.element

import android.view.View
import app.report7.ElementReporter

/**
 * Sets the view's visibility and registers the view with the element reporter again, so that its
 * exposure follows what is shown.
 */
fun View.setReportVisibility(visibility: Int) {
    this.visibility = visibility
    ElementReporter.refreshView(this)
}
