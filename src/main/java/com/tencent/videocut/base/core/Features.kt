/*
 * Declares string keys for feature switches as compile-time constants and pairs most of them with
 * a Boolean fallback in one read-only map. The code here never reads the keys itself; it only
 * supplies the names and their default values. Keys are compared as exact strings, case included,
 * so a lookup must use the constant's value character for character. Adding a switch means a new
 * constant and, if it needs a fallback, a matching entry in default.
 */
package com.tencent.videocut.base.core

/**
 * 特殊功能的开关
 */
object Features {
    // 氛围特效组开关
    const val ENABLE_EFFECT_GROUP = "enable_effect_group"
    // 氛围特效组 detail页是否展示
    const val ENABLE_EFFECT_GROUP_DETAIL_SHOW = "ENABLE_EFFECT_GROUP_detail_SHOW"

    // 贴纸动画开关
    const val ENABLE_STICKER_ANIMATION = "enable_sticker_animation"

    // 编辑封面：从视频中选择封面
    const val ENABLE_EDIT_COVER_SELECT = "enable_edit_cover_select"

    // 音乐搜索开关
    const val ENABLE_SOUND_SEARCH = "enable_sound_search"

    // 关键帧开关
    const val ENABLE_KEY_FRAME = "enable_key_frame"

    // 曲线变速开关
    const val ENABLE_CURVE_SPEED = "enable_curve_speed"

    // 遮罩开关
    const val ENABLE_MASK = "enable_mask"

    // 冻结帧开关
    const val ENABLE_FREEZE_FRAME = "enable_freeze_frame"

    // Tag标签开关:控制社区是否可选tag
    const val ENABLE_COMMUNITY_TEMPLATE_TAG = "enable_community_template_tag"

    // 新录音界面开关
    const val ENABLE_NEW_AUDIO_RECORD = "enable_new_audio_record"

    // 语音转字幕
    const val ENABLE_VIDEO_TO_TEXT = "enable_video_to_text"

    // 评论快剪开关
    const val ENABLE_COMMENT_FAST_CUT = "enable_comment_fast_cut"

    // 模板贡献入口开关
    const val SHOULD_ENABLE_TEMPLATE_CONTRIBUTE = "template_contribute_switch"

    // 贴纸是否可编辑
    const val TEMPLATE_EDIT_STICKER = "template_edit_sticker"

    // 开启http channel开关
    const val ENABLE_HTTP_SWITCH = "enable_http_switch"

    // 清理缓存开关
    const val ENABLE_CLEAN_CACHE = "enable_clean_cache"

    // 导出异步开关
    const val ENABLE_ASYNC_EXPORT = "enable_async_export"

    // 开启监控打点上报
    const val SHOULD_ENABLE_ACTION_MONITOR = "enable_action_monitor"

    // 展示教程
    const val SHOW_GUIDE_ALWAYS = "show_guide_always"

    // 反馈截屏
    const val SHOULD_ENABLE_FEEDBACK_SCREENSHOT = "enable_feedback_screenshot"

    // 分享H5测试
    const val TEST_SHARE_H5 = "test_share_h5"

    // 用模板推荐口令，加载视频
    const val ENABLE_TEMPLATE_VIDEO_REC = "enable_template_video_rec"

    // 对齐开关
    const val ENABLE_ALIGN = "enable_align"

    // 收藏开关
    const val ENABLE_COLLECTION = "enable_collection"

    // 分享开关
    const val ENABLE_SHARE = "enable_share"

    //文字模板列表
    const val ENABLE_TEXT_TEMPLATE_LIST = "enable_text_template_list"

    // 软解软编开关
    const val ENABLE_SOFT_ENCODER_DECODER = "enable_soft_encoder_decoder"

    //导入、拍摄是否共用功能Tab
    const val ENABLE_SELECT_TAB = "enable_select_tab"

    //是否不展示文字Tab
    const val ENABLE_NOT_SHOW_TEXT_TAB = "enable_not_show_text_tab"

    //是否开启可视化占位输出
    const val ENABLE_VISUAL_DEBUG_MSG = "enable_visual_debug_msg"

    //创意广场开关
    const val ENABLE_CREATIVE_SQUARE = "enable_creative_square"

    //创意广场测试开关
    const val ENABLE_CREATIVE_SQUARE_TEST = "enable_creative_square_test"

    // 资产管理灰度开关
    const val ENABLE_ARTIFACT_MANAGE_TEST = "enable_artifact_manage_test"

    // IP素材加密开关
    const val ENABLE_PROTECTED_MATERIAL = "enable_protected_material"

    //我的素材入口开关（个人素材库）
    const val ENABLE_MY_MATERIAL = "enable_my_material"

