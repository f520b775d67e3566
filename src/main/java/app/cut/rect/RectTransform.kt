/*
 * Stateless helpers that fit a RectF into a Rectangle, scale a Rectangle to a base rect, and
 * compute a crop's scale and offset. computeCutTransform copies and rotates the crop. It then
 * takes a scale from computeMaxScale and a shift from computeOffset. Both helpers compare shapes
 * after rotateRects or getBounds turn them by minus the angle. Each call builds fresh Matrix and
 * Rectangle objects. fitRectTo and alignToRect mutate their arguments.
 */
package app.cut.rect

import android.graphics.Matrix
import android.graphics.RectF
import app.video.editor.util.rect.RectFScaler
import com.tencent.videocut.base.edit.cut.view.util.Rectangle
import kotlin.math.max
import kotlin.math.min

object RectTransform {
    fun createFitRect(width: Float, rectangle: Rectangle, aspect: Float): RectF {
        // A seed of the given width and height 1 at the origin, fitted in place.
        val rectF = RectF(0f, 0f, width, 1f)
        fitRectTo(rectF, rectangle, aspect)
        return rectF
    }

    fun fitRectTo(rectF: RectF, rectangle: Rectangle, scale: Float) {
        // Zero picks independent-axis scaling through RectFScaler; any other value scales both
        // axes by one factor.
        if (0f == scale) { // 填充，宽高独立计算
            RectFScaler.applyTo(rectF, rectangle.getBounds())
        } else { // 适应，宽高等比
            val minScale = computeMinScale(rectF, rectangle, scale)
            val matrix = Matrix()
            // Scale about the rect's own center, then postTranslate so the shift applies after
            // scaling and lands that center on the rectangle's center; e.g. center (50,50) to
            // (200,100) adds (150,50).
            matrix.setScale(minScale, minScale, rectF.centerX(), rectF.centerY())
            matrix.postTranslate(
                rectangle.centerX - rectF.centerX(),
                rectangle.centerY - rectF.centerY()
            )
            // mapRect writes the result back into rectF.
            matrix.mapRect(rectF)
        }
    }

    fun alignToRect(rectangle: Rectangle, baseRect: RectF, aspect: Float) {
        // Zero takes getBounds; otherwise computeBounds fills a fresh RectF.
        val rectF = if (0f == aspect) { // 填充，宽高独立计算
             rectangle.getBounds()
        } else { // 适应，宽高等比
            RectF().also { rectangle.computeBounds(it) }
        }

        // The bounds are scaled against baseRect and written back into the caller's rectangle.
        val dstBounds = RectFScaler.scaleTo(rectF, baseRect)
        rectangle.setFromRectF(dstBounds)
    }

    fun computeCutTransform(
        baseRect: RectF,
        rect: Rectangle,
        applyAngle: Float,
        rectAngle: Float,
        maxRect: RectF?
    ): Triple<Float, Float, Float> {
        // Works on a copy so the caller's Rectangle is not changed.
        val cutRect = Rectangle().also {
            it.setFrom(rect)
        }
        val rotateMatrix: Matrix = Matrix().apply {
            setRotate(rectAngle, cutRect.centerX, cutRect.centerY)
        }
        cutRect.transform(rotateMatrix)
        // 最大缩放
        val scale: Float = computeMaxScale(baseRect, cutRect, applyAngle, maxRect)
        // setScale replaces the rotation, so this second transform only scales, about the rotated
        // copy's center.
        rotateMatrix.setScale(scale, scale, cutRect.centerX, cutRect.centerY)
        cutRect.transform(rotateMatrix)
        // 超界回弹
        val (dx, dy) = computeOffset(applyAngle, cutRect, baseRect)

        return Triple(scale, dx, dy)
    }

