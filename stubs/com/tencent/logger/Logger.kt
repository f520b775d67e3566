// Stand-in for the outside logger library: logs through android.util.Log and into daily files, as LogConfig sets.
package com.tencent.logger

import android.util.Log
import com.tencent.logger.log.LogLevel
import logger.config.LogConfig
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Filters each message against the level set by init, prints it to android.util.Log when console
 * output is on, and, when a folder is set, appends a time-stamped line plus any stack trace to a
 * file named after the current day. init applies its configs in order, so the last one wins, and
 * getLogFiles finds one day's files by that name prefix. The short logging methods only pick a
 * level and forward to write.
 */
object Logger {

    private var level = LogLevel.DEBUG
    private var console = true
    private var logDir = ""
    private val dayFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    @JvmStatic
    val instance: Logger
        get() = this

    /** Applies the configs in order; a later one overrides an earlier one. Files older than maxLogFiles go. */
    @JvmStatic
    fun init(vararg configs: LogConfig) {
        configs.forEach {
            level = it.logLevel
            console = it.enableConsoleLog
            logDir = it.filePath
            if (it.filePath.isNotEmpty() && it.maxLogFiles > 0) {
                val oldest = System.currentTimeMillis() - it.maxLogFiles * 1000
                File(it.filePath).listFiles { f -> f.name.endsWith(".log") && f.lastModified() < oldest }
                    ?.forEach { f -> f.delete() }
            }
        }
    }

    @JvmStatic
    fun getLogDir(): String = logDir

    /** The log files written on the day of [date]. */
    fun getLogFiles(date: Date): List<File> {
        if (logDir.isEmpty()) return emptyList()
        val day = synchronized(dayFormat) { dayFormat.format(date) }
        return File(logDir).listFiles { f -> f.name.startsWith(day) && f.name.endsWith(".log") }?.toList() ?: emptyList()
    }

    @JvmStatic @JvmOverloads
    fun v(tag: String, msg: String, tr: Throwable? = null) = write(LogLevel.VERBOSE, tag, msg, tr)

    @JvmStatic @JvmOverloads
    fun d(tag: String, msg: String, tr: Throwable? = null) = write(LogLevel.DEBUG, tag, msg, tr)

    @JvmStatic @JvmOverloads
    fun i(tag: String, msg: String, tr: Throwable? = null) = write(LogLevel.INFO, tag, msg, tr)

    @JvmStatic @JvmOverloads
    fun w(tag: String, msg: String, tr: Throwable? = null) = write(LogLevel.WARN, tag, msg, tr)

    @JvmStatic @JvmOverloads
    fun e(tag: String, msg: String, tr: Throwable? = null) = write(LogLevel.ERROR, tag, msg, tr)

    @JvmStatic
    fun e(tag: String, tr: Throwable) = write(LogLevel.ERROR, tag, "", tr)

    @JvmStatic
    fun d(tag: String, tr: Throwable) = write(LogLevel.DEBUG, tag, "", tr)

    @JvmStatic
    fun i(tag: String, tr: Throwable) = write(LogLevel.INFO, tag, "", tr)

    /** The code also reaches the logger as `Logger.d` and logs with a (debug), b (error) and c (info). */
    val d: Logger
        get() = this

    @JvmStatic @JvmOverloads
    fun a(tag: String, msg: String, tr: Throwable? = null) = write(LogLevel.DEBUG, tag, msg, tr)

    @JvmStatic @JvmOverloads
    fun b(tag: String, msg: String, tr: Throwable? = null) = write(LogLevel.ERROR, tag, msg, tr)

    @JvmStatic fun b(tag: String, tr: Throwable) = b(tag, "", tr)

    @JvmStatic @JvmOverloads
    fun c(tag: String, msg: String, tr: Throwable? = null) = write(LogLevel.INFO, tag, msg, tr)

    @JvmStatic fun log(tag: String, msg: String) = i(tag, msg)
    @JvmStatic fun debug(tag: String, msg: String) = d(tag, msg)
    @JvmStatic fun info(tag: String, msg: String) = i(tag, msg)
    @JvmStatic fun warn(tag: String, msg: String) = w(tag, msg)
    @JvmStatic fun warn(tag: String, tr: Throwable) = w(tag, "", tr)
    @JvmStatic fun error(tag: String, msg: String) = e(tag, msg)
    @JvmStatic fun error(tag: String, tr: Throwable) = e(tag, "", tr)
    @JvmStatic fun error(tag: String, msg: String, tr: Throwable) = e(tag, msg, tr)
    @JvmStatic fun logThrowable(tag: String, tr: Throwable) = e(tag, "", tr)
    @JvmStatic fun exception(tag: String, tr: Throwable) = e(tag, "", tr)

    private fun write(lv: LogLevel, tag: String, msg: String, tr: Throwable?) {
        if (lv.priority < level.priority) return
        if (console) {
            Log.println(lv.priority, tag, if (tr == null) msg else msg + '\n' + Log.getStackTraceString(tr))
        }
        if (logDir.isEmpty()) return
        val now = Date()
        synchronized(this) {
            try {
                File(logDir).mkdirs()
                FileWriter(File(logDir, dayFormat.format(now) + ".log"), true).use {
                    it.write("${timeFormat.format(now)} ${lv.name[0]}/$tag: $msg\n")
                    if (tr != null) it.write(Log.getStackTraceString(tr) + "\n")
                }
            } catch (ignored: java.io.IOException) {
                // the console line stands; a folder that can't be written loses the file line
            }
        }
    }
}