    //通用素材搜索入口开关
    const val ENABLE_COMMON_MATERIAL_SEARCH = "enable_common_material_search"

    //tts语音播报全屏幕
    const val ENABLE_TTS_FULL_SCREEN = "enable_tts_full_screen"

    //素材工具开关
    const val ENABLE_MATERIAL_TOOL = "enable_material_tool"

    //发布重构v2开关
    const val ENABLE_PUBLISHER_V2 = "enable_publisher_v2"

    //外部视频读取开关
    const val ENABLE_EXTERNAL_VIDEO_READER = "enable_external_video_reader"

    //tavcut监控上报
    const val ENABLE_TAVCUT_METRIC = "enable_tavcut_metric"

    //素材管理标签自管理
    const val ENABLE_MATERIAL_TAB_MANAGE = "enable_material_tab_manage"

    //封面工具开关
    const val ENABLE_COVER_TOOL = "enable_cover_tool"

    //素材套餐开关
    const val ENABLE_MATERIAL_SUITE = "enable_material_suite"

    //点位是否跳入新的picker
    const val ENABLE_NEW_PICKER_PREVIEW = "enable_new_picker_preview"

    //新的封面编辑页面
    const val ENABLE_NEW_COVER_EDITOR = "enable_new_cover_editor"

    //是否在导出以及发布页面展示“分别获取音视频文件”
    const val ENABLE_SEPARATE_AUDIO = "enable_separate_audio"

    /**
     * Fallback value for each listed switch, keyed by the constants above; for example
     * default[ENABLE_KEY_FRAME] is true and default[ENABLE_CURVE_SPEED] is false. It is built
     * once, when Features is first accessed, and exposed as a read-only Map. A key with no entry
     * here, or any unknown string, gives null from default[key] rather than false, so a caller
     * must pick its own fallback, such as ?: false or getOrDefault(key, false). mapOf keeps the
     * listed order, and if a key were listed twice the later pair would replace the earlier one.
     */
    val default: Map<String, Boolean> = mapOf(
        ENABLE_CURVE_SPEED to false,
        ENABLE_EDIT_COVER_SELECT to true,
        ENABLE_STICKER_ANIMATION to true,
        ENABLE_SOUND_SEARCH to true,
        ENABLE_KEY_FRAME to true,
        ENABLE_MASK to true,
        ENABLE_FREEZE_FRAME to true,
        ENABLE_COMMUNITY_TEMPLATE_TAG to false,
        ENABLE_EFFECT_GROUP to false,
        ENABLE_EFFECT_GROUP_DETAIL_SHOW to false,
        ENABLE_NEW_AUDIO_RECORD to true,
        ENABLE_VIDEO_TO_TEXT to true,
        ENABLE_COMMENT_FAST_CUT to true,
        TEMPLATE_EDIT_STICKER to false,
        SHOULD_ENABLE_TEMPLATE_CONTRIBUTE to false,
        ENABLE_CLEAN_CACHE to true,
        ENABLE_ASYNC_EXPORT to false,
        ENABLE_HTTP_SWITCH to true,
        SHOULD_ENABLE_ACTION_MONITOR to false,
        SHOW_GUIDE_ALWAYS to false,
        SHOULD_ENABLE_FEEDBACK_SCREENSHOT to true,
        TEST_SHARE_H5 to false,
        ENABLE_TEMPLATE_VIDEO_REC to true,
        ENABLE_ALIGN to true,
        ENABLE_COLLECTION to true,
        ENABLE_SHARE to true,
        ENABLE_TEXT_TEMPLATE_LIST to true,
        ENABLE_SOFT_ENCODER_DECODER to false,
        ENABLE_SELECT_TAB to true,
        ENABLE_NOT_SHOW_TEXT_TAB to true,
        ENABLE_VISUAL_DEBUG_MSG to false,
        ENABLE_CREATIVE_SQUARE to true,
        ENABLE_CREATIVE_SQUARE_TEST to false,
        ENABLE_PROTECTED_MATERIAL to true,
        ENABLE_MY_MATERIAL to false,
        ENABLE_COMMON_MATERIAL_SEARCH to true,
        ENABLE_TTS_FULL_SCREEN to true,
        ENABLE_MATERIAL_TOOL to false,
        ENABLE_PUBLISHER_V2 to true,
        ENABLE_EXTERNAL_VIDEO_READER to true,
        ENABLE_TAVCUT_METRIC to false,
        ENABLE_MATERIAL_TAB_MANAGE to true,
        ENABLE_COVER_TOOL to false,
        ENABLE_MATERIAL_SUITE to true,
        ENABLE_NEW_PICKER_PREVIEW to false,
        ENABLE_NEW_COVER_EDITOR to true,
        ENABLE_SEPARATE_AUDIO to false
    )
}
