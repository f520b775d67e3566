package app.report7

import android.view.View

/**
 * 设置可见性并触发上报
 *
 * @param visibility
 */
fun View.setVisibleAndTriggerReport(visibility: Int) {
    this.visibility = visibility
    // After the visibility change, the view is registered again, so its reports are triggered anew.
    ElementReporter.refreshView(this)
}

fun View.reportClickEvent(elementId: String, params: Map<String, String>) {
    val reportParams = params.toMutableMap()
    // eid is written last, so it overrides any "eid" already in params.
    reportParams["eid"] = elementId
    ElementReporter.reportEventWithView("dt_clck", this, reportParams)
}

fun View.reportExposureEvent(elementId: String, params: Map<String, String>, isStart: Boolean) {
    // true sends "dt_imp" and false sends "dt_imp_end"; params otherwise match.
    val event = if (isStart) {
        "dt_imp"
    } else {
        "dt_imp_end"
    }
    val reportParams = params.toMutableMap()
    reportParams["eid"] = elementId
    ElementReporter.reportEventWithView(event, this, reportParams)
}
