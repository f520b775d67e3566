package com.tencent.videocut.base.report

/**
 * A page that names the id it is reported under.
 */
interface ReportableFragment {
    val reportId: String
}
