/*
 * Hit-tests a point against a rectangle rotated about its own center. It rotates the corners with
 * a Matrix and decides containment with an even-odd ray cast, while angle 0 uses RectF.contains
 * directly.
 */
package app.util

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF

object GeometryUtil {
    fun isPointInRotatedRect(x: Float, y: Float, rect: RectF?, angle: Float): Boolean {
        if (rect == null || rect.isEmpty) return false
        
        return if (angle != 0f) {
            val matrix = Matrix().apply {
                setRotate(angle, rect.centerX(), rect.centerY())
            }
            
            val point = PointF(x, y)
            val vertices = arrayOf(
                mapPoint(matrix, rect.left, rect.top),
                mapPoint(matrix, rect.right, rect.top),
                mapPoint(matrix, rect.left, rect.bottom),
                mapPoint(matrix, rect.right, rect.bottom)
            )
            
            isPointInQuad(point, vertices[0], vertices[1], vertices[2], vertices[3])
        } else {
            rect.contains(x, y)
        }
    }
    
    fun mapPoint(matrix: Matrix, x: Float, y: Float): PointF {
        val p = floatArrayOf(x, y)
        matrix.mapPoints(p)
        return PointF(p[0], p[1])
    }
    
    fun isPointInQuad(point: PointF, p1: PointF, p2: PointF, p3: PointF, p4: PointF): Boolean {
        var intersections = 0
        // Corners arrive as top-left, top-right, bottom-left, bottom-right. This reorder walks
        // them around the perimeter (TL, BL, BR, TR), so each consecutive pair is a real edge.
        val vertices = arrayOf(p1, p3, p4, p2)
        
        for (i in vertices.indices) {
            val p1 = vertices[i]
            val p2 = vertices[(i + 1) % vertices.size]
            
            if (p1.y != p2.y) {
                if (point.y >= minOf(p1.y, p2.y) && point.y <= maxOf(p1.y, p2.y)) {
                    // The edge meets the point's horizontal line at x. Only crossings to the right
                    // of the point count, and an odd count means inside. For example, with square
                    // 0..10 and point (5,5), only the x=10 edge counts, giving 1.
                    val x = (point.y - p1.y).toDouble() * (p2.x - p1.x) / (p2.y - p1.y) + p1.x
                    if (x > point.x) {
                        intersections++
                    }
                }
            }
        }
        
        return intersections % 2 == 1
    }
}
