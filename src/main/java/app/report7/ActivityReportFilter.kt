/*
 * Declines every activity, including a null one, by always returning false.
 */
package app.report7

import android.app.Activity
import video.report.api.filter.ActivityFilter

class ActivityReportFilter : ActivityFilter {

    override fun shouldReport(activity: Activity?): Boolean {
        return false
    }
}
