package app.util

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/** Display helpers: dp/px with the system density, the screen width and float values kept as dimens. */
object DisplayUtils {

    fun dp2px(dp: Float): Int = DensityUtils.dp2px(dp)

    fun dpToPx(dp: Float): Int = DensityUtils.dp2px(dp)

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun getScreenWidth(context: Context): Int = ScreenUtils.getScreenWidth(context)

    /** A float kept as a dimen item (type float or fraction-free number). */
    fun getFloat(resources: Resources, id: Int): Float {
        val value = TypedValue()
        resources.getValue(id, value, true)
        return value.float
    }

    /** An alpha (0..1) kept as a float dimen item. */
    fun getAlpha(resources: Resources, id: Int): Float = getFloat(resources, id)
}
