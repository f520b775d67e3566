/*
 * Maps edit menu ids to their tvc identifiers.
 */
package edit.menu

object MenuResourceMap {
    // 菜单 id 与 tvc 标识的对应关系
    val menuTypes = mapOf(
        "edit" to "tvc_video_clip",
        "audio" to "tvc_audio",
        "text" to "tvc_word",
        "stickers" to "tvc_sticker",
        "pip" to "tvc_pic_in_pic",
        "filter" to "tvc_filter",
        "effect" to "tvc_special_effect",
        "background" to "tvc_canvas",
        "library" to "tvc_material_library",
        "comment_fast_cut" to "tvc_comment_fast_cut"
    )

    /**
     * Ids not in menuTypes, such as "crop", give an empty string rather than null, so callers
     * never handle null.
     */
    fun resolveMenuId(menuId: String) = menuTypes[menuId] ?: ""
}
