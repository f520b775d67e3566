/*
 * Process-wide logger that filters each call by a minimum level and then hands it to a replaceable
 * LogListener proxy. The proxy starts as a wrapper around android.util.Log, and setProxy can swap
 * it out; LogConfig also exposes setProxy.
 */
package g.i.y.logging

import android.util.Log

object Logger2 {

    private val androidProxy: LogListener = object : LogListener {
        override fun verbose(tag: String, msg: String) {
            Log.v(tag, msg)
        }

        override fun error(tag: String, msg: String) {
            Log.e(tag, msg)
        }

        override fun errorWithThrowable(tag: String, msg: String, tr: Throwable) {
            Log.e(tag, msg, tr)
        }

        override fun logThrowable(tag: String, tr: Throwable) {
            // Passes an empty message, so only the throwable's stack trace carries content.
            Log.e(tag, "", tr)
        }

        override fun info(tag: String, msg: String) {
            Log.i(tag, msg)
        }

        override fun debug(tag: String, msg: String) {
            Log.d(tag, msg)
        }

    }

    private var proxy: LogListener = androidProxy

    /**
     * Calls whose Android priority constant is below this value are dropped. The default, VERBOSE,
     * lets every call through, while ERROR keeps only error, errorWithThrowable and logThrowable.
     */
    private var logLevel = Log.VERBOSE

    fun setProxy(iLogProxy: LogListener) {
        proxy = iLogProxy
    }

    fun setLogLevel(logLevel: Int) {
        this.logLevel = logLevel
    }

    @JvmStatic
    fun verbose(tag: String, msg: String) {
        if (logLevel > Log.VERBOSE) return
        proxy.verbose(tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String) {
        if (logLevel > Log.ERROR) return
        proxy.error(tag, msg)
    }
    @JvmStatic
    fun errorWithThrowable(tag: String, msg: String, tr: Throwable) {
        if (logLevel > Log.ERROR) return
        proxy.errorWithThrowable(tag,msg,tr)
    }
    @JvmStatic
    fun logThrowable(tag: String, tr: Throwable) {
        if (logLevel > Log.ERROR) return
        proxy.logThrowable(tag,tr)
    }


    @JvmStatic
    fun info(tag: String, msg: String) {
        if (logLevel > Log.INFO) return
        proxy.info(tag, msg)
    }

    @JvmStatic
    fun debug(tag: String, msg: String) {
        if (logLevel > Log.DEBUG) return
        proxy.debug(tag, msg)
    }


}
