package app.cut.report

import android.view.View
import app.report7.ElementReporter

object CutActionReporter {
    fun reportTemplateClick(view: View, elementId: String, actionId: String, index: Int, templateId: String) {
        ElementReporter.ReportHelper.report(
            view = view,
            eid = elementId,
            params = mapOf(
                "action_id" to actionId,
                "num" to (index + 1).toString(),
                "mode_id" to templateId
            )
        )
    }
}
