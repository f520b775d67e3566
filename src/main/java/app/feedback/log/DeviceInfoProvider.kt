/*
 * Builds the logger configuration from app and device state. The debuggable flag from the
 * application info selects DEBUG or INFO level, and it also turns on debug mode and console
 * output. Logs go to a fixed folder under external storage and are tagged with the current process
 * name.
 */
package app.feedback.log

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Environment
import app.util.ProcessUtil
import com.tencent.logger.log.LogLevel
import logger.config.LogConfigImpl
import java.io.File

object DeviceInfoProvider {
    /**
     * 构建日志配置
     * @param context 上下文
     * @return 日志配置
     */
    fun buildLogConfig(context: Context): LogConfigImpl {
        val logPath = getLogDirectory()
        val isDebug = isDebuggable(context)
        val logLevel = if (isDebug) LogLevel.DEBUG else LogLevel.INFO
        // A null process name becomes an empty string.
        val currentProcessName = ProcessUtil.getCurrentProcessName(context) ?: ""

        // maxLogFiles is 5 × 24 × 60 × 60 = 432000 seconds.
        return LogConfigImpl(
            isDebug = isDebug,
            filePath = logPath,
            logLevel = logLevel,
            enableConsoleLog = isDebug,
            // 5 天，单位为秒
            maxLogFiles = 5 * 24 * 60 * 60L,
            processName = currentProcessName,
        )
    }

    /**
     * 是否允许调试
     * @param context 上下文
     * @return 是否允许调试
     */
    fun isDebuggable(context: Context): Boolean {
        // A null applicationInfo counts as not debuggable.
        return (context.applicationInfo != null && (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0))
    }

    /**
     * 获取日志目录
     * @return 日志目录
     */
    fun getLogDirectory(): String {
        return Environment.getExternalStorageDirectory().absolutePath +
                File.separator +
                "Tencent" +
                File.separator +
                "video_cut_log"
    }

}
