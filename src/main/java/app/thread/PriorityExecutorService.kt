/*
 * An ExecutorService type with Priority: an ordering value, where lower runs sooner, plus a fifo
 * flag; equal-priority LAST tasks run newest first.
 */
package app.thread

import android.os.Process
import java.util.concurrent.ExecutorService

interface PriorityExecutorService : ExecutorService {

	class Priority constructor(val priority: Int, val fifo: Boolean) {

		companion object {

			@JvmField
			val FIRST: Priority = Priority(-16, true)

			@JvmField
            val DEFAULT: Priority = Priority(Process.THREAD_PRIORITY_DEFAULT, true)

			@JvmField
			val LAST: Priority = Priority(16, false)

		}

	}

}
