package app.util

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * dp/px conversions with the display density of the system resources, so no Context is needed.
 * Int results are rounded to the nearest pixel.
 */
object DensityUtils {

    private val density: Float
        get() = Resources.getSystem().displayMetrics.density

    /** The same conversions for callers that reach them through a converter object. */
    val dpConverter: DpConverter
        get() = DpConverter

    fun dp2px(dp: Float): Int = (dp * density).roundToInt()

    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

    fun dp2pxInt(dp: Float): Int = dp2px(dp)

    fun dp2pxf(dp: Float): Float = dp * density

    fun dpToPx(dp: Float): Int = dp2px(dp)

    fun dpToPx(dp: Int): Int = dp2px(dp)

    fun dpToPxFloat(dp: Float): Float = dp * density

    fun dp(dp: Float): Float = dp * density

    fun toPx(dp: Float): Int = dp2px(dp)

    fun toPx(dp: Int): Int = dp2px(dp)

    fun pxToDp(px: Int): Float = px / density

    fun pxToDp(px: Float): Float = px / density

    fun px2dp(px: Float): Float = px / density

    /** A raw value as a Double, without density scaling. */
    fun toDouble(value: Float): Double = value.toDouble()

    fun toDouble(value: Int): Double = value.toDouble()

    object DpConverter {
        fun dpToPx(dp: Float): Int = dp2px(dp)

        fun dp2px(dp: Float): Int = DensityUtils.dp2px(dp)

        fun dp2pxF(dp: Float): Float = dp2pxf(dp)

        fun toPx(dp: Float): Int = DensityUtils.dp2px(dp)

        fun toPx(dp: Int): Int = DensityUtils.dp2px(dp)
    }
}
