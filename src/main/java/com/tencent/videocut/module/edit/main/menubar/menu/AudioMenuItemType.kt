/*
 * Entries of the audio menu, each usable as a list item marker.
 */
package com.tencent.videocut.module.edit.main.menubar.menu

import common.list.ItemMarker

/**
 * 音乐分栏菜单
 *
 */
enum class AudioMenuItemType : ItemMarker {
    MUSIC,
    EFFECT,
    RECORD,
    TTS,
    EXTRACT,
    SELECT_AUDIO
}
