// Stand-in for the outside logger library: the default configuration (console at DEBUG, no files).
package logger.config.impl

import com.tencent.logger.log.LogLevel
import logger.config.LogConfig

class DefaultLogConfig(
    override val logLevel: LogLevel = LogLevel.DEBUG,
    override val enableConsoleLog: Boolean = true,
    override val filePath: String = "",
    override val maxLogFiles: Long = 0L,
) : LogConfig
