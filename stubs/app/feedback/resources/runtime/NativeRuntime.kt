// Stand-in for the native crash-dump SDK's runtime: nothing native to start on this machine.
package app.feedback.resources.runtime

import android.content.Context

object NativeRuntime {
    var started = false
        private set

    @JvmStatic
    fun init(context: Context) {
        started = true
    }
}
