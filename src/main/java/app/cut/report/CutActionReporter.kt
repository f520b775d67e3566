/*
 * Sends a template-click report through ReportHelper for a view, with the action id, a one-based
 * position and the template id.
 */
package app.cut.report

import android.view.View
import com.tencent.videocut.report.helper.ReportHelper

object CutActionReporter {
    fun reportTemplateClick(view: View, elementId: String, actionId: String, index: Int, templateId: String) {
        ReportHelper.report(
            view = view,
            elementId = elementId,
            params = mapOf(
                "action_id" to actionId,
                "num" to (index + 1).toString(),
                "mode_id" to templateId
            )
        )
    }
}
