/*
 * Image view clipped to a rounded rectangle, with one corner radius for the normal state and
 * another for the selected state. The radii come from XML attributes or from setRadii, and each
 * becomes an outline provider. updateOutline picks a provider based on isSelected, and setSelected
 * calls it, so every selection change swaps the clip.
 */
package com.tencent.libui.iconlist

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import app.core.ui.R

/**
 * 圆角与非圆角切换ImageView, 当view isSelected时, 内圆角会生效
 */
class RoundImageView : AppCompatImageView {

    companion object {

        /**
         * Covers the whole view with the given corner radius, using the view's size at the time
         * the outline is computed.
         */
        class RoundImageOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }

        fun createOutlineProvider(radius: Float): ViewOutlineProvider {
            return RoundImageOutlineProvider(radius)
        }
    }

    var normalOutline: ViewOutlineProvider? = null
    var selectedOutline: ViewOutlineProvider? = null

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        readAttributes(attrs)
    }

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        ctx,
        attrs,
        defStyleAttr
    ) {
        readAttributes(attrs)
    }

    fun readAttributes(attrs: AttributeSet?) {
        if (attrs == null) return
        // Reading happens inside try, so the typed array is recycled even if reading fails. The
        // values are truncated to whole pixels and default to 0.
        var array: TypedArray? = null
        val radius: Float
        val innerRadius: Float
        try {
            array = context.theme.obtainStyledAttributes(
                attrs, R.styleable.RoundImageView, 0, 0
            )
            radius =
                array.getDimensionPixelOffset(R.styleable.RoundImageView_radius, 0).toFloat()
            innerRadius =
                array.getDimensionPixelOffset(R.styleable.RoundImageView_innerRadius, 0)
                    .toFloat()
        } finally {
            array?.recycle()
        }
        // If both radii are 0, nothing is set, and the view's default outline and clipping stay as
        // they are.
        if (radius > 0 || innerRadius > 0) {
            setRadii(radius, innerRadius)
        }
    }

    fun setRadii(outterRadius: Float, innerRadius: Float) {
        // A radius that isn't positive leaves that state's provider unchanged instead of clearing
        // it.
        if (outterRadius > 0) {
            this.normalOutline = createOutlineProvider(outterRadius)
        }
        if (innerRadius > 0) {
            this.selectedOutline = createOutlineProvider(innerRadius)
        }
        updateOutline()
    }

    fun updateOutline() {
        // Each state falls back to the other state's provider when its own is missing, so a single
        // radius serves both states.
        val outline = if (isSelected) {
            this.selectedOutline ?: this.normalOutline ?: this.selectedOutline
        } else {
            this.normalOutline ?: this.selectedOutline
        }
        outlineProvider = outline
        clipToOutline = true
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateOutline()
    }
}
