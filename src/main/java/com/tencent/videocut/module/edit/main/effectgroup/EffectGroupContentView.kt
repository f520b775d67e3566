/*
 * Timeline clip content for an effect group that adds a small tag label beside the base text. The
 * tag is created lazily and attached to the base relative layout in init. setTagText,
 * setTagVisible and updateTextLayout then decide whether the tag shows and where the main text
 * sits.
 */
package com.tencent.videocut.module.edit.main.effectgroup

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.edit.core.EditColorIds
import app.util.DensityUtils
import app.util.ThemeUtil
import com.tencent.videocut.module.edit.main.timeline.view.TextRelativeLayoutContentView

class EffectGroupContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextRelativeLayoutContentView(context, attrs, defStyleAttr) {

    /**
     * Size is in sp, as the TextView textSize setter uses; horizontal padding is 4dp and vertical
     * padding is none.
     */
    private val tagView: TextView by lazy {
        TextView(context).apply {
            textSize = DENSITY_SIZE
            setSingleLine()
            setTextColor(tagTextColor)
            background = tagBgDrawable
            val padding = DensityUtils.dpToPx(4f)
            setPadding(padding, 0, padding, 0)
        }
    }

    init {
        addTagView()
    }

    fun addTagView() {
        getRelativeLayout().addView(
            tagView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    override val contentBackgroundColor: Int
        get() = resources.getColor(
            ThemeUtil.getThemeAttrResourceId(EditColorIds.tavcut_edit_timeline_effectGroup_backgroundColor, context)
        )

    private val tagBgColor: Int
        get() = resources.getColor(
            ThemeUtil.getThemeAttrResourceId(EditColorIds.tavcut_edit_timeline_effectGroup_tag_backgroundColor, context)
        )

    private val tagBgDrawable: Drawable
        get() = GradientDrawable().apply {
            setColor(tagBgColor)
            val radius = DensityUtils.dpToPx(2f).toFloat()
            cornerRadii = floatArrayOf(
                radius, radius,
                0f, 0f,
                radius, radius,
                0f, 0f
            )
        }

    private val tagTextColor: Int
        get() = resources.getColor(
            ThemeUtil.getThemeAttrResourceId(EditColorIds.tavcut_edit_timeline_effectGroup_tag_textColor, context)
        )

    fun setTagText(text: String) {
        tagView.text = text
    }

    fun setTagVisible(visible: Boolean) {
        // Blank text keeps the tag gone even when visible is true, so set the text first.
        tagView.visibility = if (visible && !tagView.text.isBlank()) VISIBLE else GONE
    }

    fun updateTextLayout(visible: Boolean) {
        // Reads the tag's current visibility, so call this after setTagVisible; with the tag
        // shown, the text drops its vertical centering and sits 10dp from the top, otherwise it is
        // centered again with no margin.
        val layoutParams = textView?.layoutParams as RelativeLayout.LayoutParams
        if (visible && tagView.visibility == VISIBLE) {
            layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL)
            layoutParams.topMargin = DensityUtils.dpToPx(10f)
        } else {
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            layoutParams.topMargin = 0
        }
    }

    companion object {
        // Text size of the tag view
        private const val DENSITY_SIZE = 8f
    }

}
