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
        val listener = LoggerAdapter()
        LogConfig.setProxy(listener)
    }

    /**
     * Forwards every LogListener call to Logger, prefixing the tag with "CommonTools_". A null tag
     * becomes "CommonTools_null" and a null message becomes an empty string.
     */
    class LoggerAdapter : LogListener {
        override fun logException(tag: String?, throwable: Throwable?) {
            // Exceptions are logged at debug level with an empty message.
            Logger.d("CommonTools_$tag", "", throwable)
        }

        override fun d(tag: String?, msg: String?) {
            Logger.d("CommonTools_$tag", msg ?: "")
        }

        override fun e(tag: String?, msg: String?) {
            Logger.e("CommonTools_$tag", msg ?: "")
        }

        override fun i(tag: String?, msg: String?) {
            Logger.i("CommonTools_$tag", msg ?: "")
        }

        override fun v(tag: String?, msg: String?) {
            Logger.v("CommonTools_$tag", msg ?: "")
        }

        override fun e(tag: String?, msg: String?, throwable: Throwable?) {
            Logger.d("CommonTools_$tag", msg ?: "", throwable)
        }
    }
}
