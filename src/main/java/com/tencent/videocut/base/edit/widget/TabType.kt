package com.tencent.videocut.base.edit.widget

/**
 * @property TEXT_TAB 文字tab栏
 * @property ICON_TAB icon tab栏
 * @property INDICATOR_TAB 带下划线的tab栏
 * @property CENTER_TAB 居中效果的tab栏
 */
enum class TabType {
    /**
     * Every constant needs its own branch in BoldFontTabItemFollowTheme.setTextStyle.
     */
    TEXT_TAB,
    ICON_TAB,
    INDICATOR_TAB,
    CENTER_TAB
}
