// Stand-in for the native crash-dump SDK: keeps its settings; no native handler is installed, so no dump is written.
package app.feedback.resources.bridge

import android.content.Context

object NativeBridge {
    var callback: NativeCallback? = null
        private set
    var dumpDir: String? = null
        private set
    var debug = false
        private set

    @JvmStatic
    fun init(context: Context, callback: NativeCallback?, userId: String?, enable: Boolean, extra: Any?) {
        this.callback = if (enable) callback else null
    }

    @JvmStatic
    fun setDumpDir(context: Context, dir: String, create: Boolean) {
        if (create) java.io.File(dir).mkdirs()
        dumpDir = dir
    }

    @JvmStatic
    fun setDebug(debug: Boolean, verbose: Boolean) {
        this.debug = debug
    }

    /** A caught error the app reports; with no native handler it goes to the log. */
    @JvmStatic
    fun reportError(thread: Thread, error: Throwable, message: String, extra: Map<String, String>?) {
        com.tencent.logger.Logger.e("NativeBridge", "${thread.name}: $message", error)
    }
}
