package shared.core.app.base.preview.widget

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view that fits its image into the view and zooms it: [setZoom] scales by a factor of the
 * fitted size (never below [setMinZoom]) and centres on a focus point given as fractions of the
 * image, keeping the image against the view's edges where it is larger than the view.
 */
class ZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    private var minZoom = 1f
    private var zoom = 1f
    private var focusX = 0.5f
    private var focusY = 0.5f

    init {
        scaleType = ScaleType.MATRIX
    }

    fun setMinZoom(min: Float) {
        minZoom = min
        zoom = zoom.coerceAtLeast(min)
        applyZoom()
    }

    fun setZoom(scale: Float, focusX: Float, focusY: Float) {
        zoom = scale.coerceAtLeast(minZoom)
        this.focusX = focusX
        this.focusY = focusY
        applyZoom()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        applyZoom()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyZoom()
    }

    private fun applyZoom() {
        val d = drawable ?: return
        val dw = d.intrinsicWidth.toFloat()
        val dh = d.intrinsicHeight.toFloat()
        if (width == 0 || height == 0 || dw <= 0f || dh <= 0f) return
        val scale = minOf(width / dw, height / dh) * zoom
        imageMatrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(offset(width.toFloat(), dw * scale, focusX), offset(height.toFloat(), dh * scale, focusY))
        }
    }

    private fun offset(viewSize: Float, imageSize: Float, focus: Float): Float =
        if (imageSize <= viewSize) (viewSize - imageSize) / 2 else (viewSize / 2 - imageSize * focus).coerceIn(viewSize - imageSize, 0f)
}
