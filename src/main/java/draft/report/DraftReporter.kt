/*
 * Reports draft item and mode draft clicks through ElementReporter with a shared action id.
 */
package draft.report

import android.view.View
import app.report7.ElementReporter

object DraftReporter {

    fun reportDraftItemClick(view: View, index: Int, identifier: String) {
        // Zero-based index becomes a one-based num, so index 0 reports 1.
        ElementReporter.report(view, "video_draft", identifier,
            mapOf("action_id" to "1000002", "num" to "${index + 1}"))
    }

    fun reportModeDraftClick(view: View, modeId: String) {
        ElementReporter.report(view, "mode_draft", params = mapOf("action_id" to "1000002", "mode_id" to modeId))
    }
}
