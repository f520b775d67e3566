/*
 * Combines border geometry and target state with animation, scale, scale limits, border rectangle
 * size and pivot for an editable border view.
 */
package app.border

import android.animation.Animator
import android.graphics.PointF

interface EditBorderView : BorderGeometry, BorderTarget {
    fun getAnimator(): Animator?
    // 获取边框相关的缩放比例
    fun getScale(): Float?
    // 获取边框宽度
    fun getBorderRecWidth(): Float
    // 获取边框高度
    fun getBorderRecHeight(): Float
    // 获取最小缩放比例
    fun getMinScale(): Pair<Float, Float>
    // 获取最大缩放比例
    fun getMaxScale(): Pair<Float, Float>
    fun getPivot(): PointF?
}
