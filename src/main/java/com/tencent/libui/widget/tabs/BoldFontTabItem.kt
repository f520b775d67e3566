/*
 * A centered text tab label that switches between two colors and fake-bold text with its selected
 * state. Each constructor resolves both colors from theme attributes, applies the default size in
 * pixels and sets a fixed id. setColors and setSelected both end in updateTextColor, so the shown
 * color follows isSelected after either call.
 */
package com.tencent.libui.widget.tabs

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.util.ThemeUtil
import app.res5.ColorRes
import app.edit.core.DimenRes

open class BoldFontTabItem : AppCompatTextView {

    /**
     * Color used while isSelected is true. It is resolved from the theme in the constructors and
     * replaced by setColors.
     */
    var selectedColor: Int

    var defaultColor: Int

    /**
     * All three constructors run the same setup, so a change to the defaults has to be made in
     * each of them.
     */
    constructor(ctx: Context) : super(ctx) {
        selectedColor = ContextCompat.getColor(
            context,
            ThemeUtil.getThemeAttrResourceId(ColorRes.tavcut_pic_edit_text_sticker_tab_selectedTextColor, context)
        )
        defaultColor = ContextCompat.getColor(
            context,
            ThemeUtil.getThemeAttrResourceId(ColorRes.tavcut_pic_edit_text_sticker_tab_defaultTextColor, context)
        )
        gravity = Gravity.CENTER
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(DimenRes.bold_font_tab_item_text_size)
        )
        // BoldFontTabItemWithBadge anchors its badge constraints to this id, so it must be set
        // before bindTab adds the view.
        id = android.R.id.text1
    }

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        selectedColor = ContextCompat.getColor(
            context,
            ThemeUtil.getThemeAttrResourceId(ColorRes.tavcut_pic_edit_text_sticker_tab_selectedTextColor, context)
        )
        defaultColor = ContextCompat.getColor(
            context,
            ThemeUtil.getThemeAttrResourceId(ColorRes.tavcut_pic_edit_text_sticker_tab_defaultTextColor, context)
        )
        gravity = Gravity.CENTER
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(DimenRes.bold_font_tab_item_text_size)
        )
        id = android.R.id.text1
    }

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr) {
        selectedColor = ContextCompat.getColor(
            context,
            ThemeUtil.getThemeAttrResourceId(ColorRes.tavcut_pic_edit_text_sticker_tab_selectedTextColor, context)
        )
        defaultColor = ContextCompat.getColor(
            context,
            ThemeUtil.getThemeAttrResourceId(ColorRes.tavcut_pic_edit_text_sticker_tab_defaultTextColor, context)
        )
        gravity = Gravity.CENTER
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(DimenRes.bold_font_tab_item_text_size)
        )
        id = android.R.id.text1
    }

    /**
     * Takes color resource ids, not color ints. Both are resolved through ContextCompat before
     * being stored, and the text is then recolored at once.
     */
    fun setColors(selectedColor: Int, normalColor: Int) {
        this.selectedColor = ContextCompat.getColor(context, selectedColor)
        this.defaultColor = ContextCompat.getColor(context, normalColor)
        updateTextColor()
    }

    /**
     * 选中状态更新文本颜色
     */
    fun updateTextColor() {
        setTextColor(if (isSelected) selectedColor else defaultColor)
    }

    /**
     * Bold is faked on the paint, so the typeface stays the same. super runs first so that
     * isSelected already holds the new state when updateTextColor reads it.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        this.paint.isFakeBoldText = selected
        updateTextColor()
    }

    /**
     * The size is in raw pixels, the same unit the constructors use for the default dimension.
     */
    fun setSize(size: Float) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }
}
