/*
 * Supplies the logger configuration; each call returns a new DefaultLogConfig instance.
 */
package app.feedback.log

import logger.config.LogConfig
import logger.config.impl.DefaultLogConfig

/**
 * 单一职责：获取日志配置
 */
object LogConfigProvider {

    /**
     * 获取日志配置
     *
     * @return LogConfig 日志配置
     */
    fun createLogger(): LogConfig {
        return DefaultLogConfig()
    }
}
