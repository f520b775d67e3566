/*
 * Pip sub-menu holds a single ADD action, as an ItemMarker value.
 */
package com.tencent.videocut.module.edit.main.menubar.menu

import common.list.ItemMarker

enum class PipSubMenuItemType : ItemMarker {
    ADD
}
