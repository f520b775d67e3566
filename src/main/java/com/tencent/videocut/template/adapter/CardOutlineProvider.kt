/*
 * Clips a template card's view to a rounded rectangle whose corner radius comes from a theme
 * attribute, resolved through the holder's item view context, so the rounding follows the current
 * theme.
 */
package com.tencent.videocut.template.adapter

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.template.adapter.switchmap.TemplateViewHolder
import app.util.ThemeUtil
import com.tencent.videocut.template.R

class CardOutlineProvider(private val holder: TemplateViewHolder) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        // If the holder's context is null, the outline is left untouched.
        holder.itemView.context?.let {
            val cornerRadius = view.resources.getDimensionPixelSize(
                ThemeUtil.getThemeAttrResourceId(
                    R.attr.te_template_templatePreview_previewCard_radium,
                    it
                )
            ).toFloat()
            outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
        }
    }
}
