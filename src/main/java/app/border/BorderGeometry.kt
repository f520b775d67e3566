package app.border

import android.graphics.PointF
import android.graphics.RectF
import app.render.transform.EditViewTransform

/**
 * Hit rectangles and coordinate mapping for a border. lRZoomRect is null unless overridden.
 */
interface BorderGeometry {
    val singleRotateRect: RectF?
    val singleZoomRotateRect: RectF?
    val upDownZoomRect: RectF?
    val lRZoomRect: RectF?
        get() = null
    // 转换为view坐标
    fun pointAt(triggeredViewX: Float, triggeredViewY: Float): PointF
    fun setListener(listener: EditViewTransform?)
    fun getScaleAt(ratio: Float): Float?
}
