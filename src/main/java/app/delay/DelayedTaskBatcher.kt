/*
 * Debounces edit commands: each enqueue restarts a delayMillis timer on the shared delay thread,
 * and one flush hands all accumulated commands to task.
 */
package app.delay

import android.os.Handler
import app.command.EditCommand

class DelayedTaskBatcher(
    private val delayMillis: Long,
    private val task: (List<EditCommand>) -> Unit
) {
    private val pending = ArrayList<EditCommand>()
    private val flushRunnable = Runnable {
        // Uses the same monitor as enqueue; task runs only after the lock is released.
        val batch = synchronized(this@DelayedTaskBatcher) {
            pending.toList().also { pending.clear() }
        }
        task(batch)
    }
    private val handler = Handler(DelayThread.instance.looper)

    @Synchronized
    fun enqueue(commands: List<EditCommand>) {
        pending.addAll(commands)
        handler.removeCallbacks(flushRunnable)
        handler.postDelayed(flushRunnable, delayMillis)
    }
}
