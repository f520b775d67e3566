/*
 * Supplies Dcl with the path of a freshly zipped log covering the last hour (3600 seconds).
 */
package com.tencent.videocut.module.feedback

import feedback.api.LogTextSource

object LogFileNameProvider : LogTextSource {
    override fun getText(): String {
        return LogHelper.getRecentLogZipPath(60L * 60)
    }
}
