package app.border

import android.animation.Animator
import android.graphics.PointF

/**
 * A border view that adds animation, pivot and scale limits to geometry and target state.
 */
interface EditBorderView : BorderGeometry, BorderTarget {
    val animator: Animator?
    // 获取边框相关的缩放比例
    val scale: Float?
    // 获取边框宽度
    val borderRecWidth: Float
    // 获取边框高度
    val borderRecHeight: Float
    // 获取最小缩放比例
    val minScale: Pair<Float, Float>
    // 获取最大缩放比例
    val maxScale: Pair<Float, Float>
    val pivot : PointF?
}
