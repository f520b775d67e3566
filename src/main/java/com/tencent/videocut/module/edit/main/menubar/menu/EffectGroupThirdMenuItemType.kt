/*
 * Effect group third-level menu actions: copy and delete, as ItemMarker values.
 */
package com.tencent.videocut.module.edit.main.menubar.menu

import common.list.ItemMarker

enum class EffectGroupThirdMenuItemType : ItemMarker {
    COPY,
    DELETE
}
