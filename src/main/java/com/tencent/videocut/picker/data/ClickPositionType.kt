/*
 * Lists where a click landed in the picker UI.
 */
package com.tencent.videocut.picker.data

/**
 * desc：点击位置
 */
enum class ClickPositionType {
    THUMBNAIL_CLICK,
    PREVIEW_CLICK,
    THUMBNAIL_DISABLE_CLICK,
    SELECT_TV_CLICK
}
