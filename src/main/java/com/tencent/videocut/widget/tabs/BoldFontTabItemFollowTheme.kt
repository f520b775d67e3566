/*
 * A tab item view that restyles its text whenever its selected state changes. setSelected first
 * calls super, then uses tabType to choose one of four theme-attribute groups, and applies the
 * color, pixel size and fake bold for the selected or unselected state. Each value is resolved in
 * two steps: from the theme attribute to a resource id, then from that id to the value. Changing
 * tabType alone does not restyle, so it should be set before selection changes.
 */
package com.tencent.videocut.widget.tabs

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import app.common.editor.theme.getAttrResId
import com.tencent.videocut.utils.getAttrString
import app.common.ui.R
import com.tencent.libui.widget.tabs.BoldFontTabItem
import com.tencent.videocut.tabType.TabType

/**
 *  Tab item 可以插入主题的按钮
 */
class BoldFontTabItemFollowTheme @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BoldFontTabItem(context, attrs, defStyleAttr) {
    /**
     * Read only when selection changes; assigning it does not update text already shown.
     */
    var tabType = TabType.TEXT_TAB

    override fun setSelected(isSelected: Boolean) {
        super.setSelected(isSelected)
        setTextStyle(isSelected)
    }

    /**
     * 设置字体比重色值
     */
    private fun setTextStyle(selected: Boolean) {
        // Each branch applies the same three properties from its own attribute group, chosen by
        // the selected flag.
        when (tabType) {
            TabType.TEXT_TAB -> {
                setTextTabStyleBySelected(selected)
            }
            TabType.ICON_TAB -> {
                setIconTabStyleBySelected(selected)
            }
            TabType.INDICATOR_TAB -> {
                setIndicatorTabStyleBySelected(selected)
            }
            TabType.CENTER_TAB -> {
                setCenterTabStyleBySelected(selected)
            }
        }
    }

    /**
     * 文字tab的字体特征
     */
    private fun setTextTabStyleBySelected(selected: Boolean) {
        if (selected) {
            setTextColorByAttr(R.attr.te_text_tab_selected_item_font_color)
            setTextSizeByAttr(R.attr.te_text_tab_selected_item_font_size)
            // Fake bold is drawn by the paint and leaves the current typeface unchanged.
            paint.isFakeBoldText = isFakeBoldAttr(R.attr.te_text_tab_selected_item_font_typeface)
        } else {
            setTextColorByAttr(R.attr.te_text_tab_unselected_item_font_color)
            setTextSizeByAttr(R.attr.te_text_tab_unselected_item_font_size)
            paint.isFakeBoldText = isFakeBoldAttr(R.attr.te_text_tab_unselected_item_font_typeface)
        }
    }

    /**
     * Icon tab的字体特征
     */
    private fun setIconTabStyleBySelected(selected: Boolean) {
        if (selected) {
            setTextColorByAttr(R.attr.te_edit_text_sticker_icon_tab_selected_item_font_color)
            setTextSizeByAttr(R.attr.te_edit_text_sticker_icon_tab_selected_item_font_size)
            paint.isFakeBoldText = isFakeBoldAttr(R.attr.te_edit_text_sticker_icon_tab_selected_item_font_typeface)
        } else {
            setTextColorByAttr(R.attr.te_edit_text_sticker_icon_tab_unselected_item_font_color)
            setTextSizeByAttr(R.attr.te_edit_text_sticker_icon_tab_unselected_item_font_size)
            paint.isFakeBoldText = isFakeBoldAttr(R.attr.te_edit_text_sticker_icon_tab_unselected_item_font_typeface)
        }
    }

    /**
     * Indicator——下划线tab的字体特征
     */
    private fun setIndicatorTabStyleBySelected(selected: Boolean) {
        if (selected) {
            setTextColorByAttr(R.attr.te_edit_underline_tab_selected_item_font_color)
            setTextSizeByAttr(R.attr.te_edit_underline_tab_selected_item_font_size)
            paint.isFakeBoldText = isFakeBoldAttr(R.attr.te_edit_underline_tab_selected_item_font_typeface)
        } else {
            setTextColorByAttr(R.attr.te_edit_underline_tab_unselected_item_font_color)
            setTextSizeByAttr(R.attr.te_edit_underline_tab_unselected_item_font_size)
            paint.isFakeBoldText = isFakeBoldAttr(R.attr.te_edit_underline_tab_unselected_item_font_typeface)
        }
    }

    /**
     * Center tabs use the centered attribute group, with the same three properties as the other
     * types.
     */
    private fun setCenterTabStyleBySelected(selected: Boolean) {
        if (selected) {
            setTextColorByAttr(R.attr.te_centered_tab_selected_item_font_color)
            setTextSizeByAttr(R.attr.te_centered_tab_selected_item_font_size)
            paint.isFakeBoldText = isFakeBoldAttr(R.attr.te_centered_tab_selected_item_font_typeface)
        } else {
            setTextColorByAttr(R.attr.te_centered_tab_unselected_item_font_color)
            setTextSizeByAttr(R.attr.te_centered_tab_unselected_item_font_size)
            paint.isFakeBoldText = isFakeBoldAttr(R.attr.te_centered_tab_unselected_item_font_typeface)
        }
    }

    /**
     * 从主题获取color
     */
    private fun setTextColorByAttr(attr: Int) {
        // The theme attribute yields a color resource id, which is passed with the context to
        // g.h.f.a.a; its result becomes the text color.
        val colorValueId = attr.getAttrResId(context)
        setTextColor(g.h.f.a.a(context, colorValueId))
    }

    /**
     * 从主题获取文字大小
     */
    private fun setTextSizeByAttr(attr: Int) {
        val textSizeDimensionId = attr.getAttrResId(context)
        // getDimension returns pixels already scaled for the screen, so the unit must be PX to
        // avoid scaling twice; e.g. a 14dp dimension at density 3 gives 42px.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textSizeDimensionId))
    }

    /**
     * 从主题获取是不是加粗
     */
    fun isFakeBoldAttr(attr: Int): Boolean {
        // The attribute must resolve to an integer string: "1" means bold, any other number means
        // not bold, and a non-numeric string makes parseInt throw NumberFormatException.
        return Integer.parseInt(attr.getAttrString(context)) == 1
    }
}
