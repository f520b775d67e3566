package com.tencent.videocut.base.edit.border

import android.content.Context
import android.graphics.DashPathEffect
import android.graphics.PointF
import android.util.AttributeSet
import app.util.DensityUtils

/**
 * A border drawn as a dashed line, for items that can be chosen but are not selected yet.
 */
open class DashBorderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BorderView(context, attrs, defStyleAttr) {

    /** Top-left of the unscaled item in view pixels. */
    val position: PointF
        get() = itemPosition

    init {
        val dash = DensityUtils.dp2px(4f).toFloat()
        borderPaint.pathEffect = DashPathEffect(floatArrayOf(dash, dash), 0f)
        borderPaint.color = borderStyle.color
        borderPaint.strokeWidth = borderWidth
    }
}
