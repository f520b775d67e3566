/*
 * Builds log zip archives in the logger's directory and reports whether the app is debuggable.
 */
package com.tencent.videocut.module.feedback

import android.content.pm.ApplicationInfo
import com.tencent.logger.Logger
import com.tencent.logger.utils.LogUtils
import kotlinx.coroutines.runBlocking
import app.config2.AppContextHolder
import app.util.TimeUtil2
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object LogHelper {
    private val fileNameFormat = SimpleDateFormat("yyyy-MM-dd-HHmm", Locale.US)

    fun getRecentLogZipPath(secondsAgo: Long): String {
        val endSeconds = TimeUtil2.microsToMillis(System.currentTimeMillis())
        // The window start is secondsAgo before the end value, for example 3600 when called from
        // LogFileNameProvider.
        val startSeconds = endSeconds - secondsAgo
        return getLogZipPath(Date(System.currentTimeMillis()), startSeconds, endSeconds)
    }

    fun getLogZipPath(date: Date, startSec: Long, endSec: Long): String {
        // The name has minute precision, so two calls within the same minute target the same zip
        // path.
        val logZipPath = Logger.getLogDir() + File.separator + fileNameFormat.format(date) + "-log.zip"
        // runBlocking holds the calling thread until zipping completes, so the returned path
        // refers to a finished archive.
        runBlocking {
            LogUtils.zipLogs(date, logZipPath, startSec, endSec)
        }
        return logZipPath
    }

    fun isDebuggable(): Boolean {
        val context = AppContextHolder.getAppContext()
        return context.applicationInfo != null
                && (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }
}
