// Stand-in for the outside logger library: what Logger.init is configured with.
package logger.config

import com.tencent.logger.log.LogLevel

interface LogConfig {
    /** Lowest level that is written. */
    val logLevel: LogLevel
    /** Whether lines also go to android.util.Log. */
    val enableConsoleLog: Boolean
    /** Folder for the daily log files; empty writes no files. */
    val filePath: String
    /** How long log files are kept, in seconds. */
    val maxLogFiles: Long
}