    /**
     *  计算最大缩放系数
     */
    fun computeMaxScale(rectf: RectF, rect: Rectangle, angle:Float, maxRect: RectF?): Float {
        val pair = rotateRects(angle, rectf, rect)
        val cutRect = pair.first
        val baseRect = pair.second

        if (maxRect != null) {
            // Only when the crop is strictly smaller than maxRect in both dimensions does the
            // width ratio alone decide.
            if (cutRect.width() < maxRect.width() && cutRect.height() < maxRect.height()) {
                return (maxRect.width() / baseRect.width())
            }
        }

        // E.g. crop 200x100 over base 100x100 gives max(2,1) = 2.
        return max(cutRect.width() / baseRect.width(), cutRect.height() / baseRect.height())
    }

    /**
     * 计算最小缩放系数
     */
    fun computeMinScale(rect: RectF, rectangle: Rectangle, angle: Float): Float {
        val pair = rotateRects(angle, rect, rectangle)
        val cutRect = pair.first
        val baseRect = pair.second

        // E.g. base 300x200, crop 150x50 gives min(2,4) = 2.
        return min(baseRect.width() / cutRect.width(), baseRect.height() / cutRect.height())
    }

    /**
     * 旋转矩形
     * rect 绕 rectangle 中心旋转 -angle 后的外接矩形，以及 rectangle 旋转 -angle 后的边界
     */
    fun rotateRects(angle: Float, rect: RectF, rectangle: Rectangle) : Pair<RectF, RectF>{
        // Turning both shapes by minus the angle lets them be compared as axis-aligned boxes.
        val rotate = -angle
        val expandRect = RectF()

        Rectangle().also {
            it.setFromRectF(rect)
            val rotateMatrix: Matrix = Matrix().apply {
                setRotate(rotate, rectangle.centerX, rectangle.centerY)
            }
            it.transform(rotateMatrix)
            it.computeBounds(expandRect)
        }

        // 旋转基准矩形
        val base = rectangle.getBounds(rotate)

        return Pair(expandRect, base)
    }

    /**
     *  计算边框到达基准校正矩形需要的位移
     */
    fun computeOffset(angle: Float, target: Rectangle, base: RectF): Pair<Float, Float> {
        // A target for which isOutsideRectF is true gets a zero offset.
        if (target.isOutsideRectF(base)) return Pair(0f, 0f)

        val rotate = -angle
        val rotateMatrix: Matrix = Matrix().apply {
            setRotate(rotate, target.centerX, target.centerY)
        }
        // 旋转校正矩形
        val targetBound = RectF().also {
            Rectangle().also { cutRect ->
                cutRect.setFromRectF(base)
                cutRect.transform(rotateMatrix)
                cutRect.computeBounds(it)
            }
        }

        // 旋转基准矩形
        val baseRect = target.getBounds(rotate)

        // In the turned frame, the shift needed for the target bounds to cover the rotated base.
        val (dx, dy) = generateOffset(baseRect, targetBound)

        // 将偏移恢复到原矩形
        rotateMatrix.setTranslate(dx, dy)
        rotateMatrix.mapRect(baseRect)
        rotateMatrix.setRotate(angle, target.centerX, target.centerY)

        val finalRect = Rectangle().also {
            it.setFromRectF(baseRect)
            it.transform(rotateMatrix)
        }
        return Pair(
            finalRect.centerX - target.centerX,
            finalRect.centerY - target.centerY
        )
    }

    private fun generateOffset(target: RectF, base: RectF): Pair<Float, Float> {
        val dx: Float
        val dy: Float
        // Left is checked before right and top before bottom, so one side wins per axis;
        // target.left 10 against base.left 0 gives dx -10.
        if (target.left > base.left) { // 左边
            dx = base.left - target.left
        } else if (target.right < base.right) { // 右边
            dx = base.right - target.right
        } else {
            dx = 0f
        }
        if (target.top > base.top) { // 上边
            dy = base.top - target.top
        } else if (target.bottom < base.bottom) { // 下边
            dy = base.bottom - target.bottom
        } else {
            dy = 0f
        }
        return Pair(dx, dy)
    }
}
