/*
 * Creates threads named by a prefix and a counter starting at 0, as in app-io-0, and sets the
 * priority inside run, since Process.setThreadPriority acts on the calling thread.
 */
package app.thread

import android.os.Process
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory(
	private val threadName: String,
    private val threadPriority: Int
) : ThreadFactory {

    private val threadCounter: AtomicInteger = AtomicInteger()

    override fun newThread(r: Runnable): Thread {
        return object : Thread(r, "$threadName-${threadCounter.getAndIncrement()}") {

			override fun run() {
				Process.setThreadPriority(threadPriority)
				super.run()
			}

        }
    }

}
