package com.tencent.videocut.report.helper

import android.app.Activity
import android.view.View
import app.report7.ElementReporter
import app.report7.ReportListener

/**
 * Element and event reports through the element reporter.
 */
object ReportHelper {

    fun report(
        view: View,
        elementId: String,
        identifier: String = "",
        params: Map<String, String> = emptyMap(),
        paramProvider: ReportListener? = null
    ) {
        ElementReporter.reportElement(view, elementId, identifier, params, paramProvider = paramProvider)
    }

    /**
     * Like report, but the view's clicks are not reported: only its exposure.
     */
    fun reportExposure(
        view: View,
        elementId: String,
        identifier: String = "",
        params: Map<String, String> = emptyMap(),
        paramProvider: ReportListener? = null
    ) {
        ElementReporter.reportElement(view, elementId, identifier, params, needClick = false, paramProvider = paramProvider)
    }

    /**
     * Turns on element reporting (exposure and clicks) for the views of [activity].
     */
    fun attach(activity: Activity) {
        ElementReporter.enableActivityReport(activity)
    }

    fun reportEvent(eventId: String, params: Map<String, String>) {
        ElementReporter.reportCustomEvent(eventId, params)
    }
}
