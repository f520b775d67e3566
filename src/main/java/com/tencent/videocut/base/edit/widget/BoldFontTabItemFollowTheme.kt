/*
 * Restyles a tab's text from theme attributes each time its selection state changes. setSelected
 * passes the call to the parent and then picks one of four attribute sets by tabType. Each set
 * supplies a color, a pixel text size and a fake-bold flag for the selected or unselected state.
 * The attributes are resolved against this view's context theme, so the look follows whichever
 * theme that context carries. Set tabType before selection changes: assigning it alone restyles
 * nothing until setSelected runs again.
 */
package com.tencent.videocut.base.edit.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import app.res5.ColorRes
import app.util.ThemeUtil
import com.tencent.libui.widget.tabs.BoldFontTabItem

class BoldFontTabItemFollowTheme @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BoldFontTabItem(context, attrs, defStyle) {

    /**
     * Plain field with no setter logic; it is read only inside setSelected, so the default
     * TEXT_TAB styling applies until a caller assigns another type.
     */
    var tabType = TabType.TEXT_TAB

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Runs after the parent call, so these theme values are the last ones written to color,
        // size and fake bold for this state.
        setTextStyle(selected)
    }

    private fun setTextStyle(selected: Boolean) {
        // Exhaustive over all four TabType values; each branch follows the same color, size and
        // bold pattern with its own attribute names.
        when (tabType) {
            TabType.TEXT_TAB -> setTextTabStyleBySelected(selected)
            TabType.ICON_TAB -> setIconTabStyleBySelected(selected)
            TabType.INDICATOR_TAB -> setIndicatorTabStyleBySelected(selected)
            TabType.CENTER_TAB -> setCenterTabStyleBySelected(selected)
        }
    }

    private fun setCenterTabStyleBySelected(isSelected: Boolean) {
        if (isSelected) {
            setTextColorByAttr(ColorRes.te_centered_tab_selected_item_font_color)
            setTextSizeByAttr(ColorRes.te_centered_tab_selected_item_font_size)
            // Fake bold is drawn by the paint, so boldness can change without swapping the
            // typeface.
            this.paint.isFakeBoldText =
                isBoldTypeface(ColorRes.te_centered_tab_selected_item_font_typeface)

        } else {
            setTextColorByAttr(ColorRes.te_centered_tab_unselected_item_font_color)
            setTextSizeByAttr(ColorRes.te_centered_tab_unselected_item_font_size)
            this.paint.isFakeBoldText =
                isBoldTypeface(ColorRes.te_centered_tab_unselected_item_font_typeface)
        }
    }

    private fun setIconTabStyleBySelected(isSelected: Boolean) {
        if (isSelected) {
            setTextColorByAttr(ColorRes.te_edit_text_sticker_icon_tab_selected_item_font_color)
            setTextSizeByAttr(ColorRes.te_edit_text_sticker_icon_tab_selected_item_font_size)
            this.paint.isFakeBoldText =
                isBoldTypeface(ColorRes.te_edit_text_sticker_icon_tab_selected_item_font_typeface)
        } else {
            setTextColorByAttr(ColorRes.te_edit_text_sticker_icon_tab_unselected_item_font_color)
            setTextSizeByAttr(ColorRes.te_edit_text_sticker_icon_tab_unselected_item_font_size)
            this.paint.isFakeBoldText =
                isBoldTypeface(ColorRes.te_edit_text_sticker_icon_tab_unselected_item_font_typeface)

        }
    }

    //设置字体样式
    private fun setTextTabStyleBySelected(isSelected: Boolean) {
        if (isSelected) {
            setTextColorByAttr(ColorRes.te_text_tab_selected_item_font_color)
            setTextSizeByAttr(ColorRes.te_text_tab_selected_item_font_size)
            this.paint.isFakeBoldText =
                isBoldTypeface(ColorRes.te_text_tab_selected_item_font_typeface)
        } else {
            setTextColorByAttr(ColorRes.te_text_tab_unselected_item_font_color)
            setTextSizeByAttr(ColorRes.te_text_tab_unselected_item_font_size)
            this.paint.isFakeBoldText =
                isBoldTypeface(ColorRes.te_text_tab_unselected_item_font_typeface)
        }
    }

    private fun setIndicatorTabStyleBySelected(isSelected: Boolean) {
        if (isSelected) {
            setTextColorByAttr(ColorRes.te_edit_underline_tab_selected_item_font_color)
            setTextSizeByAttr(ColorRes.te_edit_underline_tab_selected_item_font_size)
            this.paint.isFakeBoldText =
                isBoldTypeface(ColorRes.te_edit_underline_tab_selected_item_font_typeface)
        } else {
            setTextColorByAttr(ColorRes.te_edit_underline_tab_unselected_item_font_color)
            setTextSizeByAttr(ColorRes.te_edit_underline_tab_unselected_item_font_size)
            this.paint.isFakeBoldText =
                isBoldTypeface(ColorRes.te_edit_underline_tab_unselected_item_font_typeface)
        }
    }

    /**
     * Resolves the attribute to a color resource id in the current theme, then loads that color
     * through ContextCompat.
     */
    private fun setTextColorByAttr(@AttrRes attrId: Int) {
        setTextColor(ContextCompat.getColor(context, ThemeUtil.getThemeAttrResourceId(attrId, context)))
    }

    private fun setTextSizeByAttr(@AttrRes attrId: Int) {
        // getDimension already returns pixels, with dp or sp converted, so the size is passed as
        // COMPLEX_UNIT_PX to avoid scaling it twice; for example 16sp at a scale of 3 yields 48f
        // and is set as 48px.
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                ThemeUtil.getThemeAttrResourceId(
                    attrId,
                    context
                )
            )
        )
    }

    /**
     * The attribute's string must parse as an integer: "1" means bold, any other integer means not
     * bold, and a non-numeric string makes toInt throw NumberFormatException.
     */
    fun isBoldTypeface(@AttrRes attrId: Int): Boolean {
        return ThemeUtil.getThemeAttrString(attrId, context).toInt() == 1
    }


}
