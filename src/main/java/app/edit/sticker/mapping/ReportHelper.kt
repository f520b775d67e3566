/*
 * Sends click-report events for a view: a caller-supplied element id goes through ElementReporter,
 * and the fixed image-quality element goes through ViewReporter, each with its own fixed action
 * id.
 */
package app.edit.sticker.mapping

import android.view.View
import app.report7.ElementReporter
import app.normerel.report.ViewReporter

object ReportHelper {
    fun reportElementClick(view: View, elementId: String) {
        ElementReporter.report(
            view = view,
            element = elementId,
            params = mapOf("action_id" to "1000001")
        )
    }

    fun reportImageQualityClick(view: View) {
        ViewReporter.report(
            view = view,
            element = "image_quality_filter",
            params = mapOf("action_id" to "1000002")
        )
    }
}
