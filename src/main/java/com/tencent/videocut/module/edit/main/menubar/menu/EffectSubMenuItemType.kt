/*
 * Effect sub-menu actions: add and effect select, as ItemMarker values.
 */
package com.tencent.videocut.module.edit.main.menubar.menu

import common.list.ItemMarker

enum class EffectSubMenuItemType : ItemMarker {
    ADD,
    EFFECT_SELECT
}
