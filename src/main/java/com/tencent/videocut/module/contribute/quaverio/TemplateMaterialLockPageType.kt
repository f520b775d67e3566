/*
 * Tells which tab of the material-lock page is currently shown.
 */
package com.tencent.videocut.module.contribute.quaverio

enum class TemplateMaterialLockPageType {
    MATERIAL_LOCK_VIDEO, //素材锁定页面-视频页
    MATERIAL_LOCK_TEXT, //素材锁定页面-文字页
    MATERIAL_LOCK_AUDIO, //素材锁定页面-音频页
}
