/*
 * Lists how an entrance is shown, as text or as an icon.
 */
package com.tencent.videocut.home.widget

// 入口的显示类型
enum class ShowType {
    TEXT,
    ICON
}
