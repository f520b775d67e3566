/*
 * Groups string keys for function toggles and for text, link and config settings, with "1" and "0"
 * as the on and off values and a small Boolean default map covering four toggles. Only default
 * refers to other members; every other constant is just a name.
 */
package com.tencent.videocut.base.core

object FunctionToggleType {

    const val TOGGLE_FUNCTION_MAP = "ejian_function_toggle_map"
    const val TOGGLE_ON = "1"
    const val TOGGLE_OFF = "0"

    //功能点，重要点话术
    const val KEY_POLICY_STR = "policy_str"
    const val KEY_REPLACE_STR = "replace_str"
    const val TOGGLE_REGISTER_TX_URL = "register_tx_url"
    const val TOGGLE_REGISTER_FAIL_URL = "register_fail_url"
    const val TOGGLE_FLOWERS_POLICY_URL = "flowers_policy_url"
    const val TOGGLE_SAVE_VIDEO_TO_SDCARD = "save_video_to_sdcard"

    //创作入口
    const val KEY_SHOW_OM_PUBLISH_TEMPLATE_ENTRANCE = "om_publish_entrance"
    const val TOGGLE_PUBLISH_TO_TX_CREATION_ENTRANCE= "publish_to_creation"

    //作品管理
    const val TOGGLE_ARTIFACT_H5_URL = "artifact_h5_url"
    const val KEY_ARTIFACT_MANAGE_GUIDE_TEXT = "artifact_manage_guide_text"
    /**
     * Uses constants declared further down. This works because const vals are compile-time values
     * inlined at each use, so the map holds the real strings and not unset fields. A key missing
     * from the map gives null from default[key].
     */
    val default: Map<String, Boolean> = mapOf(
        TOGGLE_TEMPLATE_EDIT_ENTRANCE to true,
        TOGGLE_PICKER_MY_MATERIAL_ENTRANCE to true,
        TOGGLE_PICKER_IP_MATERIAL_ENTRANCE to true,
        TOGGLE_PICKER_IP_CACHE_USABLE to true
    )

    // 模板编辑入口
    const val TOGGLE_TEMPLATE_EDIT_ENTRANCE = "template_editenter"
    // 是否展示我的素材入口
    const val TOGGLE_PICKER_MY_MATERIAL_ENTRANCE = "picker_mymaterial_1"
    //IP素材入口
    const val TOGGLE_PICKER_IP_MATERIAL_ENTRANCE = "picker_ipmaterial"
    //IP素材配置tips
    const val CONFIG_IP_MATERIAL_TIPS = "picker_ipmaterial_tips"
    //IP缓存可用开关
    const val TOGGLE_PICKER_IP_CACHE_USABLE = "ip_cache_usable"
    //素材套餐是否启用
    const val KEY_MATERIAL_SUITE_ENABLED = "material_suite_enabled"
    //优化导出
    const val EXPORT_UPGRADE = "export_upgrade"

    //主页的创作入口配置
    const val KEY_HOME_CREATION_ENTRANCE_CONFIG = "home_creation_entrance"




    const val CONFIG_SUPPORTED_SCHEMA = "supported_schema"
}
