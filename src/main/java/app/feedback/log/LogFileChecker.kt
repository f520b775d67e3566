package app.feedback.log

import com.tencent.logger.Logger
import java.util.Date

/**
 * 日志文件检查工具类
 * 负责检查日志文件的可用性等业务逻辑
 */
object LogFileChecker {

    /**
     * 判断某一天是否有日志
     * @param date 判断某一天是否存在日志
     */
    fun hasLogsOn(date: Date): Boolean {
        // True when at least one log file is listed for that date.
        return Logger.instance.getLogFiles(date).isNotEmpty()
    }
}
