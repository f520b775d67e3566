/*
 * Per-key rate limiter: tryAcquire accepts a key's first call, then only calls made more than the
 * interval after the last accepted one.
 */
package app.banner

import android.os.SystemClock
import androidx.collection.ArrayMap
import java.util.concurrent.TimeUnit

class ThrottleGate<KEY>(
    interval: Int,
    timeUnit: TimeUnit,
) {

    private val lastSeen = ArrayMap<KEY, Long>()

    private val intervalMills = timeUnit.toMillis(interval.toLong())

    @Synchronized
    fun tryAcquire(
        key: KEY,
    ): Boolean {
        val last = lastSeen[key]
        val now = now()
        return if (last == null) {
            lastSeen[key] = now
            true
        } else if (now - last > intervalMills) {
            lastSeen[key] = now
            true
        } else {
            false
        }
    }

    fun now(): Long {
        return SystemClock.uptimeMillis()
    }
}
