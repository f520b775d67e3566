/*
 * Frames a picture that is panned and zoomed inside its parent, with no visible border or
 * reference lines. applyTransform caches the parent size, the scaled picture size and the
 * half-growth offsets. constrainPosition, getClampedOffset and the scale hooks all read those
 * caches, so their results only make sense after a transform has been applied. Moves are filtered
 * while dragging, and getClampedOffset gives a resting position that leaves no gap at an edge.
 */
package com.tencent.videocut.base.edit.border

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.util.SizeF
import android.view.View
import app.border.BorderStyle
import app.border.RefLineStyle
import app.render.transform.EditViewTransform
import com.tencent.tavcut.composition.model.component.Size

class PictureBorderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BorderView(context, attrs, defStyleAttr) {

    override val borderStyle: BorderStyle
        get() = super.borderStyle.copy(color = Color.TRANSPARENT)

    override fun getRefLineStyle(): RefLineStyle? = null

    private var viewWidth = 0
    private var viewHeight = 0
    private var offsetX = 0f
    private var offsetY = 0f
    private val position by lazy {
        PointF()
    }
    private var picSize = Size(0, 0)
    private var centerPoint = PointF()

    /**
     * Screen rect of the scaled picture. position is the unscaled top-left, and scaling grows the
     * picture equally on both sides, so the left edge sits offsetX before it. Example: width 1000
     * at scale 2 gives offsetX 500, and position.x 0 yields left -500 and right 1500.
     */
    private val picRealRect: RectF
        get() {
            val left = position.x - offsetX
            val top = position.y - offsetY
            val right = left + scaledSize.width
            val bottom = top + scaledSize.height
            return RectF(left, top, right, bottom)
        }

    private var scaledSize = SizeF(0f, 0f)

    /**
     * Panning applies only on an axis where the scaled picture is larger than the view. The move
     * is refused when the proposed edge would sit more than 200px (x) or 300px (y) inside the view.
     */
    override fun constrainPosition(x: Float, y: Float): PointF {
        val position = PointF(this.position.x, this.position.y)

        if (scaledSize.width > viewWidth) {
            position.x = x
            // 越界判断
            if (x - offsetX > 200f || x - offsetX + scaledSize.width < viewWidth - 200f) {
                position.x = this.position.x
            }
        }

        if (scaledSize.height > viewHeight) {
            position.y = y

            if (y - offsetY > 300f || y - offsetY + scaledSize.height < viewHeight - 300f) {
                position.y = this.position.y
            }
        }

        return position
    }

    /**
     * At scale 1 the picture returns to centerPoint; otherwise an edge that shows a gap is pulled
     * back flush with the view. Example: view 1000, scaled 2000, offsetX 500 and a right edge at
     * 900 give x = -500, which puts the edges at -1000 and 1000.
     */
    override fun getClampedOffset(): PointF? {
        if (scale == 1f) {
            return PointF(centerPoint.x, centerPoint.y)
        }
        val realRect = picRealRect

        val offsetWithClamp = PointF(position.x, position.y)

        if (scaledSize.width > viewWidth) {
            if (realRect.left > 0) {
                offsetWithClamp.x = offsetX
            } else if (realRect.right < viewWidth) {
                offsetWithClamp.x = viewWidth - scaledSize.width + offsetX
            }
        }

        if (scaledSize.height > viewHeight) {
            when {
                realRect.top > 0 -> {
                    offsetWithClamp.y = offsetY
                }

                realRect.bottom < viewHeight -> {
                    offsetWithClamp.y = viewHeight - scaledSize.height + offsetY
                }
            }
        }

        return offsetWithClamp
    }

    /**
     * Together with the 0.5 minimum from getMinScale, a pinch may go below 1, but 1.0 is reported
     * whenever scale is under it.
     */
    override fun getScaleLimit(): Float? {
        // 小于1的时候，需要重置到1.0f
        if (scale < 1.0f) {
            return 1.0f
        }

        return null
    }

    override fun getMinScale(): Pair<Float, Float> {
        return Pair(0.5f, 0.5f)
    }

    override fun applyTransform(transform: EditViewTransform) {
        super.applyTransform(transform)
        position.set(transform.position)

        picSize = transform.size
        viewWidth = (parent as View).width
        viewHeight = (parent as View).height
        // Top-left that centers the unscaled picture; for example, view 1080x1920 with picture
        // 1080x1000 gives (0, 460).
        centerPoint.set(((viewWidth - picSize.width).toFloat() / 2f), (viewHeight - picSize.height).toFloat() / 2f)
        scaledSize = SizeF(picSize.width * scale, picSize.height * scale)
        offsetX = (scaledSize.width - picSize.width) / 2f
        offsetY = (scaledSize.height - picSize.height) / 2f
    }
}
