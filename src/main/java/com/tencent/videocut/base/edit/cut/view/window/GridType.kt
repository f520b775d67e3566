/*
 * Crop grid styles: none, 3 by 3 cells, or 9 by 9.
 */
package com.tencent.videocut.base.edit.cut.view.window

/**
 * 裁剪框内的网格样式：无、三等分、细分
 */
enum class GridType {
    NONE,
    ROUGH,
    DETAIL
}
