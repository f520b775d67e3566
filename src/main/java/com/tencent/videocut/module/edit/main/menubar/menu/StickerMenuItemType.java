/*
 * Four MenuItemType constants that tell the sticker menu's entries apart.
 */
package com.tencent.videocut.module.edit.main.menubar.menu;

import shared.core.app.base.menu.item.MenuItemType;

public enum StickerMenuItemType implements MenuItemType {
    ADD_TEXT,
    TEXT_TEMPLATE,
    TEXT_RECOGNITION,
    ADD_STICKER
}
