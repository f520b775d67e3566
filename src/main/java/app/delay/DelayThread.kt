/*
 * Process-wide background looper thread, started once on first access.
 */
package app.delay

import android.os.HandlerThread

class DelayThread : HandlerThread("delay_thread") {

    companion object {
        val instance: DelayThread = DelayThread().apply {
            start()
        }
    }
}
