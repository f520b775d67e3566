/*
 * Passes each event key, params and app key straight to BeaconReportHelper.reportEvent and returns
 * its result unchanged.
 */
package app.report7

import com.tencent.videocut.base.report.IDtDataCallback
import com.tencent.videocut.report.beaconreport.BeaconReportHelper

class LaunchListener : IDtDataCallback {
    override fun dtReport(eventKey: String, params: Map<String, String>?, appKey: String): Boolean {
        return BeaconReportHelper.reportEvent(eventKey, params, appKey)
    }
}
