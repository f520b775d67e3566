/*
 * Filter third-level menu actions: two replace kinds, split, copy and delete, as ItemMarker
 * values.
 */
package com.tencent.videocut.module.edit.main.menubar.menu

import common.list.ItemMarker

enum class FilterThirdMenuItemType : ItemMarker {
    REPLACE_FILTER,
    REPLACE_ADJUST,
    SPLIT,
    COPY,
    DELETE
}
