/*
 * Actions offered in the cut sub-menu, as ItemMarker constants for menu list items.
 */
package com.tencent.videocut.module.edit.main.menubar.menu

import common.list.ItemMarker

enum class CutSubMenuItemType: ItemMarker {
    SEGMENTATION,
    SPEED_RATE,
    VOLUME,
    ROTATE,
    COPY,
    DELETE,
    VOICE,
    REPLACE,
    SWITCH_PIP,
    FILTER,
    ADJUST,
    REVERSE_VIDEO,
    CROP,
    FREEZE_FRAME,
    MASK,
    FADE
}
