/*
 * Sends element reports through ElementReporter with a fixed action_id parameter. The publish mode
 * and reportElementAction send 1000002, while the video frame and photo import modes send 1000001.
 * Only reportElementAction passes an identifier and an optional listener.
 */
package contribute.report.switchmap

import android.view.View
import app.report7.ElementReporter
import app.report7.ReportListener

object ExportReporter {

    fun reportElementAction(view: View, elementId: String, identifier: String, listener: ReportListener? = null) {
        val extraData = mapOf("action_id" to "1000002")
        ElementReporter.report(view, elementId, identifier, extraData, listener = listener)
    }

    fun reportPublishMode(view: View) {
        val elementId = "video_export_mode_publish"
        val extraData = mapOf("action_id" to "1000002")
        ElementReporter.report(view, elementId, params = extraData)
    }

    fun reportVideoFrameMode(view: View) {
        val elementId = "video_export_mode_videoframe"
        val extraData = mapOf("action_id" to "1000001")
        ElementReporter.report(view, elementId, params = extraData)
    }

    fun reportPhotoImportMode(view: View) {
        val elementId = "video_export_mode_photoimport"
        val extraData = mapOf("action_id" to "1000001")
        ElementReporter.report(view, elementId, params = extraData)
    }
}
