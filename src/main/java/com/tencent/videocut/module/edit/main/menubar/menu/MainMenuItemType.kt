/*
 * Top-level toolbar entries, one per editing area, as ItemMarker constants for the main menu list.
 */
package com.tencent.videocut.module.edit.main.menubar.menu

import common.list.ItemMarker

enum class MainMenuItemType : ItemMarker {
    CUT,
    AUDIO,
    TEXT,
    TEXT_TEMPLATE,
    STICKER,
    BACKGROUND,
    EFFECT,
    FILTER,
    ADJUST,
    PIP,
    MATERIAL_LIBRARY,
    TRANSITION,
    EFFECT_GROUP
}
