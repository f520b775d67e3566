package app.shared.editor.picker.report

import android.view.View
import app.report7.ElementReporter
import app.report7.ReportListener

/**
 * Report bindings of the video-to-text page: each button reports its click with the page's
 * params read from the provider at report time; the container reports its exposure.
 */
object ReportBinder {
    fun bindTts(view: View, provider: ReportListener) {
        ElementReporter.report(view, "go_tts", params = mapOf("action_id" to "1000002"), listener = provider)
    }

    fun bindRecord(view: View, provider: ReportListener) {
        ElementReporter.report(view, "go_record", params = mapOf("action_id" to "1000002"), listener = provider)
    }

    fun bindClose(view: View, provider: ReportListener) {
        ElementReporter.report(view, "close", params = mapOf("action_id" to "1000001"), listener = provider)
    }

    fun bindCopy(view: View, provider: ReportListener) {
        ElementReporter.report(view, "copy", params = mapOf("action_id" to "1000001"), listener = provider)
    }

    fun bindContainer(view: View) {
        ElementReporter.report(view, "video_to_text", isClick = false)
    }
}
