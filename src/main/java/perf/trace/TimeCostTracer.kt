package perf.trace

import com.tencent.logger.Logger

/**
 * Measures the steps of one task: each mark records the time since the previous mark (or the start),
 * report logs them, reset starts over.
 */
class TimeCostTracer(private val tag: String, private val name: String) {
    private var last = System.currentTimeMillis()
    private val steps = mutableListOf<Pair<String, Long>>()

    fun mark(step: String) {
        val now = System.currentTimeMillis()
        steps.add(step to now - last)
        last = now
    }

    fun report() {
        Logger.i(tag, "$name cost: " + steps.joinToString { "${it.first}=${it.second}ms" })
    }

    fun reset() {
        steps.clear()
        last = System.currentTimeMillis()
    }
}
