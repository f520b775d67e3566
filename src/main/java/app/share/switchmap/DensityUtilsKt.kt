/*
 * Scales a view tree's pixel sizes to the current screen width. applyDensity handles the view
 * itself first, then recurses into each child of a ViewGroup. applyDensityToView multiplies
 * padding, margins, fixed width and height, and text size by one ratio, rounding through
 * scaleByDensity. Values are scaled from their current state, so applying it twice to the same
 * tree compounds the scaling.
 */
package app.share.switchmap

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.util.ScreenUtils
import kotlin.math.roundToInt

fun View.applyDensity(scale: Float) {
    applyDensityToView(context, this, scale)
    if (this is ViewGroup) {
        children.forEach { view ->
            view.applyDensity(scale)
        }
    }
}

fun applyDensityToView(context: Context, v: View, scale: Float) {
    val width = ScreenUtils.getScreenWidth(context)
    // The ratio is the screen width in dp divided by scale. A 1080 px screen at density 3 is 360
    // dp, so a scale of 360 gives 1.0 and a scale of 300 gives 1.2.
    val ratio = width / context.resources.displayMetrics.density / scale
    val paddingLeft = scaleByDensity(v.paddingLeft, ratio)
    val paddingTop = scaleByDensity(v.paddingTop, ratio)
    val paddingRight = scaleByDensity(v.paddingRight, ratio)
    val paddingBottom = scaleByDensity(v.paddingBottom, ratio)
    v.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

    val layoutParams = v.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.marginStart = scaleByDensity(layoutParams.marginStart, ratio)
        layoutParams.marginEnd = scaleByDensity(layoutParams.marginEnd, ratio)
        layoutParams.leftMargin = scaleByDensity(layoutParams.leftMargin, ratio)
        layoutParams.rightMargin = scaleByDensity(layoutParams.rightMargin, ratio)
        layoutParams.topMargin = scaleByDensity(layoutParams.topMargin, ratio)
        layoutParams.bottomMargin = scaleByDensity(layoutParams.bottomMargin, ratio)
    }

    val vlayoutParams = v.layoutParams
    val oldWidth = vlayoutParams.width
    // Only positive sizes are scaled; zero and the negative MATCH_PARENT and WRAP_CONTENT
    // constants are left as they are.
    if (oldWidth > 0) {
        vlayoutParams.width = scaleByDensity(oldWidth, ratio)
    }

    val oldHeight = vlayoutParams.height
    if (oldHeight > 0) {
        vlayoutParams.height = scaleByDensity(oldHeight, ratio)
    }
    v.layoutParams = vlayoutParams

    if (v is TextView) {
        v.setTextSize(TypedValue.COMPLEX_UNIT_PX, v.textSize * ratio)
    }
}

fun scaleByDensity(value: Int, density: Float): Int {
    return (value * density).roundToInt()
}
