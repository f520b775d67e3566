/*
 * Filter sub-menu actions for adding a filter or adjustment and selecting a filter, as ItemMarker
 * values.
 */
package com.tencent.videocut.module.edit.main.menubar.menu

import common.list.ItemMarker

enum class FilterSubMenuItemType : ItemMarker {
    ADD_FILTER,
    ADD_ADJUST,
    SELECT_FILTER
}
