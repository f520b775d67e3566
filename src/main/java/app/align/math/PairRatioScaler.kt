/*
 * Caps the sum of two numbers by scaling both with one shared ratio; the Long and Float variants
 * go through Double.
 */
package app.align.math

object PairRatioScaler {

    /**
     * 按比例缩放两个数
     *
     * 如果总和没有超过上限，直接返回原值。
     * 如果超过，按比例缩放。
     */
    fun scalePair(maxResult: Double, first: Double, second: Double): Pair<Double, Double> {
        val total = first + second
        if (total <= maxResult) {
            return first to second
        }
        // Example: a cap of 10 with 6 and 9 gives a ratio of 2/3, so the result is 4 and 6.
        val ratio = maxResult / total
        return first * ratio to second * ratio
    }

    fun scaleLongPair(target: Long, first: Long, second: Long): Pair<Long, Long> {
        val pair = scalePair(target.toDouble(), first.toDouble(), second.toDouble())
        // toLong truncates, so 7 and 8 capped at 10 give 4 and 5.
        return pair.first.toLong() to pair.second.toLong()
    }

    fun scaleFloatPair(target: Float, first: Float, second: Float): Pair<Float, Float> {
        val pair = scalePair(target.toDouble(), first.toDouble(), second.toDouble())
        return pair.first.toFloat() to pair.second.toFloat()
    }
}
