/*
 * Static registry of feature switches, each with an id, a Chinese description and a default state;
 * it holds only the definitions, not any current values.
 */
package app.config

object FeatureFlags {

    /**
     * description is nullable, although every entry below supplies one.
     */
    data class FeatureFlag(
        val id: String,
        val description: String?,
        val enabledByDefault: Boolean
    ) {
        /**
         * Output is labelled FeatureConfigItem instead of the class name, so log text differs from
         * the default data-class string.
         */
        override fun toString() = "FeatureConfigItem(id=$id, desc=$description, default=$enabledByDefault)"
    }

    /**
     * Read-only list kept in declaration order with unique ids; ten of the twenty-one flags
     * default to enabled, and finding one by id means a linear scan.
     */
    val features = listOf(
        FeatureFlag("enable_edit_cover_select", "是否开启剪辑器封面", false),
        FeatureFlag("enable_sticker_animation", "是否开启贴纸动画能力", true),
        FeatureFlag("enable_sound_search", "是否开启音效搜索", true),
        FeatureFlag("enable_key_frame", "是否开启关键帧", true),
        FeatureFlag("enable_mask", "是否开启蒙版", true),
        FeatureFlag("enable_freeze_frame", "是否开启定格", true),
        FeatureFlag("enable_community_template_tag", "是否开启feed流模板TAG展示", false),
        FeatureFlag("enable_effect_group", "是否开启魔术剪", false),
        FeatureFlag("enable_new_audio_record", "是否启用新版录音", false),
        FeatureFlag("enable_comment_fast_cut", "是否开启解说快剪", false),
        FeatureFlag("template_edit_sticker", "模版编辑页面贴纸编辑", false),
        FeatureFlag("template_contribute_switch", "模板投稿开关", false),
        FeatureFlag("enable_clean_cache", "是否开启自动清理缓存", true),
        FeatureFlag("enable_async_export", "预渲染导出", false),
        FeatureFlag("enable_http_switch", "是否开启http通信(重启生效)", true),
        FeatureFlag("enable_action_monitor", "开启action监控", false),
        FeatureFlag("show_guide_always", "一直显示新手引导", false),
        FeatureFlag("enable_feedback_screenshot", "摇一摇是否截图开关（重启App生效）", true),
        FeatureFlag("test_share_h5", "测试h5分享", false),
        FeatureFlag("enable_template_video_rec", "是否开启模板视频转字幕", true),
        FeatureFlag("enable_align", "联动功能开关", true),
    )
}
