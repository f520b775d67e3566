/*
 * Wraps every executed runnable in a PriorityTask so that a PriorityBlockingQueue can order
 * waiting work by priority value and then by submission sequence. Plain execute uses DEFAULT, and
 * so do the inherited submit methods, which go through it; executeWithPriority chooses another
 * priority. Ordering only matters while tasks wait in a priority queue, so a queue that hands
 * tasks straight to threads runs them as they arrive.
 */
package app.thread

import android.annotation.TargetApi
import android.os.Build
import java.util.concurrent.BlockingQueue
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

class PriorityThreadPoolExecutor : ThreadPoolExecutor, PriorityExecutorService {

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    constructor(minThreads: Int, freeKeepAliveSec: Long, unit: TimeUnit) : super(
		minThreads, minThreads, freeKeepAliveSec, unit, PriorityBlockingQueue()
	) {
        // Core and maximum size are equal and the queue is unbounded, so the pool never grows past
        // minThreads; core timeout is enabled only for a positive keep-alive, which
        // ThreadPoolExecutor requires.
        if (freeKeepAliveSec > 0) {
            allowCoreThreadTimeOut(true)
        }
    }

    constructor(
        corePoolSize: Int,
        maximumPoolSize: Int,
        keepAliveTime: Long,
        unit: TimeUnit,
		workQueue: BlockingQueue<Runnable>
	) : super(
		corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue
	)

    fun executeWithPriority(runnable: Runnable, priority: PriorityExecutorService.Priority?) {
        super.execute(PriorityTask(runnable, priority ?: DEFAULT_PRIORITY))
    }

    override fun execute(command: Runnable) {
        executeWithPriority(command, null)
    }

    // A lower priority value runs first (FIRST before DEFAULT before LAST); equal priorities are ordered by submission sequence.
    private class PriorityTask(
		private val runnable: Runnable,
		priority: PriorityExecutorService.Priority
	) : Runnable, Comparable<PriorityTask> {

        private val priority: Int
        private val fifo: Boolean
        private val sequence: Long

        init {
            this.priority = priority.priority
            this.fifo = priority.fifo
            // SEQUENCE is shared by all executors, so every task gets a distinct, increasing
            // number that breaks ties.
            this.sequence = SEQUENCE.getAndIncrement()
        }

        override fun compareTo(other: PriorityTask): Int {
            return when {
                priority < other.priority -> -1
                priority > other.priority -> 1
                else -> compareSequence(other)
            }
		}

		fun compareSequence(other: PriorityTask): Int {
			var compare = when {
				sequence < other.sequence -> -1
				sequence > other.sequence -> 1
				else -> 0
			}
			// Only the receiver's flag is checked: for two LAST tasks numbered 5 and 7 the result
			// flips from -1 to 1, so 7 runs first.
			if (!fifo) {
				compare = -compare
			}
            return compare
        }

        override fun run() {
            runnable.run()
        }

        companion object {

			private val SEQUENCE = AtomicLong(0L)

		}

    }

	companion object PoolPreference {

		@JvmField
		val DEFAULT_PRIORITY: PriorityExecutorService.Priority = PriorityExecutorService.Priority.DEFAULT

	}

}
