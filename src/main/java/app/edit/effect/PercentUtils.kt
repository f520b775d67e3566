package app.edit.effect

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 百分比转换工具类
 * 用于将小数值(0-1)与百分比整数值(0-100)之间的转换
 */
object PercentUtils {
    /**
     * 将小数值转换为百分比整数值
     * @param value 小数值 (0-1)
     * @return 百分比整数值 (0-100)
     */
    fun toPercentInt(value: Float): Int {
        // 0.125 gives 13 because halves round up. NaN makes roundToInt throw.
        return (value * 100f).roundToInt()
    }

    /**
     * 完全去除指定Float值的小数点部分
     * @param value 要处理的原始Float值
     * @return 完全去除了小数点部分的Float值（不进行四舍五入，直接截取整数部分）
     */
    fun truncateToWhole(value: Float): Float {
        // 对绝对值使用floor取整数部分
        // 使用signum保留原符号
        return kotlin.math.floor(abs(value)) * kotlin.math.sign(value)
    }

    /**
     * 将百分比整数值转换为小数值
     * @param percent 百分比整数值 (0-100)
     * @return 小数值 (0-1)
     */
    fun fromPercentInt(percent: Int): Float {
        // There is no clamping, so 150 gives 1.5 and -20 gives -0.2.
        return percent / 100f
    }
}
