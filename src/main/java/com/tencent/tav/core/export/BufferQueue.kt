/*
 * Passes a fixed pool of reusable items between a producer thread and a consumer thread using two
 * FIFO lists. The producer takes a free item with dequeue, fills it, and hands it over with queue.
 * The consumer takes it with acquire and returns it to the free list with release. initial must
 * fill the free list before dequeue can return anything. Each list has its own lock and condition,
 * so the two sides only contend per list. After shutDown, blocked calls return null and any item
 * passed in goes to garbageCollector.
 */
package com.tencent.tav.core.export

import com.tencent.logger.Logger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * 两组缓冲队列，各自使用一个锁和一个 Condition 来保证线程安全
 */
class BufferQueue<T>(
    private val maxSize: Int = 3,
    private val logEnable: Boolean = false,
    private val statisticEnable: Boolean = true,
    var garbageCollector: (T) -> Unit = {}
) {
    companion object {
        const val TAG = "BufferQueue"
    }

    private val inputBuffers = mutableListOf<T>()
    private val outputBuffers = mutableListOf<T>()
    private val inputLock = ReentrantLock()
    private val outputLock = ReentrantLock()
    private val inputNotEmptyCondition = inputLock.newCondition()
    private val outputNotEmptyCondition = outputLock.newCondition()

    // Set only by shutDown and never cleared. Both wait loops check it again after every wakeup.
    private var closed = false
    var initialed = false
        private set
    // Sum in nanoseconds, over dequeue calls that returned an item, of the time from entry until
    // the item was taken, lock wait included.
    var producerWaitTime = 0L
        private set
    var consumerWaitTime = 0L
        private set

    fun initial(generator: () -> T) {
        inputLock.withLock {
            initialed = true
            // Each call appends maxSize new items, so with the default of 3 the free list holds 3
            // after the first call.
            repeat(maxSize) {
                inputBuffers += generator()
            }
            // 唤醒可能正在等待 inputBuffer 的线程
            inputNotEmptyCondition.signal()
        }
    }

    // Only items currently in either list reach garbageCollector. Items a caller holds between
    // dequeue and queue, or between acquire and release, are left alone.
    fun recycleAll() {
        outputLock.withLock {
            outputBuffers.forEach {
                garbageCollector(it)
            }
            outputBuffers.clear()
        }
        inputLock.withLock {
            inputBuffers.forEach {
                garbageCollector(it)
            }
            inputBuffers.clear()
        }
    }

    /**
     * 可能会返回空值，如果返回空值，代表队列已经关闭
     */
    fun acquire(): T? {
        if (logEnable) Logger.d(TAG, "$this.acquire() called")
        var start = 0L
        if (statisticEnable) {
            start = System.nanoTime()
        }
        outputLock.withLock {
            // Looping guards against spurious wakeups and rechecks closed after shutDown's
            // signalAll.
            while (outputBuffers.isEmpty() && !closed) {
                outputNotEmptyCondition.await()
            }
            // Closing takes precedence over pending items, so nothing queued is handed out after
            // shutDown.
            if (closed) return null
            if (statisticEnable) {
                consumerWaitTime += (System.nanoTime() - start)
            }
            return outputBuffers.removeAt(0)
        }
    }

    /**
     * 可能会返回空值，如果返回空值，代表队列已经关闭
     */
    fun dequeue(): T? {
        if (logEnable) Logger.d(TAG, "$this.dequeue() called")
        var start = 0L
        if (statisticEnable) {
            start = System.nanoTime()
        }
        inputLock.withLock {
            while (inputBuffers.isEmpty() && !closed) {
                inputNotEmptyCondition.await()
            }
            if (closed) return null
            if (statisticEnable) {
                producerWaitTime += (System.nanoTime() - start)
            }
            return inputBuffers.removeAt(0)
        }
    }

    fun queue(item: T) {
        if (logEnable) Logger.d(TAG, "$this.queue() called")
        // Once closed, the item is disposed of instead of being queued, since no consumer will
        // take it.
        if (closed) {
            garbageCollector(item)
            return
        }
        outputLock.withLock {
            outputBuffers += item
            outputNotEmptyCondition.signal()
        }
    }

    fun release(item: T) {
        if (logEnable) Logger.d(TAG, "$this.release() called")
        if (closed) {
            garbageCollector(item)
            return
        }
        inputLock.withLock {
            inputBuffers += item
            inputNotEmptyCondition.signal()
        }
    }

    fun shutDown() {
        closed = true
        outputLock.withLock {
            outputNotEmptyCondition.signalAll()
        }
        inputLock.withLock {
            inputNotEmptyCondition.signalAll()
        }
        if (statisticEnable) {
            // Dividing nanoseconds by 1,000,000 logs whole milliseconds: 2,500,000 ns prints as 2.
            Logger.i(TAG, "producer.wait: ${producerWaitTime / 1000_000}, consumer.wait: ${consumerWaitTime / 1000_000}")
        }
    }
}
