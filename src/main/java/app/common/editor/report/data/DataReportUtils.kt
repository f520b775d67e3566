package app.common.editor.report.data

import app.report7.ElementReporter

/**
 * Data events (an event id and its parameters) sent through the element reporter.
 */
object DataReportUtils {
    fun report(eventId: String, params: Map<String, String>) {
        ElementReporter.reportEvent(eventId, params)
    }
}
