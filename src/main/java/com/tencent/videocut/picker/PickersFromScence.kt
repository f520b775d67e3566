package com.tencent.videocut.picker

/**
 * Identifies the screen or flow that opened the picker.
 */
enum class PickersFromScence {
    DEFAULT_FROM_HOME, // 首页默认添加图片场景
    REPLACE_FROM_EDIT, // 剪辑页面替换图片
    REPLACE_FROM_TEMPLATE, //模板替换图片和视频
    COVER_SELECT, //封面选择
    ADD_FROM_EDIT, //剪辑页面新增图片
    ADD_FROM_PIP,
    EXTRACT_AUDIO_FROM_EDIT, //剪辑页面提取音频
    FROM_TX_VIDEO, // 导入作品场景
    TEMPLATE_APPLY,
    PIC_BACKGROUND, // 照片编辑背景
    VIDEO_TO_TEXT, // 视频转文字

}
