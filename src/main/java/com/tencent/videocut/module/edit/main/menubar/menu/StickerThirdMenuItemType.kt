/*
 * Sticker third-level actions such as replace, edit, copy, TTS and animation, as ItemMarker
 * values.
 */
package com.tencent.videocut.module.edit.main.menubar.menu

import common.list.ItemMarker

enum class StickerThirdMenuItemType : ItemMarker {
    REPLACE,
    EDIT,
    SEGMENTATION,
    COPY,
    TTS,
    DELETE,
    MIRRORING,
    ANIMATION
}
