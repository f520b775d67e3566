/*
 * Lets crop code get the render view, map a matrix through it, and apply one.
 */
package app.cut.info

import android.graphics.Matrix
import android.view.View

// 裁切转换监听器接口
interface CutTransformListener {
    fun getRenderView(): View // 渲染视图
    fun transform(matrix: Matrix): Matrix // 转换矩阵
    fun updateTransform(matrix: Matrix, isImmediate: Boolean = true)
}
