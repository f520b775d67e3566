/*
 * Sticker sub-menu actions for text, text templates, text recognition and stickers, as ItemMarker
 * values.
 */
package com.tencent.videocut.module.edit.main.menubar.menu

import common.list.ItemMarker

enum class StickerSubMenuItemType : ItemMarker {
    ADD_TEXT,
    TEXT_TEMPLATE,
    TEXT_RECOGNITION,
    ADD_STICKER,
    SELECT_STICKER,
    SELECT_TEMPLATE,
    SELECT_TEXT
}
