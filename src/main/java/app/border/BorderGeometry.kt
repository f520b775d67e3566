package app.border

import android.graphics.PointF
import android.graphics.RectF
import app.render.transform.EditViewTransform

/**
 * Hit rectangles and coordinate mapping for a border. getLRZoomRect is null unless overridden.
 */
interface BorderGeometry {
    fun getSingleRotateRect(): RectF?
    fun getSingleZoomRotateRect(): RectF?
    fun getUpDownZoomRect(): RectF?
    fun getLRZoomRect(): RectF? = null
    // 转换为view坐标
    fun pointAt(x: Float, y: Float): PointF
    fun applyTransform(transform: EditViewTransform)
    fun getScaleAt(deg: Float): Float?
}
