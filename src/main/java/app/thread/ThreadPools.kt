/*
 * Builds the two shared pools, each with max(2, cpu count) core threads. compute keeps that many
 * threads over a priority queue, while io hands tasks off directly and can grow to 128 times that
 * count, so 4 cpus allow 512 threads.
 */
package app.thread

import java.util.concurrent.SynchronousQueue
import java.util.concurrent.TimeUnit

object ThreadPools {

    @JvmStatic
    val computePool: PriorityThreadPoolExecutor
    @JvmStatic
    val ioPool: PriorityThreadPoolExecutor

    init {
        val cpus = Runtime.getRuntime().availableProcessors()
        val minimumCpuCorePoolSize = 2
        val minCpuCorePoolSize = Math.max(minimumCpuCorePoolSize, cpus)

        computePool = PriorityThreadPoolExecutor(minCpuCorePoolSize, 60, TimeUnit.SECONDS)
        computePool.setThreadFactory(NamedThreadFactory("app-compute", 10))

        ioPool = PriorityThreadPoolExecutor(
			minCpuCorePoolSize,
			minCpuCorePoolSize * 128,
			60, TimeUnit.SECONDS,
			SynchronousQueue()
		)
        ioPool.setThreadFactory(NamedThreadFactory("app-io", 10))
    }

}
