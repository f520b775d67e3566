package com.tencent.videocut.module.contribute.main.exporter

/**
 * 模板导出策略类型
 */
enum class TemplateStrategyType {
    /**
     * Each constant names one template export strategy; the trailing comment gives the editing
     * feature it covers.
     */
    STICKER, // 贴纸
    TEXT, // 字幕
    FILTER, // 滤镜
    EFFECT, // 特效
    CUT, // 剪辑
    PAINTING, // 绘画
    TRANSITION, // 转场
    PICTURE_IN_PICTURE, // 画中画
    SCRIPT_TEMPLATE, // 脚本模板
    MATERIAL_LIBRARY, // 素材库
    KEYFRAME, // 关键帧
    MASK // 蒙层
}
