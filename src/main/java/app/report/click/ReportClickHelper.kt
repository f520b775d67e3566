/*
 * Click reporting for video elements. Each method forwards the clicked view to ElementReporter
 * with a fixed element id, while reportElement lets the caller supply the id.
 */
package app.report.click

import android.view.View
import app.report7.ElementReporter

// 上报点击
object ReportClickHelper {

    fun reportVideoCut(view: View) {
        // Element ids are fixed strings here. To report another element without adding a method,
        // use reportElement.
        ElementReporter.report(
            view,
            "video_cut",
            params = mapOf("action_id" to "1000002")
        )
    }

    fun reportRecordPrompt(view: View) {
        ElementReporter.report(
            view,
            "video_recordprompt",
            params = mapOf("action_id" to "1000002")
        )
    }
    
    fun reportTextRead(view: View) {
        ElementReporter.report(
            view,
            "video_textread",
            params = mapOf("action_id" to "1000002")
        )
    }

    /**
     * All send the same action_id.
     */
    fun reportElement(view: View, elementId: String)  {
        ElementReporter.report(
            view,
            elementId,
            params = mapOf("action_id" to "1000002")
        )
    }
}
