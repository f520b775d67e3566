// Stand-in for the outside logger library: packs the log lines of a day and a time window into a zip.
package com.tencent.logger.utils

import com.tencent.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object LogUtils {

    /** Zips the lines of [date]'s log files stamped between [startSec] and [endSec]; false if there were none. */
    suspend fun zipLogs(date: Date, zipPath: String, startSec: Long, endSec: Long): Boolean = withContext(Dispatchers.IO) {
        val stamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
        val files = Logger.getLogFiles(date)
        if (files.isEmpty()) return@withContext false
        val out = File(zipPath)
        out.parentFile?.mkdirs()
        ZipOutputStream(FileOutputStream(out)).use { zip ->
            files.forEach { file ->
                zip.putNextEntry(ZipEntry(file.name))
                var keep = false
                file.forEachLine { line ->
                    val t = runCatching { stamp.parse(line.take(23))?.time?.div(1000) }.getOrNull()
                    if (t != null) keep = t in startSec..endSec  // stack trace lines follow their line
                    if (keep) zip.write((line + "\n").toByteArray())
                }
                zip.closeEntry()
            }
        }
        true
    }
}
