/*
 * Item states; MenuItemView enables only ENABLE and dims DISABLE and GONE alike.
 */
package com.tencent.videocut.module.edit.main.menubar.menu

enum class VisibilityState {
    ENABLE,
    DISABLE,
    GONE
}
