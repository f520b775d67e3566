/*
 * Holds a four-cornered shape as mutable points, which can stop being axis-aligned once a matrix
 * is applied. Each path-based call (draw, computeBounds, buildPath, isRect) first rebuilds the one
 * shared path from the vertices. isOutside then turns that path into the shared region for point
 * tests. Because path and region are reused, any result built from them is only valid until the
 * next update.
 */
package com.tencent.videocut.base.edit.cut.view.util

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import app.cut.rect.getCornerPoints
import kotlin.math.roundToInt

/**
 * 表示一个矩形面积的对象
 */
class Rectangle() {
    /**
     * The order matters: setRect and setVertices fill it, and centerX/centerY treat index 0 and
     * index 2 as opposite corners.
     */
    val vertices by lazy {
        arrayOf(
            PointF(), // left,  top
            PointF(), // right, top
            PointF(), // right, bottom
            PointF(), // left,  bottom
        )
    }

    constructor(src: Rectangle): this() {
        // The coordinates are copied into this object's own points, so later changes to src do not
        // affect this copy.
        setFrom(src)
    }

    fun setFrom(src: Rectangle) {
        vertices.forEachIndexed { index, pointF ->
            pointF.set(src.vertices[index])
        }
    }

    companion object Companion

    val path by lazy {
        Path()
    }

    val region by lazy {
        Region()
    }

    /**
     * Midpoint of the diagonal from vertex 0 to vertex 2; for corners (0,0) and (10,20) the center
     * is (5,10).
     */
    val centerX: Float
        get() = (vertices[0].x + vertices[2].x) / 2

    val centerY: Float
        get() = (vertices[0].y + vertices[2].y) / 2

    fun setRect(left: Float, top: Float, right: Float, bottom: Float) {
        vertices[0].set(left, top)
        vertices[1].set(right, top)
        vertices[2].set(right, bottom)
        vertices[3].set(left, bottom)
    }

    fun setFromRectF(src: RectF) {
        setRect(src.left, src.top, src.right, src.bottom)
    }

    fun setVertices(array: FloatArray) {
        // The array is read as x0,y0 through x3,y3; an array shorter than 8 is ignored silently,
        // and extra entries are unused.
        if (array.size < 8) {
            return
        }
        vertices.forEachIndexed { index, vertex ->
            val arrayIndex = index * 2
            vertex.x = array[arrayIndex]
            vertex.y = array[arrayIndex + 1]
        }
    }

    fun isOutsideRectF(rectF: RectF): Boolean {
        return isOutside(rectF.getCornerPoints())
    }

    /**
     * Returns true only when every point, rounded to the nearest pixel, lies inside the filled
     * polygon; it returns false at the first point outside, and an empty list gives true.
     */
    fun isOutside(points: List<PointF>): Boolean {
        val bounds = RectF()
        computeBounds(bounds)
        // The clip region comes from the path bounds, with left/top truncated and right/bottom
        // rounded; bounds (0.3,0.2,10.4,10.6) give a clip of (0,0,10,11).
        region.setPath(path, Region(bounds.left.toInt(), bounds.top.toInt(), (bounds.right + 0.5f).toInt(), (bounds.bottom + 0.5f).toInt()))

        var result = false
        for (corner in points) {
            if (!region.contains(corner.x.roundToInt(), corner.y.roundToInt())) {
                result = true
                break
            }
        }
        return !result
    }

    fun isOutsideRect(rect: Rect): Boolean {
        return isOutsideRectF(RectF(rect))
    }

    fun draw(canvas: Canvas, paint: Paint) {
        updatePath()
        canvas.drawPath(path, paint)
    }

    fun transform(matrix: Matrix) {
        val floatArray = toFloatArray()
        // The points are mapped in place on a copy and then written back, so all four vertices
        // move by the same matrix.
        matrix.mapPoints(floatArray)
        setVertices(floatArray)
    }

    /**
     * The vertices are not changed; with a rotation, a copy is turned by that many degrees about
     * the center before taking min/max. The square (0,0,10,10) rotated 45 gives about
     * (-2.07,-2.07,12.07,12.07).
     */
    fun getBounds(rotate: Float = 0f): RectF {
        val floatArray = toFloatArray()
        if (rotate != 0f) {
            val mapper = Matrix()
            mapper.setRotate(rotate, centerX, centerY)
            mapper.mapPoints(floatArray)
        }
        var latest = PointF(floatArray[0], floatArray[1])
        val rect = RectF(latest.x, latest.y, latest.x, latest.y)
        for (i in 1..3) {
            val next = PointF(floatArray[2 * i], floatArray[2 * i + 1])
            rect.left = minOf(rect.left, next.x)
            rect.right = maxOf(rect.right, next.x)
            rect.top = minOf(rect.top, next.y)
            rect.bottom = maxOf(rect.bottom, next.y)
        }
        return rect
    }

    fun updatePath() {
        path.reset()
        vertices.forEachIndexed { index, vertex ->
            if (index == 0) {
                path.moveTo(vertex.x, vertex.y)
            } else {
                path.lineTo(vertex.x, vertex.y)
            }
        }

        // Closing joins vertex 3 back to vertex 0, which gives a closed polygon for filling and
        // region tests.
        path.close()
    }

    fun computeBounds(bounds: RectF) {
        updatePath()
        path.computeBounds(bounds, true)
    }

    /**
     * Compares corners regardless of order, using exact float equality; each match is removed, so
     * repeated corners must match in count.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Rectangle) {
            val onceList = mutableListOf(*vertices)
            for (item in other.vertices) {
                if (onceList.remove(item)) {
                    continue
                } else {
                    return false
                }
            }
            return true
        }

        return false
    }

    override fun hashCode(): Int {
        return vertices.contentHashCode()
    }

    /**
     * Returns the shared path instance, which the next updatePath call will overwrite.
     */
    fun buildPath(): Path {
        updatePath()
        return path
    }

    fun toFloatArray(): FloatArray {
        val floats = FloatArray(vertices.size * 2)
        vertices.forEachIndexed { index, vertex ->
            floats[index * 2] = vertex.x
            floats[index * 2 + 1] = vertex.y
        }

        return floats
    }

    val isRect: Boolean
        get() {
            updatePath()
            return path.isRect(RectF())
        }
}
