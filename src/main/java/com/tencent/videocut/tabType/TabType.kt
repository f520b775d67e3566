package com.tencent.videocut.tabType

/**
 * Tab的类型
 */
enum class TabType {
    // 文字tab
    TEXT_TAB,

    // 带Icon的tab
    ICON_TAB,

    // 带下划线指示器的tab
    INDICATOR_TAB,

    // 居中的tab
    CENTER_TAB
}
