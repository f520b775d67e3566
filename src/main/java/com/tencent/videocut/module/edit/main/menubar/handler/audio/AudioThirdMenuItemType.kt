package com.tencent.videocut.module.edit.main.menubar.handler.audio

import common.list.ItemMarker

/**
 * Identifies each entry of the audio third-level menu; used as a MenuItemInfo menuId.
 */
enum class AudioThirdMenuItemType : ItemMarker {
    COMMENT_FAST_CUT, //评论快剪
    SEGMENTATION, //分割
    VOLUME, //音量
    FADE, //淡入淡出
    STEP_ON, //踩点
    CHANGE_VOICE, //变声
    COPY, //复制
    DELETE, //删除
    SPEED_RATE, //音频变速
    REPLACE_TTS_TONE //TTS换音色
}
