/*
 * Adapts a Kotlin lambda to Runnable, calling it on each run.
 */
package g.i.t.i.async

class InvokeRunnable(val function: () -> Unit) : Runnable {
    override fun run() {
        function()
    }
}
