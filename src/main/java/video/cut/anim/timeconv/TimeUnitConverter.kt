package video.cut.anim.timeconv

import app.util.TimeUtil2
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * 时间单位转换工具
 */
object TimeUnitConverter {


    // ============ 转换为 Float 秒（保留 1 位小数） ============
    /**
     * permille → 秒（Float）
     * @param permille 千分比 (0-1000)
     * @param totalDurationUs 总时长（微秒）
     * @return 秒（Float，保留1位小数）
     */
    fun toRoundedFloat(permille: Int, totalDurationUs: Long): Float {
        return roundToTenth(toSeconds(permille, totalDurationUs))
    }




    // ============ 转换为 µs ============

    /**
     * permille → 时间（微秒）
     * @param permille 千分比 (0-1000)
     * @param totalDurationUs 总时长（微秒）
     * @return 时间（微秒）
     */
    fun toMillis(permille: Int, totalDurationUs: Long): Long {
        // Result is in microseconds despite the name. For example, permille 250 of 4_000_000 gives
        // 1_000_000.
        return ((permille.toDouble() / 1000) * totalDurationUs).roundToLong()
    }

    /**
     * permille → 秒 → 时间（微秒）
     * @param permille 千分比 (0-1000)
     * @param totalDurationUs 总时长（微秒）
     * @return 时间（微秒）
     */
    fun toMillisFromSeconds(permille: Int, totalDurationUs: Long): Long {
        return TimeUtil2.millisToMicrosF(toSeconds(permille, totalDurationUs)).roundToLong()
    }

    // ============ 转换为千分比 ============

    /**
     * 时间（微秒）→ permille
     * @param timeUs 时间（微秒）
     * @param totalDurationUs 总时长（微秒）
     * @return permille (0-1000)
     */
    fun toPermille(timeUs: Long, totalDurationUs: Long): Int {
        // totalDurationUs must be nonzero. 0/0 is NaN, and roundToInt throws on NaN.
        return ((timeUs.toDouble() / totalDurationUs) * 1000).roundToInt()
    }

    /**
     * 时间（微秒）→ permille，以 Float 计算
     * @param timeUs 时间（微秒）
     * @param totalDurationUs 总时长（微秒）
     * @return permille (0-1000)
     */
    fun toPermilleFloat(timeUs: Long, totalDurationUs: Long): Int {
        // Float keeps only 24 bits of mantissa, so large timeUs lose precision. For example,
        // 16_777_217 becomes 16_777_216.
        return ((timeUs.toFloat() / totalDurationUs) * 1000).roundToInt()
    }

    // ============ 基础转换 ============

    /**
     * permille → 秒（Float）
     * @param permille 千分比 (0-1000)
     * @param totalDurationUs 总时长（微秒）
     * @return 秒（Float）
     */
    fun toSeconds(permille: Int, totalDurationUs: Long): Float {
        return (permille.toFloat() / 1000) * TimeUtil2.microsToSecondsF(totalDurationUs.toFloat())
    }

    /**
     * permille → 秒（Float，保留1位小数），先换算为微秒再转秒
     * @param permille 千分比 (0-1000)
     * @param totalDurationUs 总时长（微秒）
     * @return 秒（Float）
     */
    fun toRoundedSeconds(permille: Int, totalDurationUs: Long): Float {
        // Rounds to whole microseconds before converting, so results can differ slightly from
        // toRoundedFloat.
        return roundToTenth(TimeUtil2.microsToSecondsF(toMillis(permille, totalDurationUs).toFloat()))
    }

    /**
     * 秒保留 1 位小数（单位：秒）
     * @param seconds 秒（Float）
     * @return 秒（Float）
     */
    fun roundToTenth(seconds: Float): Float {
        // For example, 1.26 becomes 12.6, then 13, then 1.3.
        return (seconds * 10).roundToInt() / 10f
    }
}
