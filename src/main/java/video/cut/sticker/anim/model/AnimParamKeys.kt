/*
 * Chooses the report keys for sticker and text animations and builds the JSON param that lists
 * loop animations. Each method picks a text or sticker variant by isText. getAnimationPlaceholder
 * also splits on whether the material id is the none item.
 */
package video.cut.sticker.anim.model

import app.util.JsonUtils
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.animation.model.AnimResProvider

/**
 * 动画模块上报参数 Key 统一定义
 */
object AnimParamKeys {
    /**
     * 根据 materialId 获取动画相关上报 key
     *
     * @param materialId 素材 ID
     * @param isText 是否为文本动画
     * @return 动画相关上报 key
     */
    fun getAnimationPlaceholder(materialId: String, isText: Boolean): String {
        // Example: the none item id with isText false gives sticker_animation_none; any other id
        // with isText true gives text_add_animation_id.
        return if (AnimResProvider.isNoneItemId(materialId)) {
            // 无动画
            if (isText) {
                "text_add_animation_none"
            } else {
                "sticker_animation_none"
            }
        } else {
            if (isText) {
                "text_add_animation_id"
            } else {
                "sticker_animation_id"
            }
        }
    }

    /**
     * 构建动画 ID 数组参数
     *
     * @description: 用于上报当前素材使用的循环动画 ID（loopClip）
     * @param stickers 贴纸列表
     * @param isText 是否为字幕文本
     * @return 包含动画 ID 数组的参数 Map
     */
    fun buildAnimationIdsMap(stickers: List<StickerModel>, isText: Boolean): Map<String, String> {
        val historyList = mutableListOf<Map<String, String?>>().apply {
            // Each sticker with a loop clip adds one tabid/id entry, in list order; other stickers
            // add nothing.
            stickers.forEach { stickerModel ->
                stickerModel.animation?.loopClip?.let { clip ->
                    val clipMap = mapOf(
                        "tabid" to clip.categoryId,
                        "id" to clip.materialId
                    )
                    this.add(clipMap)
                }
            }
        }

        val key = if (isText) "text_animation_ids" else "sticker_animation_ids"
        // If serialization yields null, the value falls back to an empty string, so the map always
        // holds exactly one key.
        val animationIdsJson = JsonUtils.JsonParser.toJson(historyList) ?: ""
        return mapOf(key to animationIdsJson)
    }

    fun getAnimationIdKey(isText: Boolean): String {
        return if (isText) {
            "text_animation_id"
        } else {
            "sticker_animation_id"
        }
    }

    fun getAnimationCateIdKey(isText: Boolean): String {
        return if (isText) {
            "text_animation_cate_id"
        } else {
            "sticker_animation_cate_id"
        }
    }
}
