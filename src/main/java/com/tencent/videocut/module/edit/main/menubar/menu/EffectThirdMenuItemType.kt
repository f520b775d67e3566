/*
 * Effect third-level menu actions: replace, segmentation, copy and delete, as ItemMarker values.
 */
package com.tencent.videocut.module.edit.main.menubar.menu

import common.list.ItemMarker

enum class EffectThirdMenuItemType : ItemMarker {
    REPLACE,
    SEGMENTATION,
    COPY,
    DELETE
}
