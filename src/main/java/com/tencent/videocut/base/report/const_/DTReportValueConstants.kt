/*
 * Maps push-token triggers, app open and login, to string codes.
 */
package com.tencent.videocut.base.report.const_

object DTReportValueConstants {
    enum class PushTokenTrigger(val value: String) {
        APP_OPEN("1"),
        LOGIN("2");
    }
}
