/*
 * Tags material data actions as either preview or lock changes.
 */
package com.tencent.videocut.module.contribute.quaverio.reaction

/**
 * 素材变化的类型: 预览或者锁定
 */
enum class MaterialChangeType {
    PREVIEW,
    LOCK,
    UNDEFINED;
}
