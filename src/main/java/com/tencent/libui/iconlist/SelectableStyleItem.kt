/*
 * Shows a selection drawable as the foreground while selected and none otherwise;
 * overlaySelectBox, taken from XML at construction (false by default), decides whether setSelected
 * keeps the view's padding.
 */
package com.tencent.libui.iconlist

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import app.res.DrawableRes
import app.lib.ui.StyleableRes

class SelectableStyleItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var overlaySelectBox = false

    init {
        context.obtainStyledAttributes(attrs, StyleableRes.SelectableStyleItem).apply {
            overlaySelectBox =
                getBoolean(StyleableRes.SelectableStyleItem_overlaySelectBox, false)
            recycle()
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        val foreground: Drawable? = when (selected) {
            false -> null
            true -> ResourcesCompat.getDrawable(resources, DrawableRes.iconlist_item_selected_style, context.theme)
        }
        setForeground(foreground)
        // Runs on both select and deselect, so any padding is lost on the first setSelected call
        // unless overlaySelectBox is true.
        if (!overlaySelectBox) {
            setPadding(0, 0, 0, 0)
        }
    }
}
