// Stand-in for the TAV SDK's media time: a count of ticks at a time scale (ticks per second).
package com.tencent.tav.coremedia

data class CMTime(val value: Long, val timeScale: Int) {

    /** The time in microseconds. */
    val timeUs: Long
        get() = if (timeScale == 0) 0L else value * 1_000_000L / timeScale

    companion object {
        @JvmField
        val CMTimeZero = CMTime(0L, 1_000_000)

        @JvmStatic
        fun fromUs(timeUs: Long): CMTime = CMTime(timeUs, 1_000_000)

        /** [time] counted in ticks of [timeScale], rounded down. */
        @JvmStatic
        fun convertTimeScale(time: CMTime, timeScale: Int): CMTime =
            CMTime(if (time.timeScale == 0) 0L else time.value * timeScale / time.timeScale, timeScale)
    }
}
