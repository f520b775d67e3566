/*
 * Shows a wheel picker of String items with a rounded highlight band painted behind the visible
 * range. setItems pads the list with offsetItemNum blank entries at each end before rebuilding it.
 * onItemBound then restyles each row by its distance from the current index. setBackground ignores
 * the drawable it is given and installs its own band-drawing drawable, which reads viewWidth and
 * getVisibleRange() each time it draws.
 */
package com.tencent.videocut.picker.txvideo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tencent.libui.widget.AbsWheelView
import com.tencent.videocut.picker.R
import app.picker.binding.ClipFilterListItemBinding
import app.util.DensityUtils
import app.util.ScreenUtils
import kotlin.math.abs

class MaterialClipWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbsWheelView<Any>(context, attrs, defStyle) {
    /**
     * Text colours for the current row, its immediate neighbours and every other row.
     */
    private val selectedColor = ContextCompat.getColor(context, R.color.tx_video_button_bg)
    private val weakColor = ContextCompat.getColor(context, R.color.tx_video_weak_hint_color)
    private val normalColor = ContextCompat.getColor(context, R.color.text_white_alpha_45)

    private val paint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.wheel_highlight_color)
        }
    }
    /**
     * Horizontal inset applied to both sides of the highlight band.
     */
    private val insetPx = DensityUtils.dp2px(16f)
    private val cornerRadiusPx = DensityUtils.dp2px(6f).toFloat()

    override fun setBackground(backgroundDrawable: Drawable?) {
        // If the view is not yet measured, the screen width is used. For example, on a 1080px
        // screen where 16dp is 48px, the band spans x = 48 to 1032.
        if (viewWidth == 0) viewWidth = ScreenUtils.getScreenWidth()
        super.setBackground(object : Drawable() {
            override fun draw(canvas: Canvas) {
                // A new RectF is built on each draw, so the band follows the current visible
                // range.
                canvas.drawRoundRect(
                    RectF(insetPx.toFloat(), getVisibleRange()[0], viewWidth.toFloat() - insetPx, getVisibleRange()[1]),
                    cornerRadiusPx, cornerRadiusPx, paint
                )
            }

            // Alpha and colour filters are ignored, so the band always uses paint's colour.
            override fun setAlpha(alpha: Int) {
            }

            override fun setColorFilter(colorFilter: ColorFilter?) {
            }

            override fun getOpacity(): Int {
                return PixelFormat.UNKNOWN
            }
        })
    }

    /**
     * Each loop pass adds one blank at the front and one at the end. With offsetItemNum 2,
     * ["A","B"] becomes ["","","A","B","",""].
     */
    override fun setItems(items: List<Any>) {
        this.items.clear()
        this.items.addAll(items)
        for (i in 0 until offsetItemNum) {
            this.items.add(0, "")
            this.items.add("")
        }
        rebuildItems()
    }

    override fun createItemView(item: Any): View {
        // Casts to String, so any non-String item throws ClassCastException. The blank padding
        // entries are Strings.
        return createItemView(item as String)
    }

    fun createItemView(item: String): View {
        return ClipFilterListItemBinding.inflate(LayoutInflater.from(context)).apply {
            text.text = item
        }.root
    }

    override fun computeItemHeight(): Int {
        // Every row has a fixed height of 48dp.
        return DensityUtils.dp2px(48f)
    }

    /**
     * Every branch sets both colour and typeface, so a row that was bold keeps no leftover
     * styling. With current index 5, row 5 is bold selectedColor, rows 4 and 6 use weakColor, and
     * all others use normalColor.
     */
    override fun onItemBound(offsetIndex: Int, currentIndex: Int, itemView: View) {
        val text = itemView.findViewById<TextView>(R.id.text)
        when {
            offsetIndex == currentIndex -> {
                text?.setTextColor(selectedColor)
                text?.typeface = Typeface.DEFAULT_BOLD
            }

            abs(offsetIndex - currentIndex) == 1 -> {
                text?.setTextColor(weakColor)
                text?.typeface = Typeface.DEFAULT
            }

            else -> {
                text?.setTextColor(normalColor)
                text?.typeface = Typeface.DEFAULT
            }
        }
    }

    companion object
}
