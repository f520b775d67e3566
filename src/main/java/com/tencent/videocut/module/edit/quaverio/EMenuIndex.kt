/*
 * Three menu levels, ordered from the main menu down to the third level.
 */
package com.tencent.videocut.module.edit.quaverio

enum class EMenuIndex {
    // 第一级菜单，也是主菜单
    MAIN_MENU,

    // 第二级菜单
    SUB_MENU,

    // 第三级菜单
    THIRD_MENU
}
