/*
 * Routes runnables either to a Handler on the main looper or to the shared compute and IO pools,
 * and compares the current thread with the main looper's thread to decide whether a hop is needed.
 */
package app.thread

import android.os.Handler
import android.os.Looper

object MainThreadDispatcher {

	private val mainThread: Thread
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    init {
        val looper = Looper.getMainLooper()
        mainThread = looper.thread
	}

	fun postToMainThread(runnable: Runnable) {
        mainHandler.post(runnable)
    }

	fun removeFromMainThread(runnable: Runnable) {
        mainHandler.removeCallbacks(runnable)
	}

	fun executeOnComputePool(runnable: Runnable) {
        ThreadPools.computePool.execute(runnable)
	}

	fun executeOnIoPool(runnable: Runnable) {
        ThreadPools.ioPool.execute(runnable)
    }

    fun runOnMainThread(runnable: Runnable) {
        // On the main thread the runnable runs at once, synchronously; from any other thread it is
        // queued and runs later.
        if (isMainThread()) {
            runnable.run()
        } else {
            postToMainThread(runnable)
        }
	}

	fun postToMainThreadDelayed(runnable: Runnable, delayedMillis: Long) {
        mainHandler.postDelayed(runnable, delayedMillis)
    }

	fun isMainThread(): Boolean = mainThread == Thread.currentThread()

}
