/*
 * Extension functions that resize an android RectF in place by calling set on the receiver. The
 * four WithAspect functions move one edge by a delta and derive the other side from the current
 * width/height ratio. They then place the result against whichever opposite edge or center is
 * kept. offsetField moves a single edge with no ratio kept.
 */
package app.cut.rect

import android.graphics.PointF
import android.graphics.RectF
import com.tencent.videocut.base.edit.cut.view.util.HorizontalType
import com.tencent.videocut.base.edit.cut.view.util.RectField
import com.tencent.videocut.base.edit.cut.view.util.VerticalType

/**
 *
 * 缩放矩形边框
 *
 */
fun RectF.offsetLeftWithAspect(dx: Float, vType: VerticalType) {
    val w = width() - dx
    val h = w / aspectRatio()
    when (vType) {
        VerticalType.KEEP_TOP -> {
            set(right - w, top, right, top + h)
        }
        VerticalType.KEEP_BOTTOM -> {
            set(right - w, bottom - h, right, bottom)
        }
        VerticalType.CENTER -> {
            val centerY = centerY()
            val halfH = h / 2
            set(right - w, centerY - halfH, right, centerY + halfH)
        }
        else -> {}
    }
}

/**
 * Positive dx grows the rect with the left edge fixed.
 */
fun RectF.offsetRightWithAspect(dx: Float, vType: VerticalType) {
    val w = right + dx - left
    val h = w / aspectRatio()
    when (vType) {
        VerticalType.KEEP_TOP -> {
            set(left, top, left + w, top + h)
        }
        VerticalType.KEEP_BOTTOM -> {
            set(left, bottom - h, left + w, bottom)
        }
        VerticalType.CENTER -> {
            val centerY = centerY()
            val halfH = h / 2
            set(left, centerY - halfH, left + w, centerY + halfH)
        }
        else -> {}
    }
}

/**
 * Positive dy grows downwards with top fixed; width is ratio times the new height.
 */
fun RectF.offsetBottomWithAspect(dy: Float, vType: HorizontalType) {
    val h = bottom + dy - top
    val w = aspectRatio() * h
    when (vType) {
        HorizontalType.KEEP_LEFT -> {
            set(left, top, left + w, top + h)
        }
        HorizontalType.KEEP_RIGHT -> {
            set(right - w, top, right, top + h)
        }
        HorizontalType.CENTER -> {
            val centerX = centerX()
            val halfW = w / 2
            set(centerX - halfW, top, centerX + halfW, top + h)
        }
        else -> {}
    }
}

/**
 * Positive dy shrinks from the top with bottom fixed; (0,0,200,100), dy 10, KEEP_LEFT gives
 * (0,10,180,100).
 */
fun RectF.offsetTopWithAspect(dy: Float,vType: HorizontalType) {
    val h = bottom - top - dy
    val w = aspectRatio() * h
    when (vType) {
        HorizontalType.KEEP_LEFT -> {
            set(left, bottom - h, left + w, bottom)
        }
        HorizontalType.KEEP_RIGHT -> {
            set(right - w, bottom - h, right, bottom)
        }
        HorizontalType.CENTER -> {
            val centerX = centerX()
            val halfW = w / 2
            set(centerX - halfW, bottom - h, centerX + halfW, bottom)
        }
        else -> {}
    }
}

/**
 * Returns the same instance for chaining; unmatched fields leave it untouched.
 */
fun RectF.offsetField(field: RectField, offset: Float): RectF {
    when (field) {
        RectField.LEFT -> offsetLeft(offset)
        RectField.RIGHT -> offsetRight(offset)
        RectField.TOP -> offsetTop(offset)
        RectField.BOTTOM -> offsetBottom(offset)
        else -> {}
    }
    return this
}

private fun RectF.offsetRight(offset: Float) {
    set(left, top, right + offset, bottom)
}

private fun RectF.offsetTop(offset: Float) {
    set(left, top + offset, right, bottom)
}

private fun RectF.offsetBottom(offset: Float) {
    set(left, top, right, bottom + offset)
}

private fun RectF.offsetLeft(offset: Float) {
    set(left + offset, top, right, bottom)
}

/**
 * Zero height gives Infinity or NaN, not an exception.
 */
fun RectF.aspectRatio(): Float = width() / height()

/**
 * An offset above half the width or height leaves left > right or top > bottom, since set does not
 * reorder.
 */
fun RectF.insetRect(offset: Float): RectF {
    set(left + offset, top + offset, right - offset, bottom - offset)
    return this
}

/**
 * Corners run clockwise on screen, starting top-left.
 */
fun RectF.getCornerPoints(): List<PointF> {
    return listOf(
        PointF(left, top),
        PointF(right, top),
        PointF(right, bottom),
        PointF(left, bottom)
    )
}
