package app.normerel

import com.tencent.videocut.report.beaconreport.BeaconReportHelper

/**
 * The id that reports name this install by: the device id that the beacon SDK issued, empty until
 * it has issued one.
 */
object ReportIdHelper {
    fun getId(): String = BeaconReportHelper.getQimeiOld() ?: ""
}
