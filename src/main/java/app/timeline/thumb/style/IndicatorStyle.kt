/*
 * Builds the sizes and one shared anti-aliased paint for a rounded indicator. The paint gets the
 * white color and a shadow once, in init; callers draw with it through the public property.
 */
package app.timeline.thumb.style

import android.graphics.Paint
import androidx.core.content.ContextCompat
import app.config2.AppContextHolder
import app.res.anim2.ColorResources
import app.util.DensityUtils.DpConverter

class IndicatorStyle{
    val outlineWidth = DpConverter.dp2pxF(2f)  // 圆角指示器轮廓线宽
    val strokeWidth = DpConverter.dp2pxF(1f)

    // 圆角指示器尺寸
    val indicatorHeight = DpConverter.dp2pxF(78f)
    val paint = Paint()
    private val color = ColorResources.white
    private val shadowColor = ColorResources.thumb_indicator_shadow
    val cornerRadius = DpConverter.dp2pxF(10f)

    /**
     * This init must stay below the color fields, because Kotlin runs initializers in declaration
     * order. The colors are resource ids resolved through AppContextHolder.appContext, which must
     * be set before construction.
     */
    init {
        paint.color = ContextCompat.getColor(AppContextHolder.appContext,color)
        paint.isAntiAlias = true
        // A 3dp blur with zero x and y offsets spreads the shadow evenly on all sides.
        paint.setShadowLayer(DpConverter.dp2pxF(3f), 0f, 0f, ContextCompat.getColor(AppContextHolder.appContext,shadowColor)) // 添加阴影
    }

    companion object {
    }
}
