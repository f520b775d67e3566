/*
 * Draws a repeating, rotated text pattern as the view's background. The constructor reads text,
 * color, size and angle from XML attributes, then updateBackground builds a new WatermarkDrawable
 * from the current values and installs it as the background. The drawable tiles the text in
 * staggered rows across a square as wide as the view's diagonal, rotated about the canvas origin.
 * It caches its measurements between draws. A value changed through setText shows up only after
 * updateBackground is called again.
 */
package com.tencent.libui.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.res5.ColorRes
import com.tencent.libui.R
import app.util.DensityUtils
import kotlin.math.sqrt

class WatermarkView @JvmOverloads constructor (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    var text : String = ""
        private set
    private var textColor : Int = 0
    private var textSize : Float = 0f
    private var rotateDegree : Float = 0f

    init {
        // Declared outside the try so the finally block can recycle it even if reading an
        // attribute throws.
        var typedArray: TypedArray? = null
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.WatermarkView)
            text = typedArray.getString(R.styleable.WatermarkView_text) ?: ""
            textColor = typedArray.getColor(R.styleable.WatermarkView_textColor, ContextCompat.getColor(context, ColorRes.water_mark_text_color_alpha_50))
            // Stored in dp: the pixel dimension is divided by density, and the drawable later
            // passes it to dpToPx. For the 12dp default at density 3, getDimension gives 36px and
            // textSize becomes 12.
            textSize = typedArray.getDimension(R.styleable.WatermarkView_textSize, 12f * context.resources.displayMetrics.density) / context.resources.displayMetrics.density
            rotateDegree = typedArray.getDimension(R.styleable.WatermarkView_rotateDegree, -15f)
        } finally {
            typedArray?.recycle()
        }
        updateBackground()
    }

    /**
     * Only stores the text and returns this for chaining. The current background keeps the old
     * text until updateBackground runs.
     */
    fun setText(text: String): WatermarkView {
        this.text = text
        return this
    }

    /**
     * Replaces the whole background drawable on each call, so the new drawable starts with none of
     * the previous one's cached measurements.
     */
    fun updateBackground() {
        background = WatermarkDrawable().apply {
            setText(this@WatermarkView.text)
            setColor(this@WatermarkView.textColor)
            setTextSize(this@WatermarkView.textSize)
            setRotateDegree(this@WatermarkView.rotateDegree)
        }
    }

    /**
     * Fields set to DEFAULT (-1) are filled lazily in draw. DEFAULT is compared as an Int for size
     * and diagonal, and as a Float for text metrics and start offsets.
     */
    class WatermarkDrawable : Drawable() {

        companion object {
            private const val DEFAULT = -1
        }

        private var text = ""
        private var color = 0
        private var width = DEFAULT
        private var height = DEFAULT
        private var textSize = 0f
        private var textSizePx = DEFAULT.toFloat()
        private var textWidth = DEFAULT.toFloat()
        private var diagonal = DEFAULT
        /**
         * Pixel gaps: horizontalSpacing separates copies within a row, and verticalSpacing is
         * added between rows.
         */
        private val horizontalSpacing = DensityUtils.DpConverter.dpToPx(90f)
        private val verticalSpacing = DensityUtils.DpConverter.dpToPx(60f)
        private var startX = DEFAULT.toFloat()
        private var startY = DEFAULT.toFloat()
        private var rotateDegree = 0f
        private val paint = Paint()

        override fun draw(canvas: Canvas) {
            // Size, text metrics and start offsets are computed on the first draw (DEFAULT
            // marks "not yet set") and kept after that; size and diagonal again after a bounds change.
            if (width == DEFAULT) {
                width = bounds.right - bounds.left
            }
            if (height == DEFAULT) {
                height = bounds.bottom - bounds.top
            }
            if (textSizePx == DEFAULT.toFloat()) {
                textSizePx = DensityUtils.DpConverter.dpToPx(textSize).toFloat()
            }
            paint.color = color
            paint.textSize = textSizePx
            paint.isAntiAlias = true
            if (textWidth == DEFAULT.toFloat()) {
                textWidth = paint.measureText(text)
            }
            // Saved so the rotation applies only to the watermark and is undone before the canvas
            // returns to other drawing.
            val saveCount = canvas.save()
            canvas.rotate(rotateDegree)
            if (diagonal == DEFAULT) {
                // The diagonal bounds both loops so rotated rows still reach every corner. A 300
                // by 400 area gives 500.
                diagonal = sqrt((width * width + height * height).toDouble()).toInt()
            }
            // Starts a quarter of one column step left of and above the origin, so the first
            // copies are partly cut off rather than flush with the edge.
            if (startX == -1f) {
                startX = -(textWidth + horizontalSpacing) / 4
            }
            if (startY == -1f) {
                startY = -(textWidth + verticalSpacing) / 4
            }
            // Each row starts further left so the rotated text covers the whole area
            var rowStartX = startX
            var positionY = startY
            // Rows step down by text size plus verticalSpacing. Each row's start moves one full
            // column step left, which produces the diagonal stagger.
            while (positionY <= diagonal) {
                var positionX = rowStartX
                while (positionX < diagonal) {
                    canvas.drawText(this@WatermarkDrawable.text, positionX, positionY, paint)
                    positionX += textWidth + horizontalSpacing.toFloat()
                }
                rowStartX -= textWidth + horizontalSpacing.toFloat()
                positionY += textSizePx + verticalSpacing.toFloat()
            }
            canvas.restoreToCount(saveCount)
        }

        /**
         * Only size and diagonal are reset. Text width, pixel text size and start offsets keep
         * their first-draw values.
         */
        override fun onBoundsChange(bounds: Rect) {
            super.onBoundsChange(bounds)
            width = DEFAULT
            height = DEFAULT
            diagonal = DEFAULT
        }

        /**
         * Alpha and color filter are ignored, so transparency comes only from the alpha in the
         * text color.
         */
        override fun setAlpha(alpha: Int) {}

        override fun setColorFilter(colorFilter: ColorFilter?) {}

        /**
         * Reported as translucent because most of the area is left undrawn.
         */
        override fun getOpacity(): Int {
            return PixelFormat.TRANSLUCENT
        }

        fun setColor(c: Int) {
            color = c
        }

        fun setRotateDegree(degree: Float) {
            rotateDegree = degree
        }

        fun setTextSize(size: Float) {
            textSize = size
        }

        fun setText(text: String) {
            this.text = text
        }
    }
}
