/*
 * Moves the edges of one RectF in place in response to drag offsets. setRect must be called before
 * any drag, or the lateinit rect throws on access. In aspect mode a single-edge drag passes the
 * CENTER anchor for the other axis. A corner drag lets only one axis act, with a KEEP anchor on
 * the side of the opposite corner. Otherwise each named edge is offset on its own.
 */
package edit.cut.window

import android.graphics.RectF
import app.cut.rect.offsetBottomWithAspect
import app.cut.rect.offsetField
import app.cut.rect.offsetLeftWithAspect
import app.cut.rect.offsetRightWithAspect
import app.cut.rect.offsetTopWithAspect
import com.tencent.videocut.base.edit.cut.view.util.HorizontalType
import com.tencent.videocut.base.edit.cut.view.util.RectField
import com.tencent.videocut.base.edit.cut.view.util.VerticalType
import kotlin.math.abs

/**
 * 矩形边拖动操作
 * symmetric：为true时按宽高比拖动，否则只移动对应的边
 */
class RectEdgeDragger {
    private var symmetric: Boolean = false
    /**
     * This is the caller's RectF, so every drag changes that object directly.
     */
    private lateinit var rectF: RectF

    fun setRect(rectF: RectF, symmetric: Boolean) {
        this.rectF = rectF
        this.symmetric = symmetric
    }

    fun dragLeft(x: Float) {
        if (symmetric) {
            rectF.offsetLeftWithAspect(x, VerticalType.CENTER)
        } else {
            rectF.offsetField(RectField.LEFT, x)
        }
    }

    fun dragRight(x: Float) {
        if (symmetric) {
            rectF.offsetRightWithAspect(x, VerticalType.CENTER)
        } else {
            rectF.offsetField(RectField.RIGHT, x)
        }
    }

    fun dragTop(y: Float) {
        if (symmetric) {
            rectF.offsetTopWithAspect(y, HorizontalType.CENTER)
        } else {
            rectF.offsetField(RectField.TOP, y)
        }
    }

    fun dragBottom(y: Float) {
        if (symmetric) {
            rectF.offsetBottomWithAspect(y, HorizontalType.CENTER)
        } else {
            rectF.offsetField(RectField.BOTTOM, y)
        }
    }

    fun dragTopLeft(x: Float, y: Float) {
        if (symmetric) {
            // The axis with the smaller absolute offset drives the drag. For example, x=3 and
            // y=-10 moves the left edge and ignores y. Equal magnitudes fall to the top edge.
            if (abs(x) < abs(y)) {
                rectF.offsetLeftWithAspect(x, VerticalType.KEEP_BOTTOM)
            } else {
                rectF.offsetTopWithAspect(y, HorizontalType.KEEP_RIGHT)
            }
        } else {
            // Without aspect mode both edges move by their own offsets, so the ratio can change.
            rectF.offsetField(RectField.LEFT, x)
            rectF.offsetField(RectField.TOP, y)
        }
    }

    fun dragBottomRight(x: Float, y: Float) {
        if (symmetric) {
            // Same rule as dragTopLeft: the right edge drives when |x| < |y|, otherwise the bottom
            // edge, with the top-left side kept.
            if (abs(x) < abs(y)) {
                rectF.offsetRightWithAspect(x, VerticalType.KEEP_TOP)
            } else {
                rectF.offsetBottomWithAspect(y, HorizontalType.KEEP_LEFT)
            }
        } else {
            rectF.offsetField(RectField.RIGHT, x)
            rectF.offsetField(RectField.BOTTOM, y)
        }
    }

    fun dragTopRight(x: Float, y: Float) {
        if (symmetric) {
            // The right edge drives with the bottom kept, or the top edge drives with the left
            // kept, so the bottom-left corner stays put.
            if (abs(x) < abs(y)) {
                rectF.offsetRightWithAspect(x, VerticalType.KEEP_BOTTOM)
            } else {
                rectF.offsetTopWithAspect(y, HorizontalType.KEEP_LEFT)
            }
        } else {
            rectF.offsetField(RectField.RIGHT, x)
            rectF.offsetField(RectField.TOP, y)
        }
    }

    fun dragBottomLeft(x: Float, y: Float) {
        if (symmetric) {
            // The left edge drives with the top kept, or the bottom edge drives with the right
            // kept, so the top-right corner stays put.
            if (abs(x) < abs(y)) {
                rectF.offsetLeftWithAspect(x, VerticalType.KEEP_TOP)
            } else {
                rectF.offsetBottomWithAspect(y, HorizontalType.KEEP_RIGHT)
            }
        } else {
            // Left and bottom are offset separately, so x and y both take effect.
            rectF.offsetField(RectField.LEFT, x)
            rectF.offsetField(RectField.BOTTOM, y)
        }
    }
}
