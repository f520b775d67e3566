package com.tencent.videocut.base.edit.uimanager

/**
 * 编辑UI场景
 */
enum class EditUIScene {
    // 默认
    DEFAULT,

    // 贴纸编辑
    STICKER,
    /**  画中画动作(进入画中画模式) */
    PIP,
    CUT,

    // 音频编辑
    AUDIO,

    // 滤镜编辑
    FILTER,

    // 特效编辑
    EFFECT,
    MULTIMEDIA,
    MASK,
    BACKGROUND,
    PIC_PREVIEW,

    /** 素材库 */
    MATERIAL_LIBRARY,
    /** 转场 */
    TRANSITION,

    /**
     * Every list render starts in DEFAULT until onSceneChanged stores one of these.
     */
    EFFECT_GROUP,
}
