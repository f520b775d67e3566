/*
 * Static entry point that forwards log proxy and log level settings to Logger2.
 */
package g.i.y.logging

object LogConfig {

    @JvmStatic
    fun setProxy(iLogProxy: LogListener) {
        Logger2.setProxy(iLogProxy)
    }

    @JvmStatic
    fun setLogLevel (level: Int) {
        Logger2.setLogLevel(level)
    }
}
