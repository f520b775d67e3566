package com.tencent.videocut.base.core

/**
 * Declaration order sets ordinal values and the order of values().
 */
enum class MenuType {
    MAIN, // 一级菜单
    AUDIO_SUB, // 声音二级菜单
    AUDIO_THIRD, // 声音菜单
    AUDIO_THIRD_FOR_RECORD, // 录制的声音菜单
    AUDIO_THIRD_FOR_TTS, // TTS的声音菜单
    CUT, // 剪辑菜单
    EFFECT_SUB, // 二级特效菜单
    EFFECT_THIRD, // 三级特效菜单
    FILTER_SUB,
    FILTER_THIRD,
    PIP_SUB,
    PIP_THIRD,
    STICKER_SUB,
    STICKER_THIRD,
    TEXT_THIRD,
    EFFECT_GROUP_SUB,
    EFFECT_GROUP_THIRD
}
