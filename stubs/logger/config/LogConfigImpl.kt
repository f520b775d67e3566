// Stand-in for the outside logger library: a configuration built from the device and the build.
package logger.config

import com.tencent.logger.log.LogLevel

data class LogConfigImpl(
    val isDebug: Boolean,
    override val filePath: String,
    override val logLevel: LogLevel,
    override val enableConsoleLog: Boolean,
    override val maxLogFiles: Long,
    val processName: String,
) : LogConfig
