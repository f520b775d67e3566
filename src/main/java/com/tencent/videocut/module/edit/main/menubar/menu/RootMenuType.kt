/*
 * Single ROOT constant for the menu root, as an ItemMarker value.
 */
package com.tencent.videocut.module.edit.main.menubar.menu

import common.list.ItemMarker

enum class RootMenuType : ItemMarker {
    ROOT
}
