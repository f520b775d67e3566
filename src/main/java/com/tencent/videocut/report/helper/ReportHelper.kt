package com.tencent.videocut.report.helper

import android.app.Activity
import android.app.Dialog
import android.view.View
import app.report7.ElementReporter
import app.report7.ReportListener
import androidx.fragment.app.Fragment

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

    /** Reports the views of [dialog] as a page of their own. */
    fun registerDialog(dialog: Dialog) {
        ElementReporter.bindDialogPage(dialog)
    }

    /** Reports the views of [fragment] (a dialog fragment too) as a page of their own. */
    fun registerDialogFragment(fragment: Fragment) {
        ElementReporter.bindFragmentPage(fragment)
    }

    fun reportEvent(eventId: String, params: Map<String, String>) {
        ElementReporter.reportCustomEvent(eventId, params)
    }
}
