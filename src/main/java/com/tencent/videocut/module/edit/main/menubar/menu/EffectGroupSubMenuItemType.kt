/*
 * Effect group sub-menu actions: add, clear and select, as ItemMarker values.
 */
package com.tencent.videocut.module.edit.main.menubar.menu

import common.list.ItemMarker

enum class EffectGroupSubMenuItemType : ItemMarker {
    ADD,
    CLEAR,
    SELECT_EFFECT_GROUP
}
