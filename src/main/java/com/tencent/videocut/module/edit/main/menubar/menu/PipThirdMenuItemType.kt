/*
 * Pip third-level actions mirror the cut sub-menu, with SWITCH_MAIN and VOICE_CHANGE in place of
 * SWITCH_PIP and VOICE.
 */
package com.tencent.videocut.module.edit.main.menubar.menu

import common.list.ItemMarker

enum class PipThirdMenuItemType : ItemMarker {
    SEGMENTATION,
    SPEED_RATE,
    VOLUME,
    ROTATE,
    COPY,
    DELETE,
    SWITCH_MAIN,
    REPLACE,
    FILTER,
    ADJUST,
    VOICE_CHANGE,
    REVERSE_VIDEO,
    CROP,
    MASK,
    FREEZE_FRAME,
    FADE
}
