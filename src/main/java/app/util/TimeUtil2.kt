/*
 * Converts between nano-, micro- and milliseconds and seconds, and formats durations and clock
 * times as text.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtil2 {

    /**
     * Long divisions here truncate toward zero, so 1_999_999 ns gives 1 ms.
     */
    fun nanosToMillis(nanos: Long): Long {
        return nanos / 1_000_000L
    }

    fun nanosToMicros(nanos: Long): Long {
        return nanos / 1_000L
    }

    fun microsToMillis(micros: Long): Long {
        return micros / 1_000L
    }

    fun microsToMillisF(micros: Float): Float {
        return micros / 1_000f
    }

    fun microsToSecondsF(micros: Float): Float {
        return micros / 1_000_000f
    }

    fun millisToMicros(millis: Long): Long {
        return millis * 1_000L
    }

    fun millisToMicrosF(millis: Float): Float {
        return millis * 1_000_000f
    }

    fun secondsToMillis(seconds: Long): Long {
        return seconds * 1_000L
    }

    fun secondsToMicros(seconds: Long): Long {
        return seconds * 1_000_000L
    }

    // Formats a duration in microseconds as "mm:ss"; durations below fixMicro show one second.
    fun formatDuration(durationMicro: Long, fixMicro: Long = 0L): String {
        // Example: 75_500_000 µs is 75_500 ms, giving minute 1 and second 15.5, printed as
        // "01:15"; minutes are not capped, so 100 minutes prints three digits.
        val seconds = microsToMillis(durationMicro)
        val minute = seconds / 60000L
        val second = (seconds % 60000L).toFloat() / 1000f
        var durationText = ""
        if (minute < 10) durationText += "0"
        durationText += "$minute:"
        if (second.toInt() < 10) durationText += "0"
        // With fixMicro 1_000_000, 400_000 µs prints "00:01" rather than "00:00".
        durationText += if (durationMicro < fixMicro) 1 else second.toInt()
        return durationText
    }



    fun nowMicros(): Long {
        // The microsecond value comes from the millisecond wall clock, so its last three digits
        // are always zero.
        return System.currentTimeMillis() * 1000
    }

    // Formats a wall-clock time in milliseconds with the given SimpleDateFormat pattern.
    fun long2str(timeMillis: Long, pattern: String): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))
    }

    fun isReachEnd(time: Long, totalDuration: Long): Boolean {
        // Equal times count as reaching the end.
        return time >= totalDuration
    }
}
