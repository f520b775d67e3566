/*
 * Checks that PriorityThreadPoolExecutor runs queued tasks by priority and not by submission
 * order.
 */
package app.thread

import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test

class PriorityThreadPoolExecutorTest {

    @Test
    fun queuedTasksRunFromTheFirstPriorityToTheLast() {
        val pool = PriorityThreadPoolExecutor(1, 0, TimeUnit.SECONDS)
        val busy = CountDownLatch(1)
        val done = CountDownLatch(3)
        val order = Collections.synchronizedList(mutableListOf<String>())
        fun task(name: String) = Runnable { order.add(name); done.countDown() }
        // Holds the worker on the busy latch so the next three tasks queue up instead of running,
        // and submitting them in reverse order shows that the queue sorts them.
        pool.execute { busy.await() }

        pool.executeWithPriority(task("last"), PriorityExecutorService.Priority.LAST)
        pool.executeWithPriority(task("default"), PriorityExecutorService.Priority.DEFAULT)
        pool.executeWithPriority(task("first"), PriorityExecutorService.Priority.FIRST)
        busy.countDown()
        // The 5 s cap means a stuck pool fails on the order assertion instead of hanging the run.
        done.await(5, TimeUnit.SECONDS)
        pool.shutdown()

        assertEquals(listOf("first", "default", "last"), order)
    }
}
