/*
 * Maps one point through this matrix and returns the transformed x and y.
 */
package app.cut.rect

import android.graphics.Matrix

/**
 * 矩阵关键点映射
 */
fun Matrix.mapPoint(x: Float, y: Float): Pair<Float, Float> {
    val arrayOf = floatArrayOf(x, y)
    mapPoints(arrayOf)
    val dstX = arrayOf[0]
    val dstY = arrayOf[1]
    return Pair(dstX, dstY)
}
