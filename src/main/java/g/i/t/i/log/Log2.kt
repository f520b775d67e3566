/*
 * Filters log calls by a shared minimum level and sends what passes to a replaceable proxy, which
 * by default is Android's Log. The object's init installs a LogAdapter into the media library's
 * Logger, so that library's messages come back through these same methods and meet the same
 * filter. setLevel changes both this filter and Logger's own level, keeping the two in step.
 */
package g.i.t.i.log

import android.util.Log
import com.tencent.tav.decoder.logger.ILog
import com.tencent.tav.decoder.logger.Logger

object Log2 {
    private lateinit var proxy: LogProxy
    /**
     * Minimum Android priority that is printed; each method drops calls whose priority is below
     * it.
     */
    private var level: Int

    init {
        proxy = AndroidLogProxy()
        level = Log.VERBOSE
        // Logging stays off until setLevel is called.
        level = Int.MAX_VALUE
        init()
    }

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        // Example: after setLevel(Log.WARN), 5 > 3 drops debug, while w passes because 5 > 5 is
        // false; at Int.MAX_VALUE every call is dropped.
        if (level > Log.DEBUG) {
            return
        }
        proxy.d(tag, msg)
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        if (level > Log.ERROR) {
            return
        }
        proxy.e(tag, msg)
    }

    @JvmStatic
    fun e(tag: String?, msg: String?, throwable: Throwable?) {
        if (level > Log.ERROR) {
            return
        }
        proxy.e(tag, msg, throwable)
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        if (level > Log.INFO) {
            return
        }
        proxy.i(tag, msg)
    }

    @JvmStatic
    fun v(tag: String?, msg: String?) {
        if (level > Log.VERBOSE) {
            return
        }
        proxy.v(tag, msg)
    }

    @JvmStatic
    fun w(tag: String?, msg: String?) {
        if (level > Log.WARN) {
            return
        }
        proxy.w(tag, msg)
    }

    /**
     * Also runs from the object's init, so Logger is bound to the adapter before any Log2 call
     * returns.
     */
    fun init() {
        Logger.setLogProxy(LogAdapter())
        Logger.setLevel(level)
    }

    @JvmStatic
    fun setProxy(iLogProxy: LogProxy) {
        proxy = iLogProxy
    }

    @JvmStatic
    fun setLevel(level: Int) {
        this.level = level
        Logger.setLevel(level)
    }

    internal class AndroidLogProxy : LogProxy {
        override fun d(tag: String?, msg: String?) {
            Log.d(tag, msg)
        }

        override fun e(tag: String?, msg: String?) {
            Log.e(tag, msg)
        }

        override fun i(tag: String?, msg: String?) {
            Log.i(tag, msg)
        }

        override fun v(tag: String?, msg: String?) {
            Log.v(tag, msg)
        }

        override fun w(tag: String?, msg: String?) {
            Log.w(tag, msg)
        }

        override fun e(tag: String?, msg: String?, throwable: Throwable?) {
            Log.e(tag, msg, throwable)
        }
    }

    /**
     * Forwards Logger's calls into Log2, so they pass through the level check and the current
     * proxy.
     */
    private class LogAdapter : ILog {
        override fun d(tag: String?, msg: String?) {
            Log2.d(tag, msg)
        }

        override fun e(tag: String?, msg: String?) {
            Log2.e(tag, msg)
        }

        override fun i(tag: String?, msg: String?) {
            Log2.i(tag, msg)
        }

        override fun v(tag: String?, msg: String?) {
            Log2.v(tag, msg)
        }

        override fun w(tag: String?, msg: String?) {
            Log2.w(tag, msg)
        }

        override fun e(tag: String?, msg: String?, throwable: Throwable?) {
            Log2.e(tag, msg, throwable)
        }
    }
}
