package com.tencent.videocut.module.contribute.quaverio

enum class TemplatePageType {
    MATERIAL_LOCK, //素材锁定页
    /**
     * While this page is showing, timeline sync always previews video items at the current time,
     * whatever the lock page type.
     */
    DESCRIPTION_SETTING, //说明文案编辑页
    TEMPLATE_INFO_SETTING, //模版基础信息设置页
    PUBLISHING_TEMPLATE, //模版发布中
    COVER_SELECT, //封面选择页面
    UNDEFINED
}
