/*
 * Names the three template editing scenes: clip, record and text.
 */
package com.tencent.videocut.template.edit.main

/**
 * 模板视频编辑场景
 */
enum class TemplateEditScene {
    CLIP,
    RECORD,
    TEXT,
}
