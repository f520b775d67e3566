/*
 * Connects the logging library to Logger: init sets the library's level and installs LoggerAdapter
 * as the proxy that receives its output.
 */
package app.startup2

import g.i.y.logging.LogConfig
import g.i.y.logging.LogListener
import com.tencent.logger.Logger

/**
 * 日志系统初始化
 */
object LogInitializer {

    fun init() {
        LogConfig.setLogLevel(2)
        // A new adapter is created on each init call; it keeps no state of its own.
        val listener = LoggerAdapter()
        LogConfig.setProxy(listener)
    }

    /**
     * Forwards every LogListener call to Logger, prefixing the tag with "CommonTools_".
     */
    class LoggerAdapter : LogListener {
        override fun logThrowable(tag: String, tr: Throwable) {
            // Exceptions are logged at error level with an empty message.
            Logger.e("CommonTools_$tag", "", tr)
        }

        override fun debug(tag: String, msg: String) {
            Logger.d("CommonTools_$tag", msg)
        }

        /**
         * This method, logThrowable and errorWithThrowable all end in Logger.e; only
         * errorWithThrowable passes a message and a throwable together.
         */
        override fun error(tag: String, msg: String) {
            Logger.e("CommonTools_$tag", msg)
        }

        override fun info(tag: String, msg: String) {
            Logger.i("CommonTools_$tag", msg)
        }

        override fun verbose(tag: String, msg: String) {
            Logger.v("CommonTools_$tag", msg)
        }

        override fun errorWithThrowable(tag: String, msg: String, tr: Throwable) {
            Logger.e("CommonTools_$tag", msg, tr)
        }
    }
}
